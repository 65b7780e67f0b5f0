/*
 * Difficulty choice screen: three episode buttons and a return button over a background and a
 * tilted logo, all sized as percentages of the camera. A button press only records the choice in
 * the activity's shared fields (currentScene, dif, iter) and raises OK; the activity's timer then
 * builds the next scene. Building this scene also sets prevScene to 1 and restarts the looping
 * music if it has stopped.
 */
package ZBO.src;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.background.ColorBackground;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.input.touch.TouchEvent;

public class dif2 extends Scene
{
	AnimatedSprite episode1B;	
	AnimatedSprite episode2B;	
	AnimatedSprite episode3B;	
	AnimatedSprite returnB;
	ZombieBlastOriginsActivity act;
	Engine mEngine;
	float width;
	float height;
	MenuTextureManager menuTextureManager;
	Sprite backS;
	Sprite logoS;
	public dif2(Engine eng,ZombieBlastOriginsActivity act, MenuTextureManager menuTextureManager)
	{
		this.act = act;
		this.mEngine = eng;
		width = mEngine.getCamera().getWidth();
		height = mEngine.getCamera().getHeight();
		// Tells the activity's updater that no in-game textures need swapping when the level menu
		// opens from here.
		act.prevScene = 1;
		this.menuTextureManager = menuTextureManager;
		// When the track isn't playing, it is reloaded before being played again.
		if(!ZombieBlastOriginsActivity.introS.isPlaying())
		{
			act.loadMusic();
			ZombieBlastOriginsActivity.introS.play();
		}
 backS  = new Sprite(0,0,width,height,this.menuTextureManager.backgroundT);
 // The logo sits at one twentieth of width and height, sized width/3.5 by height/6, then turned by
 // -10 degrees.
 logoS = new Sprite(width/20,height/20,(width/3.5f),(height/6f), this.menuTextureManager.logoTR);
		
logoS.setRotation(logoS.getRotation()-10);
		
		this.attachChild(backS);
		this.attachChild(logoS);
		
		
		playMenu();
		
		this.setBackground(new ColorBackground(0.09804f,0.6274f,0.8784f));
	}
	
	
	private void playMenu()
	{
		// Buttons share x at 19.5% and a size of 57% by 13% of the camera; tops at 23, 38, 53 and
		// 68% leave a 2% gap between them. On a 480x800 screen the first sits at 93.6,184 and is
		// 273.6x104.
		this.episode1B =  new AnimatedSprite((float)((width/100)*19.5),(height/100)*23,(width/100)*57,(height/100)*13,this.menuTextureManager.E1ButtonT)
		{
			 @Override
		        public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,final float pTouchAreaLocalX,final float pTouchAreaLocalY)
				{
		  
					switch(pSceneTouchEvent.getAction())
					{
					// Tile 1 shows the pressed look while the finger is down; release restores
					// tile 0.
					case TouchEvent.ACTION_DOWN:
							if(this.isVisible())
							{
							 this.setCurrentTileIndex(1);
							}
					break;
					case TouchEvent.ACTION_UP:
						if(this.isVisible())
						{
							// Starts at the first entry in row 0 that is 1, or level 0 if there is
							// none; a row beginning 0,0,1 gives iter 2.
							int iter = 0;
							
							 for(int f = 0;f<act.lvlTab[0].length;f++)
							 {
							   	if(act.lvlTab[0][f]==1)
							   	{
							   		iter =f;
							   		break;
							   	}
							 }
							
							this.setCurrentTileIndex(0);
							// Asks the activity for the level menu at difficulty 0; the switch
							// happens on its next timer tick.
							act.currentScene = 2;
							act.dif = 0;
							act.iter = iter;
							act.OK = true;
						}
					break;
					default: break;
					}
				
				// Every touch on the button is consumed, whatever its action.
				return true;
				}
		};
		episode1B.setCurrentTileIndex(0);
		
		
		this.episode2B = new AnimatedSprite((float)((width/100)*19.5),(height/100)*38,(width/100)*57,(height/100)*13,this.menuTextureManager.E2ButtonT)
		{
			 @Override
		        public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,final float pTouchAreaLocalX,final float pTouchAreaLocalY)
				{
		  
					switch(pSceneTouchEvent.getAction())
					{
					case TouchEvent.ACTION_DOWN:
							if(this.isVisible())
							{
							 this.setCurrentTileIndex(1);
							}
					break;
					case TouchEvent.ACTION_UP:
						if(this.isVisible())
						{
								// Same search as episode 1, over row 1, with difficulty 1.
								int iter = 0;
						
							 for(int f = 0;f<act.lvlTab[1].length;f++)
							 {
							   	if(act.lvlTab[1][f]==1)
							   	{
							   		iter =f;
							   		break;
							   	}
							 }
							
							this.setCurrentTileIndex(0);
							act.currentScene = 2;
							act.iter = iter;
							 act.dif = 1;
								act.OK = true;
						
						}
					break;
					default: break;
					}
				
				return true;
				}
		};

		episode2B.setCurrentTileIndex(0);
		
		
		this.episode3B = new AnimatedSprite((float)((width/100)*19.5),(height/100)*53,(width/100)*57,(height/100)*13,this.menuTextureManager.E3ButtonT)
		{
			 @Override
		        public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,final float pTouchAreaLocalX,final float pTouchAreaLocalY)
				{
		  
					switch(pSceneTouchEvent.getAction())
					{
					case TouchEvent.ACTION_DOWN:
							if(this.isVisible())
							{
							 this.setCurrentTileIndex(1);
							}
					break;
					case TouchEvent.ACTION_UP:
						if(this.isVisible())
						{
								// Same search over row 2, with difficulty 2.
								int iter = 0;
						
							 for(int f = 0;f<act.lvlTab[2].length;f++)
							 {
							   	if(act.lvlTab[2][f]==1)
							   	{
							   		iter =f;
							   		break;
							   	}
							 }
							
							this.setCurrentTileIndex(0);
							act.currentScene = 2;
							act.iter = iter;
							act.dif = 2;
							act.OK = true;
						
						}
					break;
					default: break;
					}
				
				return true;
				}
		};

		episode3B.setCurrentTileIndex(0);
		
		
		this.returnB = new AnimatedSprite((float)((width/100)*19.5),(height/100)*68,(width/100)*57,(height/100)*13,this.menuTextureManager.returnButtonT)
		{
			 @Override
		        public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,final float pTouchAreaLocalX,final float pTouchAreaLocalY)
				{
		  
					switch(pSceneTouchEvent.getAction())
					{
					case TouchEvent.ACTION_DOWN:
							if(this.isVisible())
							{
						    this.setCurrentTileIndex(1);
							 
							}
					break;
					case TouchEvent.ACTION_UP:
						if(this.isVisible())
						{
							this.setCurrentTileIndex(0);
							// Requests the main menu; no level fields change.
							act.currentScene = 0;
							act.OK = true;
						
						}
					break;
					default: break;
					}
					
				return true;
				}
		};
		
		
		this.attachChild(episode1B);
		this.attachChild(episode2B);
		this.attachChild(episode3B);
		this.attachChild(returnB);

		// Only registered areas receive touches, so all four buttons must be listed here.
		this.registerTouchArea(episode1B);
		this.registerTouchArea(episode3B);
		this.registerTouchArea(episode2B);
		this.registerTouchArea(returnB);
	}

	@Override
	public void detachChildren()
	{this.detachChild(backS);
	this.detachChild(episode1B);		

	this.detachChild(episode3B);		
	this.detachChild(logoS);		
	this.detachChild(episode2B);
	this.detachChild(returnB);
	super.detachChildren();
	}
}
