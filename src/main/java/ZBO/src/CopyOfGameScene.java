/*
 * Runs one level of a grid tapping game: a 5 by 7 board of tiled sprites built from a layout
 * table, where each tap on an element with id 1 to 4 lowers its id by one and uses a move. The
 * constructor builds the board and registers two timers that fire every 0.05 seconds.
 * elementTimePassed steps elements through destroy frames 16 to 19, replaces each finished one
 * with four bullets flying right, left, down and up, and saves progress when no element is left
 * alive. bulletTimePassed moves the bullets, lets them lower the id of elements they reach, and
 * passes a flag to THEEND, which ends the level after 35 quiet checks with no moves left. The
 * state they share is elements, bullets, moves and the activity's fields.
 */
package ZBO.src;

import java.util.ArrayList;
import java.util.Random;

import org.anddev.andengine.audio.sound.Sound;
import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.handler.timer.ITimerCallback;
import org.anddev.andengine.engine.handler.timer.TimerHandler;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.menu.MenuScene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.entity.text.Text;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.font.Font;

public class CopyOfGameScene extends Scene{

	/**
	 * Taps left; the constructor replaces it with initialMoves, and only a tap that changes an
	 * element lowers it.
	 */
	int moves = 10;

	int rows=5;
	int columns=7;

	/**
	 * Set once progress is written, so elementTimePassed saves and flags completion only once.
	 */
	private boolean stateSaved = false;
	boolean endOfLvl = true;
	boolean testZW2=false;
	/**
	 * Consecutive checks in THEEND that found no bullet alive and no moves left; 35 of them end
	 * the level through scene 5.
	 */
	private int endcount=0;
	public boolean win = false;

	boolean wlaczKlik = false;
	int counter = 0;


	/**
	 * Indexed [i][j] with i below rows and j below columns, so the table passed in needs at least
	 * 5 by 7 entries; values 0 to 5 set each element's starting state.
	 */
	int layout[][];

	Engine mEngine;

	public ZombieBlastOriginsActivity act;

	int difficulty;
	int levelNumber;
	MenuTextureManager menuTextureManager;

	Sound hitA;

	float width,height;

	Sprite rec;

	Sprite backS;
	Sprite returnB;
	
	ChangeableText movesLeft;
	Text lvl;
	MenuScene menuScene;
	private Font mFont;
	GameObject[][] elements;
	ArrayList<BulletSprite> bullets;

	float widthEl,heightEl;
	TimerHandler bulletTimer;
	TimerHandler bulletTimer2;
	ChangeableText completeText;
	TimerHandler elementTimer;
	public CopyOfGameScene(Engine engine, ZombieBlastOriginsActivity activity, int[][] tab,int initialMoves, int levelNumber,
			int difficulty, MenuTextureManager menuTextureManager) {

		layout = tab;

		mEngine=engine;
		act=activity;
		act.prevScene=3;
		moves=initialMoves;
		this.difficulty=difficulty;
		this.levelNumber=levelNumber;
		this.menuTextureManager=menuTextureManager;

		try {
			act.hideAd();
		} catch(Exception e) {e.printStackTrace();}

		width=mEngine.getCamera().getWidth();
		height=mEngine.getCamera().getHeight();
		// Board cells are one fifth of the camera width by 1/8.5 of its height, with a small gap;
		// for a camera 480 wide, blockW is 96 and odstepB is 4.8.
		float blockW=width/5f;
		float blockH=height/8.5f;
		float odstepB=width/20f*0.2f;
		float odstepG=height/20f*0.2f;


		switch(difficulty)
		{
		default:break;
		case 0:
			backS=new Sprite(0, 0, width, height, menuTextureManager.backgroundT3);break;
		case 1:
			backS=new Sprite(0, 0, width, height, menuTextureManager.backgroundT6);break;
		case 2:
			backS=new Sprite(0, 0, width, height, menuTextureManager.backgroundT7);break;
		}
		attachChild(backS);



		// Bar across the bottom eighth of the screen; the moves counter and level number are its
		// children, so their positions are relative to the bar.
		rec=new Sprite(0, 7*(height/8), width, (height/8), menuTextureManager.bmenuButtonTr);
		attachChild(rec);

		returnB=new Sprite(width/30,7*(height/8),width/3,height/9,menuTextureManager.returnButtonT2){

			@Override
			public boolean onAreaTouched(final TouchEvent event, final float sprX, final float sprY){

				switch(event.getAction()) {

				case TouchEvent.ACTION_DOWN:
					// Taps act only while the button is shown; returning true consumes every touch
					// on it.
					if(isVisible() )
					{
						ReturnClick();
					}
					break;
				}
				return true;
			}
		};
		attachChild(returnB);
		registerTouchArea(returnB);

		movesLeft=new ChangeableText(width/5*3, rec.getHeight()/8*3.5f, menuTextureManager.mFont2, "00");

		lvl=new Text(width/5*4.5f,rec.getHeight()/8*3.2f,menuTextureManager.mFont2,""+levelNumber);

		rec.attachChild(movesLeft);

		rec.attachChild(lvl);

		elements=new GameObject[rows][columns];
		bullets=new ArrayList<BulletSprite>();
		widthEl=blockW;heightEl=blockH;
		if(ZombieBlastOriginsActivity.introS.isPlaying())
			ZombieBlastOriginsActivity.introS.stop();
		for(int i=0;i<rows;i++)
			for(int j=0;j<columns;j++)
			{
				// x grows with i and y with j, so i runs across the five columns of the screen and
				// j down its seven rows.
				elements[i][j]=new GameObject(i*blockW+odstepB, j*blockH+odstepG, blockW, blockH, menuTextureManager.tiledRegion.clone())
				{
					@Override
					public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
						switch(pSceneTouchEvent.getAction()) {
						case TouchEvent.ACTION_DOWN:
							// A tap needs a move left and an id from 1 to 4; it lowers id by one
							// and loops the frames of the new id, except that id 1 going to 0
							// plays frames 16 to 19 once, which elementTimePassed then finishes.
							if(moves>0)
								switch(id)
								{
								default:
									break;
								case 1:
									id=0;
									animate(new long[]{100L,100L,100L,100L},16,19,false);
									moves--;
									menuTextureManager.hitA.play();
									break;
								case 2:
									id=1;
									animate(new long[]{2000L,200L,200L,200L},12,15,true);
									moves--;
									menuTextureManager.hitA.play();
									break;
								case 3:
									id=2;
									animate(new long[]{2000L,200L,200L,200L},8,11,true);
									moves--;
									menuTextureManager.hitA.play();
									break;
								case 4:
									id=3;
									animate(new long[]{2000L,200L,200L,200L},4,7,true);
									menuTextureManager.hitA.play();
									moves--;
									break;
								}
							break;
						}
						return true;
					}
				};
			}

		Random rnd=new Random();
		rnd.nextInt(3);
		for(int i=0;i<rows;i++)
			for(int j=0;j<columns;j++)
			{
				// rr, from 0 to 2, shifts the first frame inside the four-frame group, so elements
				// with the same id do not animate in step.
				int rr=rnd.nextInt(3);
				elements[i][j].id=layout[i][j];
				// Ids 5 and 0 get static tiles 20 and 21 and start not alive, so they never hold
				// up the end of the level; ids 1 to 4 loop the frame groups starting at 12, 8, 4
				// and 0.
				switch(elements[i][j].id)
				{
				default:break;
				case 5:
					elements[i][j].setCurrentTileIndex(20);
					elements[i][j].alive=false;
					break;
				case 0:
					elements[i][j].setCurrentTileIndex(21);
					elements[i][j].alive=false;
					break;
				case 1:
					elements[i][j].setCurrentTileIndex(12+rr);				
					elements[i][j].animate(new long[]{2000L,200L,200L,200L},12,15,true);
					break;
				case 2:
					elements[i][j].setCurrentTileIndex(8+rr);				
					elements[i][j].animate(new long[]{2000L,200L,200L,200L},8,11,true);
					break;
				case 3:
					elements[i][j].setCurrentTileIndex(4+rr);				
					elements[i][j].animate(new long[]{2000L,200L,200L,200L},4,7,true);
					break;
				case 4:
					elements[i][j].setCurrentTileIndex(0+rr);				
					elements[i][j].animate(new long[]{2000L,200L,200L,200L},0,3,true);
					break;
				}
				attachChild(elements[i][j]);
			}	
		bulletTimer=new TimerHandler(0.05f,true,new ITimerCallback() {							
			@Override
			public void onTimePassed(TimerHandler pTimerHandler) {
				bulletTimePassed(pTimerHandler);
			}
		});
		elementTimer=new TimerHandler(0.05f,true,new ITimerCallback() {				
			@Override
			public void onTimePassed(TimerHandler pTimerHandler) {
				elementTimePassed(pTimerHandler);
			}
		});
		registerUpdateHandler(bulletTimer);
		registerUpdateHandler(elementTimer);
		register();
		// The loading sprite sits on this scene, hidden until ReturnClick shows it.
		attachChild(act.loadSpr);
		act.loadSpr.setVisible(false);
	}
	public void register()
	{

		Random rnd=new Random();
		for(int i=0;i<rows;i++)
			for(int j=0;j<columns;j++)
			{
				registerTouchArea(elements[i][j]);
			}
	}
	public void bulletTimePassed(TimerHandler pTimerHandler)
	{
		// el is 1 when this tick may be the end of play (no bullets, no moves, or a bullet
		// stopped), and 0 when the last bullet checked is still flying.
		int el=0;
		// Pixels per tick: a ninth of a cell width, truncated to an int; for cells 96 wide it is
		// 10.
		int veloc=(int)(widthEl/3f/3);
		
		if(bullets.isEmpty()) el=1;
		for(BulletSprite bs: bullets)
		{
			if(moves<=0) el=1;
			if(bs.alive)
			{
				bs.setRotation(bs.getRotation()+3);
				// id 1 moves right, 2 left, 3 down and 4 up.
				switch(bs.id)
				{
				default:break;
				case 1:
					bs.setPosition(bs.getX()+ veloc  , bs.getY());
					break;
				case 2:
					bs.setPosition(bs.getX()- veloc , bs.getY());
					break;
				case 3:
					bs.setPosition(bs.getX() , bs.getY()+ veloc );
					break;
				case 4:
					bs.setPosition(bs.getX(), bs.getY()- veloc );
					break;
				}
				// Bullets stop 50 pixels past the sides or top, or once below height/7 above the
				// bottom edge; the break leaves the loop over bullets, so later bullets in the
				// list do not move this tick.
				if(bs.getX()>width+50 ||bs.getX()<-50|| bs.getY()>height-height/7||bs.getY()<-50)
				{
					detachChild(bs);
					bs.alive=false;
					el=1;
					break;
				}
			}
			if(bs.alive)
			for(int i=0;i<rows;i++)
			{
				boolean test=false;
				for(int j=0;j<columns;j++)
				{
					// Elements with id 0 or below are skipped; elements with id 5 are still
					// tested.
					if(elements[i][j].id<=0) continue;


					float cb =bs.getX()+bs.getWidth()/2f;
					float cb2=bs.getY()+bs.getHeight()/2f;
					float cel=elements[i][j].getX()+elements[i][j].getWidth()/2f;
					float cel2=elements[i][j].getY()+elements[i][j].getHeight()/2f;

					// A hit is a distance between centres below half the element width; for a cell
					// 96 wide, centres closer than 48 pixels.
					if(Math.abs(Math.sqrt((cb-cel)*(cb-cel)+(cb2-cel2)*(cb2-cel2)))<elements[i][j].getWidth()/2f)
					{
						// Only alive elements whose current frame is below 15 take damage, so one
						// already playing destroy frames 16 to 19 lets bullets through.
						if(elements[i][j].alive&&elements[i][j].getCurrentTileIndex()<15)
						{
							elements[i][j].id--;
							detachChild(bs);
							bs.alive=false;
							el=1;
							// At id 0 the element starts its one-shot destroy frames, which
							// elementTimePassed turns into four new bullets.
							if(elements[i][j].id<=0)
							{
								elements[i][j].animate(new long[]{100L,100L,100L,100L},16,19,false);
								menuTextureManager.hitA.play();
							}
							else
							{
								switch(elements[i][j].id)
								{
								default:break;
								case 4:
									elements[i][j].animate(new long[]{2000L,200L,200L,200L},4,7,true);
									menuTextureManager.hitA.play();
									break;
								case 3:
									elements[i][j].animate(new long[]{2000L,200L,200L,200L},4,7,true);
									menuTextureManager.hitA.play();
									break;
								case 2:
									elements[i][j].animate(new long[]{2000L,200L,200L,200L},8,11,true);
									menuTextureManager.hitA.play();
									testZW2=true;
									break;
								case 1:
									elements[i][j].animate(new long[]{2000L,200L,200L,200L},12,15,true);
									menuTextureManager.hitA.play();
									break;
								}
								// Clearing bs and setting test end the search over the remaining
								// rows for this bullet.
								bs=null;
								test=true;
								testZW2=true;
							}
						}
						else if(elements[i][j].id==5)
						{
							detachChild(bs);
							bs.alive=false;
							bs=null;
							test=true;
							el=1;
						}

						// only the first element in range in this column is checked
						break;
					}

				}
				if(test)
				{
					break;
				}
			}

			// Each bullet that is still flying sets el back to 0, so the last bullet in the list
			// decides the value passed on.
			if(bs != null &&bs.alive)el=0;
		}
		THEEND(el);
	}
	public void elementTimePassed(TimerHandler pTimerHandler)
	{
	 	// The moves counter is redrawn on every tick.
	 	movesLeft.setText(""+moves);
		if(!wlaczKlik)
		{
			if(pTimerHandler.getTimerSecondsElapsed()>2)
			{
				wlaczKlik=true;
			}
		}
		// Only the spawn below sets endOfLvl to false, so completion can happen only on a tick
		// where an element was removed.
		endOfLvl=true;
		for(int i=0;i<rows;i++)
			for(int j=0;j<columns;j++)
			{
				// Frames 16 to 18 advance one per tick; each break leaves the j loop, so in each i
				// row only the first such element moves on and later elements are not visited this
				// tick.
				if(elements[i][j].getCurrentTileIndex()==16)
				{
					elements[i][j].setCurrentTileIndex(17);
					break;
				}
				if(elements[i][j].getCurrentTileIndex()==17){elements[i][j].setCurrentTileIndex(18);break;}
				if(elements[i][j].getCurrentTileIndex()==18){elements[i][j].setCurrentTileIndex(19);break;}
				// At frame 19 or later an alive element is removed and four bullets spawn, each
				// 1/3.5 of its width, centred on it, with ids 1 to 4 so they fly apart; a cell 96
				// wide gives bullets about 27.4 wide.
				if(elements[i][j].getCurrentTileIndex()>=19)
				{	
					if(elements[i][j].alive)
					{
						elements[i][j].alive=false;
						detachChild(elements[i][j]);
						float wi=elements[i][j].getWidth()/3.5f;
						BulletSprite b1=new BulletSprite(
								elements[i][j].getX()+elements[i][j].getWidth()/2f-wi/2f, 
								elements[i][j].getY()+elements[i][j].getHeight()/2f-wi/2f,
								wi,wi,
								menuTextureManager.virus.clone(),1);

						BulletSprite b2=new BulletSprite(
								elements[i][j].getX()+elements[i][j].getWidth()/2f-wi/2f, 
								elements[i][j].getY()+elements[i][j].getHeight()/2f-wi/2f,
								wi,wi,
								menuTextureManager.virus.clone(),2);

						BulletSprite b3=new BulletSprite(
								elements[i][j].getX()+elements[i][j].getWidth()/2f-wi/2f, 
								elements[i][j].getY()+elements[i][j].getHeight()/2f-wi/2f,
								wi,wi,
								menuTextureManager.virus.clone(),3);

						BulletSprite b4=new BulletSprite(
								elements[i][j].getX()+elements[i][j].getWidth()/2f-wi/2f, 
								elements[i][j].getY()+elements[i][j].getHeight()/2f-wi/2f,
								wi,wi,
								menuTextureManager.virus.clone(),4);

						bullets.add(b1);
						bullets.add(b2);
						bullets.add(b3);
						bullets.add(b4);
						attachChild(b1);
						attachChild(b2);
						attachChild(b3);
						attachChild(b4);
						endOfLvl=false;
					}
				}
				if(elements[i][j].alive){endOfLvl=true;}
			}
		testZW2=false;
		// Any element still alive sets endOfLvl back to true; here testZW2 only serves to leave
		// both loops.
		for(int i=0;i<rows;i++)
		{
			for(int j=0;j<columns;j++)
			if(elements[i][j].alive)
			{endOfLvl=true;testZW2=true;break;}
			if(testZW2)break;
		}

		if(!endOfLvl&&!stateSaved)
		{
			// Unlocks the next level of this difficulty, or after the last level the first level
			// of the next difficulty, raising its entry to 1 without lowering a higher one; the
			// current level becomes 2 and the table is saved.
			if(levelNumber+1<act.lvlTab[difficulty].length)
			{
				if(act.lvlTab[difficulty][levelNumber+1]<1)act.lvlTab[difficulty][levelNumber+1] = 1;
			}
			else
			{
				if(difficulty+1<act.lvlTab.length)
					if(act.lvlTab[difficulty+1][0]<=0)act.lvlTab[difficulty+1][0] = 1;
			}

			act.lvlTab[difficulty][levelNumber] = 2;
			act.saveState(act.lvlTab);

			stateSaved = true;

			// level complete: request the switch to the completion screen
			act.currentScene=4;
			act.iter=levelNumber;
			act.dif=difficulty;
			act.OK=true;
		}
	}

	/**
	 * Marks the level as 2 and saves, then builds a WinScene and sets it on the engine directly,
	 * not through the activity's flags.
	 */
	public void WinSce()
	{
		act.lvlTab[difficulty][levelNumber] = 2;
		act.saveState(act.lvlTab);

		stateSaved = true;
		act.scene=new WinScene(act, mEngine, levelNumber, difficulty, menuTextureManager);
		mEngine.setScene(act.scene);
	}
	/**
	 * Only calls with el 1 are examined; testZW ends true only when a bullet in the list is alive,
	 * because the element loop can only set it false. A live bullet or a move left resets endcount
	 * and a call with neither adds one, so 35 such ticks, about 1.75 seconds, stop both timers and
	 * flag the activity with scene 5.
	 */
	public void THEEND(int el)
	{
		if(el==1)
		{
			boolean testZW=false;
			for(int i=0;i<rows;i++)
				for(int j=0;j<columns;j++)
				{
					if(elements[i][j].alive)
						testZW=false;
				}
			for(BulletSprite bs: bullets)
			{
				if(bs!=null&&bs.alive)
					testZW=true;
			}
			if(!testZW)
			{
				if(moves>0)
				{
					endcount=0;
				}
				else 
					endcount++;

			}
			else
			{
				endcount=0;
			}
			if(endcount>=35)
			{
				unregisterUpdateHandler(elementTimer);
				unregisterUpdateHandler(bulletTimer);

				act.currentScene=5;
				act.iter=levelNumber;
				act.dif=difficulty;
				act.OK=true;
			}
		}
	}

	/**
	 * Shows the loading sprite and flags the activity to switch to scene 2.
	 */
	public void ReturnClick()
	{
		act.loadSpr.setVisible(true);
		act.currentScene=2;
		act.OK=true;
	}

}
