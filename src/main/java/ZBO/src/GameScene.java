/*
 * Runs one level of a grid puzzle. The constructor lays out a 5-by-7 grid of GameObjects from the
 * level table, where each id is a hit count, and the player spends moves tapping those counts
 * down. An element whose count reaches zero plays burst frames 16 to 19. elementTimePassed then
 * removes it and fires four BulletSprites outward, which bulletTimePassed moves every 0.05 s and
 * uses to knock down further elements, giving chain reactions. A win is declared on the tick the
 * last live element bursts, and THEEND counts quiet ticks once moves run out. Both outcomes, and
 * the return button, are reported by setting act fields and raising act.OK.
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

public class GameScene extends Scene {

	/**
	 * Moves left; each tap that lowers a count spends one, and at zero taps do nothing and the
	 * loss countdown in THEEND can start.
	 */
	int moves = 10;
	/**
	 * Grid size is n columns (index i, across) by m rows (index j, down); the level table passed
	 * in must be at least this size.
	 */
	int n = 5;
	int m = 7;
	/**
	 * Set once the win has been saved, so the win branch in elementTimePassed runs only once.
	 */
	private boolean SaveState = false;
	/**
	 * Recomputed every element tick; it stays false only on a tick where an element burst and no
	 * live element remains.
	 */
	boolean endOfLvl = true;
	boolean testZW2 = false;
	/**
	 * Counts consecutive quiet bullet ticks with no live bullet and no moves left; 35 of them,
	 * about 1.75 s at 0.05 s, end the level.
	 */
	private int endcount = 0;
	public boolean win = false;
	ChangeableText comgo;
	boolean wlaczKlik = false;
	int mycounter2 = 0;
	int[][] tabb;
	Engine mEngine;
	public ZombieBlastOriginsActivity act;
	int difficulty;
	int nr;
	MenuTextureManager menuTextureManager;
	float width, height;
	Sprite rec, returnB;
	ChangeableText movesLeft;
	Text lvl;
	GameObject [][] elements;
	/**
	 * Every bullet ever spawned; spent ones stay in the list with alive false and are skipped.
	 */
	ArrayList<BulletSprite> bullets;
	float widthEl, heightEl;
	TimerHandler bulletTimer, elementTimer;
	Sprite backS;
	MenuScene menuScene;
	Sound hitA;
	
	/**
	 * Table values are element ids: 0 empty, 1 to 4 hits still needed, 5 a block that absorbs
	 * bullets.
	 */
	public GameScene(Engine eng, ZombieBlastOriginsActivity Act, int[][] tab, int Moves, int Nr, int Dif, 
			MenuTextureManager menuTextureManager){
		//Zmienne
		this.tabb = tab;
		mEngine = eng;
		this.act = Act;
		act.prevScene = 3;
		moves = Moves;
		this.difficulty = Dif;
		this.nr = Nr;
		this.menuTextureManager = menuTextureManager;
		try{act.hideAd();}	catch(Exception e){e.printStackTrace();	}
		width = mEngine.getCamera().getWidth(); //glowna szerokosc ekranu
		height = mEngine.getCamera().getHeight();
		// Cells are a fifth of the width and 1/8.5 of the height, offset by a hundredth of each.
		// On a 480x800 camera that gives 96 by about 94.1 px, so the seventh row ends near 667 px,
		// above the bar that starts at 700.
		float blockW = width / 5, blockH = height / 8.5f, 
				odstepB = width / 20 * 0.2f, odstepG = height / 20 * 0.2f;
		
		// Only difficulty 0, 1 and 2 assign a background; for any other value backS stays null.
		switch(this.difficulty){
			case 0:
				this.backS = new Sprite(0, 0, width, height, menuTextureManager.backgroundT3);
				break;
			case 1:
				this.backS = new Sprite(0, 0, width, height, menuTextureManager.backgroundT6);
				break;
			case 2:
				this.backS = new Sprite(0, 0, width, height, menuTextureManager.backgroundT7);
				break;
		}
	    this.attachChild(backS);
		//Pasek
		rec = new Sprite(0, (height / 8)*7, width, height/8, menuTextureManager.bmenuButtonTr);
		this.attachChild(rec);
		
		//Przycisk Powrot
		returnB = new Sprite(width/30, (height / 8)*7, width/3, (height/9), menuTextureManager.returnButtonT2){
        	@Override
        	public boolean onAreaTouched(final TouchEvent event, final float sprX, final float sprY) {
        		switch (event.getAction()) {
        		// The button only reacts while it is visible.
        		case TouchEvent.ACTION_DOWN:
        			if (isVisible())
        				ReturnClick();
        			break;
        		}
        		return true;
        	}
        };
        this.attachChild(returnB);
        this.registerTouchArea(returnB);
		
		//Tekst
        movesLeft = new ChangeableText(width/5*3, rec.getHeight()/8*3.5f, menuTextureManager.mFont2, "00");
        lvl = new Text(width/5*4.5f, rec.getHeight()/8*3.2f, menuTextureManager.mFont2, "" + nr);
        rec.attachChild(movesLeft);
        rec.attachChild(lvl);
        
		//Elementy
        elements = new GameObject[n][m];
        bullets = new ArrayList<BulletSprite>();
        widthEl = blockW;
        heightEl = blockH;
        if (ZombieBlastOriginsActivity.introS.isPlaying())
			ZombieBlastOriginsActivity.introS.stop();
		for(int i = 0; i < n; i++){
			for(int j = 0; j < m; j++){
				elements[i][j] = new GameObject(i * blockW + odstepB, j * blockH + odstepG, blockW, blockH, 
												menuTextureManager.tiledRegion.clone()){
					public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX,
							float pTouchAreaLocalY) {
						switch (pSceneTouchEvent.getAction()) {
						case TouchEvent.ACTION_DOWN:
							// A tap lowers the count by one and switches to the idle frames of the
							// new count; a count of 1 goes to the one-shot burst frames 16 to 19
							// instead. Ids 0 and 5 match no case, so tapping them costs no move.
							if(moves > 0){
								switch(id){
				        		case 1:
				        			this.id = 0;
				        			this.animate(new long[]{100, 100, 100, 100}, 16, 19, false);
				        			moves--;
				        			menuTextureManager.hitA.play();
				        			break;
				        		case 2:
				        			this.animate(new long[]{2000, 200, 200, 200}, 12, 15, true);
				        			moves--;
				        			menuTextureManager.hitA.play();
				        			this.id = 1;
				        			break;
				        		case 3:
				        			this.animate(new long[]{2000, 200, 200, 200}, 8, 11, true);
				        			moves--;
				        			menuTextureManager.hitA.play();
				        			this.id = 2;
				        			break;
				        		case 4:
				        			this.animate(new long[]{2000, 200, 200, 200}, 4, 7, true);
				        			this.id = 3;
				        			menuTextureManager.hitA.play();
				        			moves--;
				        			break;
								}
							}
							break;
						}
						return true;
					}
				};
				elements[i][j].onUpdate(3.0f);
			}
		}
		Random rnd = new Random();
		rnd.nextInt(3);
		for(int i = 0; i < n; i++){
			for(int j = 0; j < m; j++){
				// rr offsets the initial tile within the element's idle frames before animate is
				// called; for example, id 3 with rr 2 sets tile 6.
				int rr = rnd.nextInt(3);
				// Ids 0 and 5 get fixed tiles 21 and 20 and are marked not alive, so they never
				// burst and never block the win.
				elements[i][j].id = this.tabb[i][j];
				switch(elements[i][j].id){
				case 0:
					elements[i][j].setCurrentTileIndex(21);
					elements[i][j].alive = false;
					break;
				case 1:
					elements[i][j].setCurrentTileIndex(rr + 12);
					elements[i][j].animate(new long[]{2000, 200, 200, 200}, 12, 15, true);
					break;
				case 2:
					elements[i][j].setCurrentTileIndex(rr +8);
					elements[i][j].animate(new long[]{2000, 200, 200, 200}, 8, 11, true);
					break;
				case 3:
					elements[i][j].setCurrentTileIndex(rr +4);
					elements[i][j].animate(new long[]{2000, 200, 200, 200}, 4, 7, true);
					break;
				case 4:
					elements[i][j].setCurrentTileIndex(rr +0);
					elements[i][j].animate(new long[]{2000, 200, 200, 200}, 0, 3, true);
					break;
				case 5:
					elements[i][j].setCurrentTileIndex(20);
					elements[i][j].alive = false;
				}
				this.attachChild(elements[i][j]);
			}
		}
		// Both timers repeat every 0.05 s, so bullets and bursts are stepped 20 times a second.
		bulletTimer = new TimerHandler(0.05f, true, 
        		new ITimerCallback() {
					@Override
					public void onTimePassed(TimerHandler pTimerHandler) {
						bulletTimePassed(pTimerHandler);
					}
		});
		
		elementTimer = new TimerHandler(0.05f, true, 
        		new ITimerCallback() {
					@Override
					public void onTimePassed(TimerHandler pTimerHandler) {
						elementTimePassed(pTimerHandler);
					}
		});
		this.registerUpdateHandler(bulletTimer);
        this.registerUpdateHandler(elementTimer);
        register();
        
        // The shared loading sprite is attached hidden here and shown by ReturnClick.
        this.attachChild(act.loadSpr);
    	act.loadSpr.setVisible(false);
	}
	
	//Funkcje
	
	public void register(){
		// Every cell receives touches, including empty and block cells; the constructor calls this
		// once after building the grid.
		for (int i = 0; i < n; i++) {
			for (int j = 0; j < m; j++) {
				this.registerTouchArea(elements[i][j]);
			}
		}
	}
	
	/**
	 * Moves each live bullet one step, resolves hits, then passes el to THEEND. el becomes 1 when
	 * the list is empty, when moves are used up, or when a bullet dies. Each bullet still alive
	 * after its step sets el back to 0, so later bullets decide the final value.
	 */
	public void bulletTimePassed(TimerHandler pTimerHandler){
		// Speed is a ninth of a cell width, truncated; with 96 px cells, each tick moves a bullet
		// 10 px.
		int el = 0, veloc = (int)((widthEl / 3)/3);
		if(bullets.isEmpty())
			el = 1;
		for(BulletSprite bs : bullets){
			if(moves <= 0)
				el = 1;
			if(bs.alive){
				bs.setRotation(bs.getRotation() + 3);
				// id is the direction: 1 right, 2 left, 3 down, 4 up; the bullet also spins 3
				// degrees per tick.
				switch(bs.id){
				case 1:
					bs.setPosition(bs.getX() + veloc, bs.getY());
					break;
				case 2:
					bs.setPosition(bs.getX() - veloc, bs.getY());
					break;
				case 3:
					bs.setPosition(bs.getX(), bs.getY() + veloc);
					break;
				case 4:
					bs.setPosition(bs.getX(), bs.getY() - veloc);
					break;
				}
				// The bounds allow 50 px past the sides and top, but the bottom limit is 6/7 of
				// the height, so bullets vanish before reaching the bar. The break leaves the
				// whole bullet loop, so bullets later in the list are not moved this tick.
				if (bs.getX() > width +50 || bs.getX() < -50 || bs.getY() > height - height/7 || bs.getY() < -50) {
					this.detachChild(bs);
					bs.alive = false;
					el = 1;
					break;
				}
			}//Ruch
			if(bs.alive){
				// A bullet hits when its center is within half an element width of the element's
				// center. Cells with id 0 or below are skipped, so bullets pass over emptied
				// cells.
				for (int i = 0; i < n; i++) {
					boolean test = false;
					for (int j = 0; j < m; j++) {
						if(elements[i][j].id <= 0)
							continue;
						float cb = bs.getX() + bs.getWidth() / 2, cb2 = bs.getY() + bs.getHeight() / 2,
								cel = elements[i][j].getX() + elements[i][j].getWidth() / 2, cel2 = elements[i][j].getY() + elements[i][j].getHeight() / 2;
						if (Math.abs(Math.sqrt((cb - cel) * (cb - cel) + (cb2 - cel2) * (cb2 - cel2))) < elements[i][j].getWidth() / 2) {
							// Tile index below 16 excludes elements already in their burst frames,
							// so a bursting element does not absorb more bullets.
							if(elements[i][j].alive && elements[i][j].getCurrentTileIndex() < 16){
								// A hit spends one count just as a tap does, but costs no move.
								elements[i][j].id--;
								this.detachChild(bs);
								bs.alive = false;
								el = 1;
								if(elements[i][j].id <= 0){
									elements[i][j].animate(new long[]{100, 100, 100, 100}, 16, 19, false);
									menuTextureManager.hitA.play();
								}else{
									switch(elements[i][j].id){
									case 1:
					        			elements[i][j].animate(new long[]{2000, 200, 200, 200}, 12, 15, true);
					        			menuTextureManager.hitA.play();
					        			break;
					        		case 2:
					        			elements[i][j].animate(new long[]{2000, 200, 200, 200}, 8, 11, true);
					        			menuTextureManager.hitA.play();
					        			testZW2 = true;
					        			break;
					        		case 3:
					        			elements[i][j].animate(new long[]{2000, 200, 200, 200}, 4, 7, true);
					        			menuTextureManager.hitA.play();
					        			break;
					        		case 4:
					        			elements[i][j].animate(new long[]{2000, 200, 200, 200}, 4, 7, true);
					        			menuTextureManager.hitA.play();
					        			break;
									}
									// Nulling bs and setting test stops the column scan and skips
									// the el reset below. On a burst, bs stays set but is no
									// longer alive.
									bs = null;
									test = true;
									testZW2 = true;
								}//Strzal
							} else if(elements[i][j].id == 5){
								this.detachChild(bs);
								bs.alive = false;
								bs = null;
								test = true;
								el = 1;
							}
							//Kolizja: only the first element hit in this column is handled
							break;
						}
					}
					// Once a bullet has been consumed, the scan over the remaining columns stops.
					if(test)
						break;
				}
			}
			if(bs != null && bs.alive)
				el = 0;
		}//Wszstkie pociski
		
		this.THEEND(el);
	}
	
	/**
	 * Refreshes the moves text, steps bursting elements, turns finished bursts into bullets and
	 * checks for a win.
	 */
	public void elementTimePassed(TimerHandler pTimerHandler){
		movesLeft.setText(""+moves);
		if(!wlaczKlik && pTimerHandler.getTimerSecondsElapsed() > 2)
			wlaczKlik = true;
		endOfLvl = true;
		for (int i = 0; i < n; i++) {
			for (int j = 0; j < m; j++) {
				// Each tick advances the burst one frame through 16, 17 and 18. The break skips
				// the rest of the column, so only the first bursting element in a column advances
				// per tick.
				if(elements[i][j].getCurrentTileIndex() == 16){
					elements[i][j].setCurrentTileIndex(17);
					break;
				}
				if(elements[i][j].getCurrentTileIndex() == 17){
					elements[i][j].setCurrentTileIndex(18);
					break;
				}
				if(elements[i][j].getCurrentTileIndex() == 18){
					elements[i][j].setCurrentTileIndex(19);
					break;
				}
				// At frame 19 the element dies, leaves the scene and emits four bullets from its
				// center, one per direction id. Each bullet is 1/3.5 of the element width across,
				// so a 96 px cell gives bullets about 27.4 px square.
				if(elements[i][j].getCurrentTileIndex() >= 19 && elements[i][j].alive){
					elements[i][j].alive = false;
					this.detachChild(elements[i][j]);
					float wi = elements[i][j].getWidth()/3.5f;
					BulletSprite b1 = new BulletSprite(elements[i][j].getX() + elements[i][j].getWidth()/2 - (wi/2), 
							elements[i][j].getY() + elements[i][j].getHeight()/2 - (wi/2), 
							wi, 
							wi, 
							menuTextureManager.virus.clone(),
							1);
					BulletSprite b2 = new BulletSprite(elements[i][j].getX() + elements[i][j].getWidth()/2 - (wi/2), 
							elements[i][j].getY() + elements[i][j].getHeight()/2 - (wi/2), 
							wi, 
							wi, 
							menuTextureManager.virus.clone(),
							2);
					BulletSprite b3 = new BulletSprite(elements[i][j].getX() + elements[i][j].getWidth()/2 - (wi/2), 
							elements[i][j].getY() + elements[i][j].getHeight()/2 - (wi/2), 
							wi, 
							wi, 
							menuTextureManager.virus.clone(),
							3);
					BulletSprite b4 = new BulletSprite(elements[i][j].getX() + elements[i][j].getWidth()/2 - (wi/2), 
							elements[i][j].getY() + elements[i][j].getHeight()/2 - (wi/2), 
							wi, 
							wi, 
							menuTextureManager.virus.clone(),
							4);
					bullets.add(b1);
					bullets.add(b2);
					bullets.add(b3);
					bullets.add(b4);
					this.attachChild(b1);
					this.attachChild(b2);
					this.attachChild(b3);
					this.attachChild(b4);
					endOfLvl = false;
				}
				if(elements[i][j].alive)
					endOfLvl = true;
			}
		}
		
		// In this second pass, any element still alive forces endOfLvl true, so the win below
		// fires only on the tick the last live element emits its bullets.
		testZW2 = false;
    	for (int i = 0; i < n; i++) {
			for (int j = 0; j < m; j++) {
				if(elements[i][j].alive){
					endOfLvl = true;	
					testZW2 = true;
					break;
				}
			}
			if(testZW2)
				break;
		}
    	
    	// The next level is unlocked (value 1) if not already unlocked, or after the last level
    	// the first level of the next difficulty is. This level is then marked 2, everything is
    	// saved, and scene 4 is requested from the activity through act.OK.
    	if(!endOfLvl && !SaveState){
			//Wygrana
    		if(nr+1 < act.lvlTab[difficulty].length){
    			if(act.lvlTab[difficulty][nr+1] < 1){
    				act.lvlTab[difficulty][nr+1] = 1;
    			}
    		} else if(difficulty+1 < act.lvlTab.length){
    			if(act.lvlTab[difficulty+1][0] <= 0)
    				act.lvlTab[difficulty+1][0] = 1;
    		}
    		act.lvlTab[difficulty][nr] = 2;
    		act.saveState(act.lvlTab);
    		SaveState = true;
    		act.currentScene = 4;
    		act.iter = nr;
    		act.dif = difficulty;
    		act.OK = true;
		}
	}
	
	/**
	 * Marks and saves the level as won like the timer path, but builds a WinScene and sets it on
	 * the engine directly instead of going through act.OK.
	 */
	public void WinSce(){
		act.lvlTab[difficulty][nr] = 2;
		act.saveState(act.lvlTab);
		SaveState = true;
		act.scene = new WinScene(act, mEngine, nr, difficulty, menuTextureManager);
		mEngine.setScene(act.scene);
	}
	
	/**
	 * Checks only when el is 1; with el 0, endcount keeps its value. testZW ends true only if some
	 * bullet in the list is alive.
	 */
	public void THEEND(int el){
		if(el == 1){
			boolean testZW = false;
    		for (int i = 0; i < n; i++) {
    			for (int j = 0; j < m; j++) {
    				if(elements[i][j].alive)
    					testZW = false;
    			}
    		}
    		for(BulletSprite bs : bullets){
    			if(bs != null && bs.alive)
    				testZW = true;
    		}
    		// endcount resets whenever a bullet is live or moves remain, so this path needs 35
    		// uninterrupted quiet ticks.
    		if(!testZW && moves <= 0)
    			endcount++;
    		else
    			endcount = 0;
    		// Stops both timers so no further ticks run, then requests scene 5 with this level and
    		// difficulty.
    		if(endcount >= 35){
    			this.unregisterUpdateHandler(elementTimer);
    			this.unregisterUpdateHandler(bulletTimer);
    			act.currentScene = 5;
    			act.iter = nr;
    			act.dif = difficulty;
    			act.OK = true;
    		}
		}//El
	}
	
	/**
	 * Shows the loading sprite and asks the activity for scene 2 through act.OK.
	 */
	public void ReturnClick(){
		act.loadSpr.setVisible(true);
		act.currentScene = 2;
		act.OK = true;
	}
	
}
