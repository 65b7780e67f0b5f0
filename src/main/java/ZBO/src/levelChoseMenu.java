/*
 * Builds one page of a level-select grid for one difficulty: 20 buttons in 4 columns by 5 rows.
 * Each button's texture and touch behaviour come from levels[difficulty][n], where 0 is locked, 1
 * open and 2 finished. The constructor turns the requested index holdIter into a page start and
 * numbers the buttons in order from there, which leaves iter at the next page's start. Every
 * button and arrow answers by writing the wanted scene, difficulty and level index into the
 * activity's fields and raising act.OK, so a page flip hands the activity a new index instead of
 * redrawing this scene.
 */
package ZBO.src;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.background.ColorBackground;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.Text;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.font.Font;

public class levelChoseMenu extends Scene {
	ZombieBlastOriginsActivity act;
	Engine mEngine;
	/**
	 * Counts level numbers while the grid is built; when the constructor ends it holds page start
	 * plus 20, which goRightClick and goLeftClick depend on.
	 */
	int iter=0;
	MenuTextureManager menuTextureManager;
	Font mFont;
	int[][]levels;
	float width;
	float height;
	/**
	 * columns times rows gives the 20 buttons per page; the holdIter ranges in the constructor and
	 * the offsets in goRightClick and goLeftClick assume that same 20.
	 */
	int columns=4;// columns and rows of levels square !!!!//
	int rows=5;
	int difficulty;
	Sprite loadSp;
	Sprite returnS;
	AnimatedSprite goLeft;
	AnimatedSprite goRight;
	/**
	 * Indexed [column][row], matching the loop order that builds them.
	 */
	Sprite[][]levelB;// level buttons//
	Text[][]levelTxt;// level numbers//
	Sprite backS;
/**
 * Calls act.loadState() before the grid is read, and starts the intro music only when it is not
 * already playing, so a page flip does not restart it.
 */
public levelChoseMenu ( Engine eng,ZombieBlastOriginsActivity act,int[][]levels,int difficulty,int holdIter,MenuTextureManager menuTextureManager){
		this.mEngine=eng;
		this.act=act;
		act.prevScene=2;
		this.menuTextureManager=menuTextureManager;
		this.difficulty=difficulty;
		act.loadState();
		if(!act.introS.isPlaying()){
			act.loadMusic();
			act.introS.play();
		}
		
		// page start: 20 levels per page, wrapping around at both ends
		if (holdIter<0){
			// A negative index, as goLeftClick sends from the first page, jumps to the last page
			// start, 80.
			iter=80;
		}
		// An index of 100 or more, as goRightClick sends from the last page, wraps to 0.
		if (holdIter>=100){
			iter=0;
		}
		// Otherwise holdIter is rounded down to its page start, e.g. 47 gives 40.
		if (holdIter<20&&holdIter>=0){
			iter=0;
		}
		if (holdIter<40&&holdIter>=20){
			iter=20;
		}
		if (holdIter<60&&holdIter>=40){
			iter=40;
		}
		if (holdIter<80&&holdIter>=60){
			iter=60;
		}
		if (holdIter<100&&holdIter>=80){
			iter=80;
		}
				
		
		mFont=menuTextureManager.mFont;
		this.levels=levels;
		width=mEngine.getCamera().getWidth();
		height=mEngine.getCamera().getHeight();
		
		loadSp=new Sprite(0,0,width,height,act.TRload);
		
		// Each of the three difficulties gets its own full-screen background.
		switch (difficulty){
		case 0:
			backS=new Sprite(0,0,width,height,menuTextureManager.backgroundT2);
			break;
		
		case 1:
			backS=new Sprite(0,0,width,height,menuTextureManager.backgroundT4);
			break;
		
		case 2:
			backS=new Sprite(0,0,width,height,menuTextureManager.backgroundT5);
			break;
		}
		// Left edge at 2.5/8 of the width plus half of its 3/8 width puts the centre at 4/8, so
		// the button is centred; it acts on touch down, not release.
		returnS=new Sprite(5f/2*(width/8),8*(height/10),3*(width/8),height/10,menuTextureManager.returnButtonT3 ){
			@Override
	        public boolean onAreaTouched(final TouchEvent event, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
	            switch(event.getAction()){
	                case TouchEvent.ACTION_DOWN:
	                	if(this.isVisible()){
	                		BackButton();
	                	}
	                    break;
	                case TouchEvent.ACTION_UP:
	                	break;
	                    
	            }
	                return true;
	        } 
		};
		// Shows pressed tile 1 on down and returns to tile 0 on release; the page changes only on
		// release.
		goLeft=new AnimatedSprite(0,height/5,width/8,4*(height/10),menuTextureManager.goLeftTR){
			@Override
	        public boolean onAreaTouched(final TouchEvent event, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
	            switch(event.getAction()){
	                case TouchEvent.ACTION_DOWN:
	                	if(this.isVisible()){
	                		goLeft.setCurrentTileIndex(1);
	                	}
	                    break;
	                case TouchEvent.ACTION_UP:
	                	if(this.isVisible()){
	                		goLeft.setCurrentTileIndex(0);
	                		goLeftClick();
	                	}
	                	break;
	                    
	            }
	                return true;
	        } 
		};
		goLeft.setCurrentTileIndex(0);
		// Uses a clone of the left arrow's tiled region so its tile index changes separately from
		// goLeft's, and is turned 180 degrees to point right.
		goRight=new AnimatedSprite(7*(width/8),height/5,width/8,4*(height/10),menuTextureManager.goLeftTR.clone()){
			@Override
	        public boolean onAreaTouched(final TouchEvent event, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
	            switch(event.getAction()){
	                case TouchEvent.ACTION_DOWN:
	                	if(this.isVisible()){
	                		goRight.setCurrentTileIndex(1);
	                	}
	                    break;
	                case TouchEvent.ACTION_UP:
	                	if(this.isVisible()){
	                		goRight.setCurrentTileIndex(0);
	                		goRightClick();
	                	}
	                	break;
	                    
	            }
	                return true;
	        } 
		};
		goRight.setCurrentTileIndex(0);
		goRight.setRotation(180);
		attachChild(backS);
		attachChild(returnS);
		registerTouchArea(returnS);
		levelB=new Sprite[columns][rows];
		levelTxt=new Text[columns][rows];
	

		float blockW=width/8;     // width of 1 buttons//
		float blockH=height/10;      //height of 1 buttons//
		// With an 800-wide camera: blockW 100, odstepB 160, step per column 100/3+100 ≈ 133.3, so
		// columns start at 160, 293.3, 426.7 and 560, and the last ends at 660, clear of goRight
		// at 700.
		float odstepB=(width/20)*4;  //space between buttons//
		float odstepG=(height/25)*2;  // -"-//
		act.currentScene=2;
		attachChild(goLeft);
		attachChild(goRight);
		registerTouchArea(goLeft);
		registerTouchArea(goRight);
		setBackground(new ColorBackground(0.09804f,0.6274f,0.8784f));

		// Columns are the outer loop, so numbers run down each column first: with page start 20
		// the first column shows 20 to 24 and the second 25 to 29.
		for ( int i=0;i<columns;i++){
			for (int j=0;j<rows;j++){
				switch (levels[difficulty][iter]){
				case 0:
					levelB[i][j]=new Sprite(i*((blockW/3)+blockW)+odstepB,j*((blockH/3)+blockH)+odstepG,blockW,blockH,menuTextureManager.levelLockT.clone()){
						private int idx =iter;
						// A locked level consumes touches but starts nothing.
						@Override
				        public boolean onAreaTouched(final TouchEvent event, final float sprX, final float sprY) {
				            switch(event.getAction()){
				                case TouchEvent.ACTION_DOWN:
				                    break;
				                case TouchEvent.ACTION_UP:
				                	break;
				            }
				                return true;
				        } 
					};
					// Position is relative to the button, since the text is attached as its child.
					levelTxt[i][j]=new Text(blockW/8,blockH/8,mFont,iter+"");
					levelB[i][j].attachChild(levelTxt[i][j]);
					
					break;
				case 1:
					levelB[i][j]=new Sprite(i*((blockW/3)+blockW)+odstepB,j*((blockH/3)+blockH)+odstepG,blockW,blockH,menuTextureManager.levelOpenT.clone()){
						// The field initialiser copies iter when this button is created, so the
						// button keeps its own level number after iter moves on.
						private int idx =iter;
						@Override
				        public boolean onAreaTouched(final TouchEvent event, final float sprX, final float sprY) {
				            switch(event.getAction()){
				                case TouchEvent.ACTION_DOWN:
				                	if(this.isVisible()){
				                		LoadLvlStage(idx);
				                	}
				                    break;
				                case TouchEvent.ACTION_UP:
				                	break;
				            }
				                return true;
				        } 
					};
					levelTxt[i][j]=new Text(blockW/8,blockH/8,mFont,iter+"");
					levelB[i][j].attachChild(levelTxt[i][j]);
					break;
				case 2:
					// Finished levels start the same way as open ones, so they can be replayed.
					levelB[i][j]=new Sprite(i*((blockW/3)+blockW)+odstepB,j*((blockH/3)+blockH)+odstepG,blockW,blockH,menuTextureManager.levelfinishT.clone()){
						private int idx =iter;
						@Override
				        public boolean onAreaTouched(final TouchEvent event, final float sprX, final float sprY) {
				            switch(event.getAction()){
				                case TouchEvent.ACTION_DOWN:
				                	if(this.isVisible()){
				                		LoadLvlStage(idx);
				                	}
				                    break;
				                case TouchEvent.ACTION_UP:
				                	break;
				            }
				                return true;
				        } 
					};
					levelTxt[i][j]=new Text(blockW/8,blockH/8,mFont,iter+"");
					levelB[i][j].attachChild(levelTxt[i][j]);
					break;
				}
		
			// Every cell, locked or not, is attached and registered; iter++ then moves to the next
			// level number.
			attachChild(levelB[i][j]);
			registerTouchArea(levelB[i][j]);
			iter++;
			}
		
		}
		// Attached last so the activity's loading sprite draws above the grid; it stays hidden
		// until LoadLvlStage shows it.
		attachChild(act.loadSpr);
		act.loadSpr.setVisible(false);
	}
public void BackButton(){
		act.currentScene=1;
		act.OK=true;
	}
/**
 * Shows the loading sprite at once, then passes difficulty and level id with scene 3 and hides the
 * ad before raising act.OK.
 */
public void LoadLvlStage (int id){
	act.loadSpr.setVisible(true);
	act.currentScene=3;
	act.dif=difficulty;
	act.iter=id;
	act.hideAd();
	act.OK=true;
	}
/**
 * iter is page start plus 20 here, so iter+1 falls inside the next page: start 0 sends 21 (page
 * 20), and start 80 sends 101, which the constructor wraps to 0.
 */
void goRightClick (){
		act.currentScene=2;
		act.iter=iter+1;
		act.dif=this.difficulty;
		act.OK=true;
		
	}
/**
 * iter-21 is page start minus 1, the last level of the previous page: start 20 sends 19 (page 0),
 * and start 0 sends -1, which the constructor maps to 80.
 */
void goLeftClick (){
	act.currentScene=2;
	act.iter=iter-21;
	act.dif=this.difficulty;
	act.OK=true;
	}
}
