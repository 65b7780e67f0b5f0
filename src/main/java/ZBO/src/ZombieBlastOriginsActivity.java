/*
 * Runs the game's Android activity: it sizes the engine to the display, reads level progress and
 * two hint strings from private files, shows a start image and then drives every screen change
 * from a repeating timer. Screen changes go through shared fields: a scene or the back key sets
 * currentScene and raises OK, and updaterM builds the matching scene, clears OK and swaps texture
 * sets when moving between menus and play. saveState, loadState and saveDate rewrite the same
 * files that loadUserData reads at start.
 */
package ZBO.src;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.Display;
import android.view.KeyEvent;

import com.google.ads.AdView;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.PrintStream;

import org.anddev.andengine.audio.music.Music;
import org.anddev.andengine.audio.music.MusicFactory;
import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.handler.timer.ITimerCallback;
import org.anddev.andengine.engine.handler.timer.TimerHandler;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.background.ColorBackground;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.opengl.texture.Texture;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TextureRegionFactory;
import org.anddev.andengine.ui.activity.LayoutGameActivity;

public class ZombieBlastOriginsActivity extends  LayoutGameActivity
{
	
    TextureRegion TRload;
    Texture Tload ;  
	public MenuTextureManager msm;
    private Camera mCamera;
    public static Music introS;	
	public Scene scene;
	public String dataHint = "";
	/**
	 * Raised to request a screen change to currentScene; updaterM clears it once the new scene is
	 * built.
	 */
	public boolean OK = false;  
	/**
	 * Level index within the chosen difficulty, passed to the level menu, Levels and the game, win
	 * and lose scenes.
	 */
	public int iter = 0;
	/**
	 * Selects the lvlTab row and the Levels set.
	 */
	public int dif = 0;
	/**
	 * Set by the scenes as they are built (dif2 sets 1); updaterM checks it to decide whether
	 * textures must be swapped (above 2 in case 2, exactly 2 in case 3).
	 */
	public int prevScene = 0;
	/**
	 * Screen state read by updaterM: 0 ms2, 1 dif2, 2 levelChoseMenu, 3 GameScene, 4 WinScene, 5
	 * LoseScene.
	 */
	public int currentScene = 0;
	/**
	 * Set by onLoadScene so the first timer tick loads the menu textures and opens the main menu.
	 */
	boolean startLoadT = false;
	private TextureRegion Starttr;
	private Sprite poczatekSpr;
	public ScreenAdvertisement sam;
	GameScene gameScene;
	TimerHandler mainUpdater;
	/**
	 * Level progress, one row per difficulty with 100 entries each, stored as one digit character
	 * per entry in pdat.txt; dif2 starts at the first entry equal to 1 in a row.
	 */
	int [][]lvlTab;
	Sprite loadSpr;
	public String dataHintD;
	public AdView adView;
	public Engine mEngine;
	
	@Override
	protected int getLayoutID() 
	{ 
		return R.layout.main; 
	} 
	@Override 
	protected int getRenderSurfaceViewID() 
	{ 
		return R.id.xmllayoutexample_rendersurfaceview; 
	} 
	
	@Override
	public Engine onLoadEngine() 
	{
		Display display = getWindowManager().getDefaultDisplay();
		
		int w = display.getWidth();
		int h = display.getHeight();
		
		// Progress is read before the engine exists, so lvlTab and the hint strings are ready for
		// the first scene.
		loadUserData();
		mCamera = new Camera(0, 0, w,h);
		
		// The camera and resolution policy use the display's own pixel size, in portrait.
		mEngine = new Engine(new EngineOptions(true,EngineOptions.ScreenOrientation.PORTRAIT,new RatioResolutionPolicy(w,h), mCamera).setNeedsMusic(true).setNeedsSound(true));
			return mEngine;
	}
	
	void loadUserData()
	{
		// Start from all zeros so entries have a value even if the read below fails part way.
		lvlTab = new int[3][100];
		for(int j = 0;j<3;j++)
		{
			for(int f = 0;f<100;f++)
			{
				lvlTab[j][f] = 0;
			}
		}
		FileInputStream fIn;
		try
		{
			 fIn = openFileInput("pdat.txt");

			 DataInputStream in = new DataInputStream(fIn);
			
		for(int j = 0;j<3;j++)
		{
			String linia = in.readLine();
			for(int f = 0;f<100;f++)
			{
				// Each character is a digit; subtracting 48, the code of '0', turns '3' into 3. A
				// missing file, a missing line (null) or a line shorter than 100 characters throws
				// and lands in the catch below.
				lvlTab[j][f] = linia.charAt(f)-48;
			}		
		}
		 in.close();
		 fIn.close();
		}
		catch(Exception e)
		{	
			try	
			{
				// Any read failure rewrites the file with defaults: every entry 0 except row 0
				// entry 0, which is 1, so the first difficulty has a starting level.
				FileOutputStream fout = openFileOutput("pdat.txt",MODE_PRIVATE);
				 DataOutputStream out = new DataOutputStream ( fout ) ;
				 
				 for(int j = 0;j<3;j++)
					{
					String s = "";
					
						for(int f = 0;f<100;f++)
						{
							lvlTab[j][f] = 0;
							
							if(j==0&&f==0)lvlTab[j][f] = 1;
								s+=lvlTab[j][f];
						}	
						// Each row goes out as its own line through a PrintStream on the same
						// stream.
						new PrintStream(fout).println(s);			
					}
				 
				 fout.flush ( ) ;
				 fout.close ( ) ;
			}
			catch (IOException e2)
			{
				
				// Fallback when that write fails: the same three lines are built into one string
				// and written through a writer; a failure here is ignored and the in-memory
				// defaults stay.
				try
				{
					FileOutputStream fOut = openFileOutput("pdat.txt",MODE_PRIVATE);
					OutputStreamWriter osw = new OutputStreamWriter(fOut); 

					String s = "";
					
					 for(int j = 0;j<3;j++)
						{
						
							for(int f = 0;f<100;f++)
							{
								lvlTab[j][f] = 0;
								
								if(j==0&&f==0)lvlTab[j][f] = 1;
									s+=lvlTab[j][f];
							}	
							s+="\n";
						}

					osw.write(s);			
					osw.close();
					fOut.close();
				}
				catch (Exception e5)
				{
				}
			}
		}	
		
		
		try
		{
			 fIn = openFileInput("pdatT.txt");

			 DataInputStream in = new DataInputStream(fIn);
			
			
			String linia = in.readLine();
			String linia2 = in.readLine();
			
			// An empty first line resets both hints to "00"; otherwise the first line goes to
			// dataHint and the second to dataHintD, the layout saveDate writes. An empty file
			// gives null lines and takes the else branch.
			if("".equals(linia))
			{
				dataHintD = "00";
				dataHint = "00";
			}
			else
			{
				dataHintD = linia2;
				dataHint = linia;
			}
			
		 in.close();
		 fIn.close();
		}
		catch(Exception e)
		{	
			try
			{
				// Missing or unreadable file: write the default two lines and use "00" for both
				// hints.
				FileOutputStream fOut = openFileOutput("pdatT.txt",MODE_PRIVATE);
				OutputStreamWriter osw = new OutputStreamWriter(fOut); 

				String s = "00\n00" ;
				dataHint = "00";
				 dataHintD = "00";
					 
				osw.write(s);			
				osw.close();
				fOut.close();
			}
			catch (Exception e5)
			{
				e5.printStackTrace(); 					
			}
		}	
		
		
	}
	
	public void saveState(int [][]lvlTab1)
	{

		
		// Keeps the caller's array itself, so later changes the caller makes to it are seen here
		// too.
		lvlTab = lvlTab1;
	
		String s = "";
		// Write errors are ignored; the in-memory table still holds the new values.
		try
		{
		FileOutputStream fOut = openFileOutput("pdat.txt",MODE_PRIVATE);
		OutputStreamWriter osw = new OutputStreamWriter(fOut); 

		
		 for(int j = 0;j<3;j++)
			{
			
				for(int f = 0;f<100;f++)
				{
					// Each value is appended in decimal, while loading reads one character per
					// entry, so only values 0 to 9 read back unchanged.
					s+=lvlTab[j][f];
				}	
				s+="\n";
			}


		osw.write(s);			
		osw.close();
		fOut.close();
		}
		catch (Exception e5)
		{
		}
		
	}
	
	public void loadState()
	{
	FileInputStream fIn;
	try
	{
		 // Rereads pdat.txt into the existing lvlTab; on an error, entries read before it keep
		 // their new values and the rest keep their old ones.
		 fIn = openFileInput("pdat.txt");

		 DataInputStream in = new DataInputStream(fIn);
		
	for(int j = 0;j<3;j++)
	{
		String linia = in.readLine();
		for(int f = 0;f<100;f++)
		{
			lvlTab[j][f] = linia.charAt(f)-48;
		}		
	}
	 in.close();
	 fIn.close();
	}
	catch(Exception e)
	{	
		
	}
	}
	
	public void saveDate(String hour,String day)
	{
		 try
		{
			FileOutputStream fOut = openFileOutput("pdatT.txt",MODE_PRIVATE);
			OutputStreamWriter osw = new OutputStreamWriter(fOut); 
			// Same two-line layout loadUserData reads back: hour becomes dataHint, day becomes
			// dataHintD.
			String s = hour+"\n"+day;

			osw.write(s);			
			osw.close();
			fOut.close();
		}
		catch (Exception e5)
		{
			e5.printStackTrace(); 					
		}
	}
	
	@Override
	public void onLoadResources() 
	{
		Tload = new Texture(1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		
		// Both images share one 1024x1024 texture; the start image is placed at x 512, beside the
		// loading image at 0,0.
		TRload = TextureRegionFactory.createFromAsset(Tload, this, "loading.png", 0, 0);
		

		Starttr = TextureRegionFactory.createFromAsset(Tload,this, "poczatek.png", 512, 0);
		mEngine.getTextureManager().loadTexture(Tload);
		
		// Both sprites are stretched to the full camera size.
		poczatekSpr  = new Sprite(0,0,mEngine.getCamera().getWidth(),mEngine.getCamera().getHeight(),Starttr);
			loadSpr  = new Sprite(0,0,mEngine.getCamera().getWidth(),mEngine.getCamera().getHeight(),TRload);

		loadMusic();
	
		sam = new ScreenAdvertisement(this,R.id.adView);
		ShowAd();
		
		// Sound and music start at half their master volume; the volume keys double or halve from
		// there.
		mEngine.getSoundManager().setMasterVolume(mEngine.getSoundManager().getMasterVolume()/2);
		mEngine.getMusicManager().setMasterVolume(mEngine.getMusicManager().getMasterVolume()/2);
		// Repeats every 0.05 s, so updaterM runs about twenty times a second and a raised OK is
		// acted on within one tick.
		mainUpdater = new TimerHandler(0.05f,true,new ITimerCallback()
		{
			@Override
			public void onTimePassed(TimerHandler pTimerHandler) 
			{
			updaterM();
			}
		});
		mEngine.registerUpdateHandler(mainUpdater);
	}
	
	public void hideAd()
	{
		sam.hideAdvertisement();
	}
	public void ShowAd()
	{
		sam.showAdvertisement();
	}
	@Override
	public Scene onLoadScene() 
	{
		
            this.scene = new Scene();
            scene.attachChild(poczatekSpr);
            
            // Only the start image is shown here; menu textures load on the first updaterM tick
            // after this.
            startLoadT = true;

           
            return scene;
		
	}
	
	void loadMusic()
	{
		try
		{		
		// Looping background track kept in a static field; it is set to null if the asset can't be
		// opened.
		introS = MusicFactory.createMusicFromAsset(mEngine.getMusicManager(),this, "gra.ogg");
		introS.setLooping(true);
		}
		catch (IOException e) {introS = null; }
	}
		
	
	@Override
	public void onLoadComplete() 
	{
            
			
			
	}
	public boolean conTest()
	{
	try
		{
		 ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
			
		      NetworkInfo netInfo = cm.getActiveNetworkInfo();
		      // True only with an active, connected network; any exception counts as no
		      // connection.
		      if (netInfo != null && netInfo.isConnected()) 
		      {
		         return true;
		      }
	}
	catch (Exception e) {e.printStackTrace();}
	
	 	return false;
	}

	
	public void updaterM()
	{
		if(startLoadT == true)
		{
			// One-time start: load menu textures, open the main menu, then clear the flag so this
			// runs once.
			msm =new  MenuTextureManager(mEngine,this);
			msm.menuTextures(this, mEngine);
			mEngine.setScene(new ms2(mEngine,this,msm));
			startLoadT = false;
		}
		
		if(OK == true)
		{
			try
			{
				// The ad is shown on every screen change; only the switch to play in case 3 hides
				// it again.
				ShowAd();
			}
			catch (Exception e) {e.printStackTrace();}

			switch(currentScene)
			{
			
			case 0:
			{
				this.scene = new ms2(mEngine,this,msm);
				mEngine.setScene(this.scene);
				OK = false;
			}
			
			break;
			
			case 1:
			{
				this.scene = new dif2(mEngine,this,msm);
				mEngine.setScene(this.scene);
				OK = false;
			}
			
			break;
			
			case 2:
			{
				// A previous scene of 2 or less means menu textures are already loaded; otherwise
				// the in-game textures are swapped out for menu ones first.
				if(prevScene<=2)
				{
				this.scene = new levelChoseMenu(mEngine,this,lvlTab,dif, iter,msm);
				mEngine.setScene(this.scene);
				OK = false;
				}
				else
				{
					 // The loading image goes on the old scene, then an empty coloured scene is
					 // shown while textures are unloaded and reloaded; the background is set on
					 // that new empty scene.
					 scene.attachChild(loadSpr);
					this.scene =  new Scene();
					
					mEngine.setScene(this.scene);
					scene.setBackground(new ColorBackground(1.0f, 0.6274f, 0.8784f));
					msm.unloadInGameTextures(mEngine);
					msm.menuTextures(this, mEngine);
					this.scene = new levelChoseMenu(mEngine,this,lvlTab,dif, iter,msm);
					mEngine.setScene(this.scene);
					OK = false;
				}
			}
			
			break;
			
			case 3:
			{
				//GameScene
				if(prevScene==2)
				{
					this.scene =  new Scene();
					mEngine.setScene(this.scene);
					scene.setBackground(new ColorBackground(1.0f, 0.6274f, 0.8784f));
					msm.unloadMenuTextures(mEngine);
					msm.inGameTexture(this, mEngine);
					Levels lv = new Levels(dif);
					gameScene = new GameScene(mEngine,this,lv.lvlsE.get(iter),lv.movesE[iter],iter,dif,msm);
		    		
		    		mEngine.setScene(gameScene);
		    		OK = false;
				}
				else
				{
		    		OK = false;
		    		
		    		// Any other previous scene keeps the loaded in-game textures. If iter has run
		    		// past the last level it is stepped back one, so with 30 levels an iter of 30
		    		// becomes 29.
		    		Levels lv = new Levels(dif);
		    		
		    		if(iter>=lv.lvlsE.size())
		    		{
		    			iter--;
		    		}
		    		gameScene = new GameScene(mEngine,this,lv.lvlsE.get(iter),lv.movesE[iter],iter,dif,msm);
		    		
		    		mEngine.setScene(gameScene);
				}
				try
				{
					hideAd();
				}
				catch (Exception e) {e.printStackTrace();}

			}
			
			break;
			
			case 4:
			{
				this.scene = new WinScene(this, mEngine,iter,dif,msm);
				mEngine.setScene(this.scene);
				OK = false;
				// Win and lose scenes play their sound right after being shown.
				msm.winSound.play();
				
			}
			
			break;
			
			case 5:
			{
				this.scene = new LoseScene(this, mEngine,iter,dif,msm);
				mEngine.setScene(this.scene);
				OK = false;
				msm.loseSound.play();
			}
			
			break;
			}	
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) 
	{
	    switch(keyCode)
	    {
	    case KeyEvent.KEYCODE_BACK:
	    		// From play, win or lose, back returns to the level menu and puts the loading
	    		// image over the current scene and the game scene while textures are swapped; from
	    		// the level menu it goes to difficulty choice, from there to the main menu, and on
	    		// the main menu it does nothing.
	    		if(currentScene == 3 ||currentScene == 4 ||currentScene == 5)
	    		{
	    			currentScene = 2;
		    		scene.attachChild(loadSpr);
		    		gameScene.attachChild(loadSpr);
	    			OK = true;
				}
				else
				if(currentScene == 2)
				{
					currentScene = 1;
					OK = true;
				}
				else if(currentScene == 1)
				{
					currentScene = 0;
					OK = true;
				}
	    	break;
	    case KeyEvent.KEYCODE_VOLUME_UP:
	    	try
	    	{
	    	// Volume keys double or halve both master volumes; any failure is ignored.
	    	mEngine.getSoundManager().setMasterVolume(mEngine.getSoundManager().getMasterVolume()*2);
			mEngine.getMusicManager().setMasterVolume(mEngine.getMusicManager().getMasterVolume()*2);
	    	}
	    	catch (Exception e) {}
	    	break;
	    case KeyEvent.KEYCODE_VOLUME_DOWN:
	    	try
	    	{
	    	mEngine.getSoundManager().setMasterVolume(mEngine.getSoundManager().getMasterVolume()/2);
			mEngine.getMusicManager().setMasterVolume(mEngine.getMusicManager().getMasterVolume()/2);
	    	}
	    	catch (Exception e) {}
	    	break;
	    
	    }
		// Every key is reported as handled, so the system never acts on back or volume presses
		// itself.
		return true;
	}
}
