/*
 * Builds the main menu scene: background, logo, play, credits and exit buttons, and a full-screen
 * credits overlay holding its own return button. Play asks the activity for scene 1 through
 * currentScene and act.OK. Credits shows the overlay, and the overlay's return button hides it
 * again. While the overlay is visible, play and exit ignore touches because their handlers check
 * CreditsSpr. Exit is split across down and up events by the clickExit flag, which
 * onSceneTouchEvent resets on each new touch down.
 */
package ZBO.src;

import org.anddev.andengine.audio.music.Music;
import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.input.touch.TouchEvent;

public class ms2 extends Scene {
	ZombieBlastOriginsActivity act;
	
	AnimatedSprite exitB;
	AnimatedSprite playB;
	AnimatedSprite backSpr; 
	AnimatedSprite creditsB;
	int iter=0;
	Sprite logoS;
	/**
	 * Set by a down on the exit button; the next up on that button finishes the activity only when
	 * it is true.
	 */
	Boolean clickExit=false;
	MenuTextureManager menuTextureManager;
	float width;
	float height;
	Sprite CreditsSpr;
	Engine mEngine;
	private Music  introS;
	Sprite backS;
	int[][]levels;
	
	/**
	 * Builds nothing; all fields keep their default values.
	 */
	public ms2 (){
		
	}
	/**
	 * Sets prevScene to 0 and starts the intro music; master volume and currentScene 0 are set
	 * only if the music reports playing right after play().
	 */
	public ms2 (final Engine eng,final ZombieBlastOriginsActivity activity,MenuTextureManager menuTextureManager){
		this.menuTextureManager=menuTextureManager;
		mEngine=eng;
		this.act=activity;
		act.prevScene=0;
		width=mEngine.getCamera().getWidth();
		height=mEngine.getCamera().getHeight();
		backS=new Sprite(0,0,width,height,menuTextureManager.backgroundT);
		// Spans 80% of the width from a 10% margin, so it is centred, and is a quarter of the
		// screen tall.
		logoS =new Sprite(width/10,height/11,(width/10)*8,(height/10)*2.5f,menuTextureManager.logoTR);
		attachChild(backS);
		attachChild(logoS);
		MainMenuButtonCreate(menuTextureManager);
		act.introS.play();
		if (act.introS.isPlaying()){
			mEngine.getMusicManager().setMasterVolume(0.5f);
			act.currentScene=0;
		}
	}
	private void MainMenuButtonCreate(MenuTextureManager menuTextureManager){
		// The three buttons share x 19.5% and width 57% and stack at 31%, 46% and 62% of the
		// height, each 13% tall.
		playB=new AnimatedSprite((float) ((width/100)*19.5),(31*(height/100)),(width/100)*57,(height/100)*13,menuTextureManager.playButtonT){
			@Override
	        public boolean onAreaTouched(final TouchEvent event, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
	            switch(event.getAction()){
	                case TouchEvent.ACTION_DOWN:
	                	if(this.isVisible()){
	                		playB.setCurrentTileIndex(1);
	                	}
	                    break;
	                case TouchEvent.ACTION_UP:
	                	// Release opens the level menu only while the credits overlay is hidden.
	                	if(this.isVisible() && !CreditsSpr.isVisible()){
	                		playB.setCurrentTileIndex(0);
	                		act.currentScene=1;
	                		act.OK=true;
	                	}
	                	break;
	                    
	            }
	                return true;
	        } 
		};
		playB.setCurrentTileIndex(0);
		creditsB=new AnimatedSprite((float) ((width/100)*19.5),46*(height/100),(width/100)*57,(height/100)*13,menuTextureManager.creditsButtonT){
			@Override
	        public boolean onAreaTouched(final TouchEvent event, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
	            switch(event.getAction()){
	                case TouchEvent.ACTION_DOWN:
	                	if(this.isVisible()){
	                		creditsB.setCurrentTileIndex(1);
	                	}
	                    break;
	                case TouchEvent.ACTION_UP:
	                	
	                		// Shows the credits overlay on release.
	                		creditsB.setCurrentTileIndex(0);
	                		CreditsSpr.setVisible(true);
	                	
	                	break;
	                    
	            }
	                return true;
	        } 
		};
		creditsB.setCurrentTileIndex(0);
		exitB=new AnimatedSprite(((float) ((width/100)*19.5)),62*(height/100),(width/100)*57,(height/100)*13,menuTextureManager.exitButtonT){
			@Override
	        public boolean onAreaTouched(final TouchEvent event, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
	            switch(event.getAction()){
	                case TouchEvent.ACTION_DOWN:
	                	if(this.isVisible() && !CreditsSpr.isVisible()){

	                		exitB.setCurrentTileIndex(1);
	                		// Exit finishes the activity only on a release that follows a down on
	                		// this button while it was visible and not under the credits.
	                		clickExit=true;
	                	}
	                    break;
	                case TouchEvent.ACTION_UP:
	                	if(clickExit){
	                		exitB.setCurrentTileIndex(0);
	                		act.finish();
	                	}
	                	break;
	                    
	            }
	                return true;
	        } 
		};
		exitB.setCurrentTileIndex(0);
		CreditsSpr=new Sprite(0,0,width,height,menuTextureManager.creditsTR);
		CreditsSpr.setVisible(false);
		// Return button for the overlay; it is attached as the overlay's child, so it is drawn
		// only while the overlay is shown, and its release hides the overlay.
		backSpr=new AnimatedSprite(30*(width/100),2*(height/100),40*(width/100),10*(height/100),menuTextureManager.returnButtonT) {
				@Override
				public boolean onAreaTouched(final TouchEvent event, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		            switch(event.getAction()){
		                case TouchEvent.ACTION_DOWN:
		                	if(this.isVisible()){
		                		backSpr.setCurrentTileIndex(1);
		                	
		                	}
		                    break;
		                case TouchEvent.ACTION_UP:
		                	if(this.isVisible()){
		                		backSpr.setCurrentTileIndex(0);
		                		CreditsSpr.setVisible(false);

		                	}
		                	break;
		                    
		            }
		                return true;
		        } 
		};
		attachChild(playB);
		attachChild(exitB);
		attachChild(creditsB);
		// Attached after the three buttons so the overlay is drawn over them when shown.
		attachChild(CreditsSpr);
		CreditsSpr.attachChild(backSpr);
		// A child sprite needs its own registration to receive touches.
		registerTouchArea(backSpr);
		try {
			registerTouchArea(playB);
			registerTouchArea(exitB);
			registerTouchArea(creditsB);
		}catch (Exception e){
			
		}
		
		
	}
	/**
	 * A new touch down clears an exit press whose release fell outside the exit button.
	 */
	@Override
	public boolean onSceneTouchEvent(final TouchEvent event){
		// This runs before super passes the event to the touch areas, so a down on the exit button
		// sets clickExit again right after it is cleared here.
		if(event.getAction()==TouchEvent.ACTION_DOWN){
			clickExit=false;
			exitB.setCurrentTileIndex(0);
		}
		return super.onSceneTouchEvent(event);
	}
}
