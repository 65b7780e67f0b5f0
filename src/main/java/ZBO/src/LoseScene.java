/*
 * Builds the screen shown after a lost level. It has a background chosen by difficulty, a lose
 * banner, retry and menu buttons, and a hint button that opens a full-screen popup. The buttons do
 * not switch scenes themselves. On release they write act.currentScene (retry also writes act.dif
 * and act.iter from this scene's dif and nr) and set act.OK. The popup's visibility is shared
 * state that gates the retry, menu and hint buttons; only the popup's return button hides it
 * again. Every position and size is a fraction of the camera's width and height.
 */
package ZBO.src;

import java.text.DateFormat;
import java.text.ParseException;
import java.util.Date;

import org.anddev.andengine.audio.sound.Sound;
import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.input.touch.TouchEvent;

public class LoseScene extends Scene
{
	int nr;
	int dif ;
	ZombieBlastOriginsActivity act ;
	Engine mEngine ;
	MenuTextureManager menuTextureManager ;
	
	public String testString = "" ;
	public Sound loseSound;
	
	
	Sprite backS ;
	Sprite backGround ;
	Sprite loseS ;
	AnimatedSprite retryButton ;
	AnimatedSprite menuButton ;
	AnimatedSprite againButton ;
	private float width = 0;
	private float height = 0;
	
	Sprite hideHint ;
	Sprite popUP ;
	Sprite hintSpr ;
	ChangeableText hintText ;
	public LoseScene(final ZombieBlastOriginsActivity Act, final Engine eng , int Nr,
			int Dif , MenuTextureManager menuTextureManager2)
	{
		this.menuTextureManager = menuTextureManager2 ;
		this.act = Act ;
		this.mEngine = eng ;
		this.nr = Nr ;
		this.dif = Dif ;
		
		act.prevScene = 5 ; 
		
		 width = mEngine.getCamera().getWidth();
	     height = mEngine.getCamera().getHeight();
		 // Only dif 0, 1 and 2 assign backS; any other value leaves it unassigned when it is
		 // attached below.
		 switch(dif)
		{
		case 0 :
		backS = new Sprite(0 , 0 , width , height , menuTextureManager.backgroundT3);
			break ;
		
		case 1 :
		backS = new Sprite(0 , 0 , width , height , menuTextureManager.backgroundT6);
			break ;
		case 2:
		backS = new Sprite(0 , 0 , width , height , menuTextureManager.backgroundT7);
			break;
		
		}
		
		
		// The banner spans from 1/16 to 15/16 of the width. With a height of 800 it starts at y 75
		// and is 450 tall, ending at 525, above the buttons at 75% (y 600).
		loseS = new Sprite(width / 16 , (height / 16) * 1.5f , (width / 16) * 14 , (height / 16) * 9 , menuTextureManager.loseST);
		
		attachChild(backS);
		attachChild(loseS);
	
		// Retry sits at 50.5% of the width and menu at 12.5%, each 37% wide. On a 480-wide camera,
		// menu covers x 60 to 237.6 and retry covers 242.4 to 420, leaving a small gap between
		// them.
		retryButton = new AnimatedSprite( 50.5f* (width / 100) , (height / 100) * 75 ,
				(width / 100) * 37 , (height / 100) * 12 , menuTextureManager.againBT){
			@Override
			public boolean onAreaTouched(TouchEvent event, float pTouchAreaLocalX , 
	        		float pTouchAreaLocalY) 
	        {
	        	
	        	switch(event.getAction())
	        	{
	        	
	        	// Tile 1 of the two-tile region is the pressed look, and ACTION_UP sets tile 0
	        	// back.
	        	case TouchEvent.ACTION_DOWN:
	        		if(this.isVisible())
	        		this.setCurrentTileIndex(1) ;
	        	
	        		break;
	        		
	        		case TouchEvent.ACTION_UP:
	        			if(this.isVisible() && !popUP.isVisible())
	        			{
	        			
	        			this.setCurrentTileIndex(0)  ;
	        			act.currentScene = 3 ;
	            		act.dif = dif ;
	            		act.iter = nr ;
	            			act.hideAd();
	            			act.OK = true;
	        			}
	        				
	        			break;
	        		
	        	}
	        	
	        	return true;
		
		}};
		
		// Attaching makes the sprite drawn, while registering the touch area is what routes
		// touches to onAreaTouched, so both calls are needed.
		attachChild(retryButton);
		this.registerTouchArea(retryButton);
		
		menuButton = new AnimatedSprite( (width /100) * 12.5f , (height / 100) * 75 ,
				(width / 100) * 37 , (height / 100) * 12 , menuTextureManager.menuBT){
	        	
			@Override
	        public boolean onAreaTouched(TouchEvent event, float pTouchAreaLocalX , 
	        		float pTouchAreaLocalY) 
	        {
	        	
	        	switch(event.getAction())
	        	{
	        	
	        	case TouchEvent.ACTION_DOWN:
	        		if(this.isVisible())
	        		this.setCurrentTileIndex(1) ;
	        		break;
	        		
	        		case TouchEvent.ACTION_UP:
	        			// Unlike retry, the pressed tile is reset before the popup check, so on
	        			// release this button always returns to tile 0.
	        			this.setCurrentTileIndex(0) ;
	        			
	        			// Shows the loading sprite, attached at the end of the constructor, before
	        			// the switch to scene 2. Under the hint popup the button does nothing.
	        			if(!popUP.isVisible())
	        			{
	        			act.loadSpr.setVisible(true);
	        			act.currentScene =2 ;
	        			act.OK = true ;
	        			}

	        			break;
	        		
	        	}
	        	
	        	return true;
		
		}};
		
		attachChild(menuButton);
		this.registerTouchArea(menuButton);
		
//HINT THINGS
//HINT SPRITE
		hintSpr = new Sprite((width / 100) * 57 , (height / 100) * 61 , 
				(width / 100) * 27 , (height / 100) * 10 , menuTextureManager.hintButTR){

					@Override
					public boolean onAreaTouched(TouchEvent event, float pTouchAreaLocalX , 
			        		float pTouchAreaLocalY) 
				{
					
					switch(event.getAction())
					{
					case TouchEvent.ACTION_DOWN:
			        		break;
			        		
			        		case TouchEvent.ACTION_UP:
			        		if(!popUP.isVisible())
			        		{
			        			// popUP and hideHint are assigned further down the constructor;
			        			// they are read at touch time, after construction. While the
			        			// popup is shown, it covers this button.
			        			hideHint.setVisible(true);
			        			popUP.setVisible(true);
			        			// When act.conTest() returns false, only the offline message is
			        			// set, with no time check and nothing saved.
			        			if(act.conTest())
			        			{
			        				// If the first parse throws, all four values stay 0. That
			        				// counts as the same day, and 0 + 12 <= 0 fails, so the wait
			        				// message is shown.
			        				int godzina = 0 , godzinaNaS = 0 ;
			        				int dzien = 0 , dzienNaS = 0 ;
			        				try {
										godzinaNaS = DateFormat.getDateTimeInstance().parse(DateFormat.getDateTimeInstance().format(new Date())).getHours();
										dzienNaS = DateFormat.getDateTimeInstance().parse(DateFormat.getDateTimeInstance().format(new Date())).getDay();
			        				 godzina =	Integer.valueOf(act.dataHint);
			        					 dzien = Integer.valueOf(act.dataHintD);
									} catch (ParseException e) {
										e.printStackTrace();
									}
			        				
			        				
			        				// A hint is allowed when the stored weekday is not today's, or
			        				// when at least 12 hours have passed within the day.
			        				// Example: stored hour 8 and current hour 20 gives 8 + 12 <=
			        				// 20, so it passes.
			        				if(dzien != dzienNaS || godzina + 12 <= godzinaNaS)
			        				{
			        				// Podpowiedzi is built from nr and dif and asked for nr's
			        				// hint, and the text before it explains the "(x)-(y)" form of
			        				// that hint.
			        				Podpowiedzi pp = new Podpowiedzi(nr, dif);
			        				hintText.setText("first number is column (x)\nthe second is row (y)\n"
			        						+ "(x)-(y) \n" + pp.getHint(nr));
			        				// Stores the current hour and weekday as decimal strings, the
			        				// same form parsed above, so the next request is measured from
			        				// this hint, and passes both to act.saveDate.
			        				act.dataHint = 
			        							new Date().getHours() + "" ;
			        				act.dataHintD = new Date().getDay() + "" ;
			        				act.saveDate(					act.dataHint,
													act.dataHintD);

			        				}
			        				else
			        				{
			        					// Example: stored hour 8 on the same weekday with current
			        					// hour 18 gives 8 + 12 = 20 > 18, so this message is
			        					// shown.
			        					hintText.setText("You must wait 12 hours\n from your last hint!!");
			        				}
			        				
			        			}
			        			else
			        				hintText.setText("You are not connected to\n internet \n ");
			        			
			        			}
			        			
			        			
			        			break;
			        		
					}
					return true;
				}
			
				
					
				
		};
		attachChild(hintSpr);
		this.registerTouchArea(hintSpr);
		
		
		// Attached after the buttons, so it is drawn over them. It starts hidden and only the hint
		// button shows it.
		popUP = new Sprite(0 , 0 , width , height , menuTextureManager.popUpTR );
		popUP.setVisible(false);
		attachChild(popUP);
//hide hint spr
		
		hideHint = new Sprite((width / 100) * 30 , (height / 100) * 10 , (width / 100) * 40 , 
				(height / 100) * 13 , menuTextureManager.returnButtonT2){
			@Override
			public boolean onAreaTouched(TouchEvent event, float pTouchAreaLocalX , 
	        		float pTouchAreaLocalY) 
		{
			switch(event.getAction())
			{
			case TouchEvent.ACTION_DOWN:
	        		break;
	        		
	        		case TouchEvent.ACTION_UP:
	        			// Hiding the popup clears the condition that the retry, menu and hint
	        			// buttons check.
	        			hideHint.setVisible(false);
	        			popUP.setVisible(false);
	        			break;
			
			}
			return true;
		}
			};
// hint text		
			hintText = new ChangeableText(width/ 10 * 1, height / 10 * 3.5f,
			    	   menuTextureManager.mFont3,
			    	   "     asdsd                      \n" +
			    	   "     asddd              \n" +
			    		"                   \n" +
			    		"            ");
			// As children of popUP, these are drawn only while it is visible and are placed
			// relative to it. Because popUP sits at (0, 0) at full screen size, their coordinates
			// equal screen ones.
			popUP.attachChild(hideHint);
			popUP.attachChild(hintText);
			this.registerTouchArea(hideHint);
			
			
			// attach elements
	        this.attachChild(act.loadSpr);
	 		act.loadSpr.setVisible(false) ;
			
	}
	
	
	/**
	 * Builds a GameScene for level id at the current difficulty and makes it the engine scene. Any
	 * exception is printed and leaves the current scene in place.
	 */
	public void LoadLvlStage(int id)
	{
		
		// Levels is built outside the try, so a failure there reaches the caller. id must be a
		// valid index into both lvlsE and movesE.
		Levels lv = new Levels(dif);
		try
		{
		GameScene gs = new GameScene(mEngine, act, 
				lv.lvlsE.get(id), lv.movesE[id] , id ,dif , menuTextureManager);
		// act.scene is set first, so the activity's field and the engine's current scene are the
		// same object.
		act.scene = gs ;
		mEngine.setScene(act.scene) ;
		
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}

	}
}
