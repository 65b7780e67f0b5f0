/*
 * Builds the screen shown after a level ends: a background chosen by difficulty, then either a win
 * panel with next and menu buttons (nr below 99) or a congratulations panel with a single menu
 * button. The buttons do not switch scenes themselves; on release they write activity fields such
 * as currentScene, dif and iter and set activity.OK to true. The activity's shared loading sprite
 * is attached last and hidden until the menu button is released. LoadLvlStage instead builds the
 * next GameScene and sets it on the engine directly.
 */
package ZBO.src;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.input.touch.TouchEvent;

public class WinScene extends Scene
{
	AnimatedSprite againButton;
	Sprite backGround;
	MenuTextureManager menuTextureManager;
	ZombieBlastOriginsActivity activity;
	Engine mEngine;
	int nr,difficulty;
	private float width,height;
    Sprite winS;
    AnimatedSprite nextButton;
    AnimatedSprite menuButton;
    Sprite backS;
    Sprite congratsSpr;
	public WinScene(ZombieBlastOriginsActivity activity,Engine engine,int nr,int difficulty,MenuTextureManager menuTextureManager)
    {
		this.menuTextureManager = menuTextureManager;
	this.activity = activity;
	this.activity.prevScene = 4;
    mEngine = engine;
       
    this.nr = nr;
	this.difficulty = difficulty;
	width = mEngine.getCamera().getWidth();
	height = mEngine.getCamera().getHeight();
    
	// Only difficulties 0, 1 and 2 assign backS; any other value leaves it null when it is
	// attached below.
	switch(this.difficulty)
	{
	case 0:
		backS = new Sprite(0,0,width,height,menuTextureManager.backgroundT3);
	    
		break;
	case 1:
		backS = new Sprite(0,0,width,height,menuTextureManager.backgroundT6);
		
		break;
	case 2:
		backS = new Sprite(0,0,width,height,menuTextureManager.backgroundT7);
    	
		break;
	}
	this.attachChild(backS);
	
	// nr of 99 or more takes the else branch, which shows the congratulations panel and no next
	// button.
	if(this.nr<99)
	{
     
    		
        // The layout is in sixteenths of the camera; for example, on 800x480 the panel sits at x
        // 50, y 45 and is 700 by 300.
        winS = new Sprite(width/16.0f,height/16.0f*1.5f,(width/16.0f)*14.0f,(height/16.0f)*10.0f,this.menuTextureManager.winST);
    	this.attachChild(winS);
    	
        // Positions are percentages of the camera size; on an 800-wide camera this button spans x
        // 404 to 700, beside the menu button at 100 to 396.
        nextButton = new AnimatedSprite((50.5f*(width/100)),(75.0f*(height/100)),(37.0f*(width/100)),(12.0f*(height/100)),menuTextureManager.nextBT)
        {
        	@Override
        	  public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,final float pTouchAreaLocalX,final float pTouchAreaLocalY)
        	  {
        		// Tile 1 shows the pressed look on down and tile 0 restores it on up; returning
        		// true consumes every event, including moves.
        		switch(pSceneTouchEvent.getAction())
        		{
        		case TouchEvent.ACTION_DOWN:
        			if(this.isVisible())
        			{
        				this.setCurrentTileIndex(1);
        			}
        			break;
        		case TouchEvent.ACTION_MOVE:
        			break;
        		case TouchEvent.ACTION_UP:
        			if(this.isVisible())
        			{
        				this.setCurrentTileIndex(0);
        				// Scene code 3 is paired with dif and iter = nr+1, so the level requested
        				// is the one after this one.
        				activity.currentScene = 3;
        				activity.dif = difficulty;
        				activity.iter = nr+1;
        				activity.hideAd();
        				activity.OK = true;
        			
        			}
        			
        			break;
        		}
                
        		return true;
        	  }
        };
        this.attachChild(nextButton);
        this.registerTouchArea(nextButton);
        this.menuButton = new AnimatedSprite(12.5f*(width/100),75.0f*(height/100),37.0f*(width/100),12.0f*(height/100),menuTextureManager.menuBT)
        {
        	@Override
        	  public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,final float sprX,final float sprY)
        	  {
        		switch(pSceneTouchEvent.getAction())
        		{
        		case TouchEvent.ACTION_DOWN:
        			if(this.isVisible())
        			{
        				this.setCurrentTileIndex(1);
        			}
        			break;
        		case TouchEvent.ACTION_MOVE:
        			break;
        		case TouchEvent.ACTION_UP:
        			// Unlike the next button, this release branch runs without the isVisible
        			// check; it shows the loading sprite, then sets scene code 2 and shows the ad.
        			activity.loadSpr.setVisible(true);
        			this.setCurrentTileIndex(0);
        			activity.currentScene = 2;
        			 activity.ShowAd();
        			  activity.OK = true;
        		
        			
        	
        			break;
        		}
                
        		return true;
        	  }
        	
        };
        this.attachChild(menuButton);
        this.registerTouchArea(menuButton);
	}
	else
	{
     
		// The panel starts at the top edge and is 80% of the width and height, offset 10% from the
		// left so it is centred horizontally.
		congratsSpr = new Sprite(width/100.0f*10.0f,0.0f,(width/100.0f)*80.0f,(height/100.0f)*80.0f,menuTextureManager.congratsTR);
		this.attachChild(congratsSpr);
	
	
	   // At 30% from the left and 40% wide, the button's centre falls at 50% of the width.
	   this.menuButton = new AnimatedSprite(30.0f*(width/100),75.0f*(height/100),40.0f*(width/100),12.0f*(height/100),menuTextureManager.menuBT)
		 {
	        	@Override
	        	  public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,final float sprX,final float sprY)
	        	  {
	        		switch(pSceneTouchEvent.getAction())
	        		{
	        		case TouchEvent.ACTION_DOWN:
	        			if(this.isVisible())
	        			{
	        				this.setCurrentTileIndex(1);
	        			}
	        			break;
	        		case TouchEvent.ACTION_MOVE:
	        			break;
	        		case TouchEvent.ACTION_UP:
	        			activity.loadSpr.setVisible(true);
	        			this.setCurrentTileIndex(0);
	        			activity.currentScene = 2;
	        			 activity.ShowAd();
	        			  activity.OK = true;
	        		
	        			
	        	
	        			break;
	        		}
	                
	        		return true;
	        	  }
	        	
	        };
	        this.attachChild(menuButton);
	        this.registerTouchArea(menuButton);        

	
		
	}
	// Attached after every other child so it draws on top; it stays hidden until a menu button
	// release makes it visible.
	this.attachChild(activity.loadSpr);
	activity.loadSpr.setVisible(false);
	
       
	}
	/**
	 * Builds the game scene for level id+1 from a fresh Levels for this difficulty. Any exception,
	 * such as an index past the end of the level lists, is printed and the current scene stays.
	 */
	public void LoadLvlStage(int id)
    {
		// For example, id 2 takes entry 3 from lvlsE and movesE and passes 3 as the level number.
		Levels levels = new Levels(difficulty);
    	try
    	{
    	 GameScene gameScene = new GameScene(mEngine,activity,levels.lvlsE.get(id+1),levels.movesE[id+1], id+1,this.difficulty,menuTextureManager);
		  
		  // activity.scene is updated before setScene, so both refer to the same new GameScene.
		  activity.scene = gameScene;
		   mEngine.setScene(activity.scene);
    	}
    	catch(Exception e)
    	{
    		e.printStackTrace();
    	}
    	
    }

				  
	    }
