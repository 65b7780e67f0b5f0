/*
 * Prepares and releases the textures, fonts and sounds the scenes draw with, in two independent
 * sets. The menu set is built by menuTextures and freed by unloadMenuTextures; the in-game set is
 * built by inGameTexture and freed by unloadInGameTextures. The constructor does nothing, so each
 * region, font and sound field stays null until its load method has run. Both load methods follow
 * one order: create the atlas Textures, cut regions out of them from asset images at fixed pixel
 * offsets, then hand the Textures and Fonts to the engine's managers. Scenes read the public
 * fields directly, as LoseScene does with backgroundT3, againBT and popUpTR.
 */
package ZBO.src;

import android.graphics.Color;
import android.graphics.Typeface;

import java.io.IOException;

import org.anddev.andengine.audio.sound.Sound;
import org.anddev.andengine.audio.sound.SoundFactory;
import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.texture.Texture;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TextureRegionFactory;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class MenuTextureManager
{
	 /**
	  * Both arguments are ignored; loading happens only through menuTextures and inGameTexture.
	  */
	 public MenuTextureManager(Engine eng ,ZombieBlastOriginsActivity act )
	 { 
	 }

	 public void menuTextures(ZombieBlastOriginsActivity act , Engine mEngine)	
{	
	// Each region cut below must fit inside its atlas at its offset without overlapping another
	// region in the same atlas.
	aniMenuTexture = new Texture(1024, 1024, TextureOptions.BILINEAR);
		backT = new Texture(512 , 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		 backT2 = new Texture(512 , 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		 backT4 = new Texture(512 , 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		backT5 = new Texture(512 , 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		mFontTexture = new Texture(256 , 256, 
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		menuTexture = new Texture(1024 , 512, 
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		creditsT = new Texture(512 , 1024, 
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		
	// Each menu background gets its own 512x1024 atlas and is placed at (0, 0).
	backgroundT = TextureRegionFactory.createFromAsset(this.backT , act,
			"Ekran.png",
			0, 0);
	backgroundT2 = TextureRegionFactory.createFromAsset(this.backT2, act, "EkranWyborDzien.png", 0, 0);
	backgroundT4 = TextureRegionFactory.createFromAsset(this.backT4, act, "EkranWyborRano.png", 0, 0);
	backgroundT5 = TextureRegionFactory.createFromAsset(this.backT5, act, "EkranWyborNoc.png", 0, 0);
	creditsTR = TextureRegionFactory.createFromAsset(creditsT, act, "EkranCredits.png", 0, 0);
	
	 // The last two arguments are columns and rows, so 1, 2 splits each button image into two
	 // vertically stacked tiles, the ones LoseScene switches between with setCurrentTileIndex 0
	 // and 1.
	 playButtonT = TextureRegionFactory.createTiledFromAsset(this.aniMenuTexture, 
			act, "AniButtonPlay.png", 
			0, 0, 
			1, 2);
	 // Buttons in aniMenuTexture run down the left column at y 0, 238, 468 and 699, then continue
	 // in a second column from x 308. Each offset must clear the height of the image above it.
	 creditsButtonT = TextureRegionFactory.createTiledFromAsset(this.aniMenuTexture, act
			, "AniButtonCredits.png", 0, 238, 1, 2);
	 exitButtonT = TextureRegionFactory.createTiledFromAsset(aniMenuTexture, act,
			 "AniButtonExit.png", 0, 468, 1, 2);
	 E1ButtonT = TextureRegionFactory.createTiledFromAsset(aniMenuTexture, act, 
			 "AniButtonEpisodeA.png", 0, 699, 1, 2);
	 E2ButtonT = 
			 TextureRegionFactory.createTiledFromAsset(aniMenuTexture, act, 
					 "AniButtonEpisodeB.png", 308, 0, 1, 2);
	 E3ButtonT = TextureRegionFactory.createTiledFromAsset(aniMenuTexture, act,
			 "AniButtonEpisodeC.png", 311, 236, 1, 2);
	 // goLeftTR uses 2 columns and 1 row, so its two tiles sit side by side.
	 goLeftTR = TextureRegionFactory.createTiledFromAsset(aniMenuTexture, act,
			 "AniButtonStrzalka.png", 293, 471, 2, 1);
	 
	 // menuTexture is 1024x512. The tiled back button takes the right half from x 512. The left
	 // half holds the plain back button at the top, the logo from y 67, and the three level
	 // windows on one row at y 381, 68 pixels apart.
	 returnButtonT = TextureRegionFactory.createTiledFromAsset(menuTexture, act, "AniButtonBack.png", 512, 0, 1, 2);
	 returnButtonT3 = TextureRegionFactory.createFromAsset(menuTexture, act, "ButtonBack.png", 0, 0);
	 levelfinishT = TextureRegionFactory.createFromAsset
			 (menuTexture, act, "WindowUnlocked.png", 136, 381);
		levelOpenT = TextureRegionFactory.createFromAsset(menuTexture, act, "WindowNow.png",
				68, 381);
		levelLockT = TextureRegionFactory.createFromAsset(menuTexture, act, "WindowLocked.png", 0, 381);
	 logoTR = TextureRegionFactory.createFromAsset(menuTexture, act, "logo.png",
			 0, 67);
	
	// Font size scales with the camera; a 480-wide camera gives 480 / 23, about 20.9.
	mFont = new Font(mFontTexture, Typeface.create(Typeface.DEFAULT, Typeface.BOLD), 
			(mEngine.getCamera().getWidth() / 23), true, Color.BLACK);
	
	// The regions made above draw from these Textures once they are loaded here. The font needs
	// both its texture loaded and itself loaded through the font manager.
	mEngine.getTextureManager().loadTexture(this.backT);
	mEngine.getTextureManager().loadTexture(this.backT2);
	mEngine.getTextureManager().loadTexture(this.backT4);
	mEngine.getTextureManager().loadTexture(this.backT5);
	mEngine.getTextureManager().loadTexture(this.creditsT);
	mEngine.getTextureManager().loadTexture(this.aniMenuTexture);
	mEngine.getTextureManager().loadTexture(mFontTexture);
	mEngine.getTextureManager().loadTexture(menuTexture);
	mEngine.getFontManager().loadFont(mFont);
	
		
}

	 /**
	  * Unloads the same eight Textures that menuTextures loads. Calling menuTextures again creates
	  * new Textures and regions rather than reusing these.
	  */
	 public void unloadMenuTextures(Engine mEngine)
	 {
		mEngine.getTextureManager().unloadTexture(this.backT);
		mEngine.getTextureManager().unloadTexture(this.backT2);
		mEngine.getTextureManager().unloadTexture(this.backT4);
		mEngine.getTextureManager().unloadTexture(this.backT5);
		mEngine.getTextureManager().unloadTexture(this.creditsT);
		mEngine.getTextureManager().unloadTexture(this.aniMenuTexture);
		mEngine.getTextureManager().unloadTexture(mFontTexture);
		mEngine.getTextureManager().unloadTexture(menuTexture);
		
	 }
	 
	 public Texture aniMenuTexture ;
	 public Texture backT2 ;
	 public Texture backT ;
	 public Texture backT4 ;
	 public Texture backT5 ;
	 public Texture mFontTexture ;
	 public Texture menuTexture ;
	 public Texture creditsT ;
	 

		public TextureRegion backgroundT;
		public TextureRegion backgroundT2;
		public TextureRegion backgroundT4;
		public TextureRegion backgroundT5;
		public TextureRegion creditsTR;
		
		public TiledTextureRegion playButtonT;
		public TiledTextureRegion creditsButtonT;
		public TiledTextureRegion exitButtonT;
		public TiledTextureRegion E1ButtonT;
		public TiledTextureRegion E2ButtonT;
		public TiledTextureRegion E3ButtonT;
		public TiledTextureRegion goLeftTR;
		
		
		public  Font mFont;
		
		
		public TextureRegion levelfinishT ;
		public TextureRegion levelOpenT ;
		public TextureRegion levelLockT ;
		public TextureRegion logoTR ;
		/**
		 * Declared among the menu regions, but filled by inGameTexture from aniMenuTexture2.
		 */
		public TextureRegion bmenuButtonTr ;
		public TiledTextureRegion returnButtonT ;
		public TextureRegion returnButtonT3 ;
		
		
		// Ingame texture
		public Texture miscTextureA ;
		public Texture miscTextureB ;
		public Texture elementTexture ;
		
		public Texture backT3 ;
		public Texture backT6 ;
		public Texture backT7 ;
		
		
		public Texture aniMenuTexture2 ;
		
		
		public TextureRegion backgroundT3;
		public TextureRegion backgroundT6;
		public TextureRegion backgroundT7;
	 
	 	
	 	
		public TiledTextureRegion tiledRegion ;
		
		public TiledTextureRegion menuBT ;
		public TiledTextureRegion nextBT ;
		public TiledTextureRegion againBT ;
		
		public TextureRegion virus ;
		public TextureRegion winST ;
		public TextureRegion loseST ;
		
		public TextureRegion returnButtonT2 ;
		
		public TextureRegion hintButTR ;
		
		public TextureRegion congratsTR ;
		public TextureRegion popUpTR ;
		
		
		public Sound hitA;
		public Sound loseSound;
		public Sound winSound;
		
		public Font mFont2;
		
		public Texture mFontTexture2 ;
		
		/**
		 * Package-private, unlike the other textures; it backs mFont3, the font LoseScene uses for
		 * its hint text.
		 */
		Texture fontTexture    ;
		public Font mFont3;
		
		public void inGameTexture(ZombieBlastOriginsActivity act , Engine mEngine)
		{
			 // aniMenuTexture2 packs the menu, next and retry buttons at x 0 and 215 and y 0 and
			 // 165, and the return button at (215, 166). MenuDolne.png sits at y 330, Kulka.png at
			 // y 445, and the lose and win screens are in a column from x 481.
			 aniMenuTexture2 = new Texture(1024, 1024, 
		    		TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			 elementTexture = new Texture(512, 1024, 
					 TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			 miscTextureA = new Texture(512, 1024, 
					 TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			 miscTextureB = new Texture(512, 1024, 
					 TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			 backT3 = new Texture(512, 1024, 
					 TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			 backT6 = new Texture(512, 1024, 
					 TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			 backT7 = new Texture(512, 1024, 
					 TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			 
			backgroundT3 = TextureRegionFactory.createFromAsset(this.backT3 
					, act, "EkranPodDzien.png", 0, 0);
			backgroundT6 = TextureRegionFactory.createFromAsset(this.backT6 , 
					act, "EkranPodRano.png", 0, 0);
			backgroundT7 = TextureRegionFactory.createFromAsset(this.backT7, 
					act, "EkranPodNoc.png", 0, 0);
			
			// 4 columns by 8 rows gives 32 tiles from one image.
			tiledRegion = TextureRegionFactory.createTiledFromAsset(elementTexture, 
					act, "babelki.png", 0, 0, 4, 8);
			
			menuBT = TextureRegionFactory.
					createTiledFromAsset(aniMenuTexture2, act,
							"AniButtonMenu.png", 0, 0, 1, 2);
			nextBT = TextureRegionFactory.createTiledFromAsset(aniMenuTexture2, act, "AniButtonNext.png", 215, 0, 1, 2);
			
			againBT = TextureRegionFactory.createTiledFromAsset(aniMenuTexture2, act, "AniButtonRetry.png", 0, 165, 1, 2);
			
			bmenuButtonTr = TextureRegionFactory.createFromAsset(
					this.aniMenuTexture2, act, "MenuDolne.png", 0, 330);
			virus = TextureRegionFactory.createFromAsset(aniMenuTexture2, act, "Kulka.png", 0, 445);
			loseST = TextureRegionFactory.createFromAsset(aniMenuTexture2, act, "LoseScreen.png", 481, 0);
			winST = 
					TextureRegionFactory.createFromAsset(aniMenuTexture2, act, "WinScreen.png", 481, 506);
			returnButtonT2 = TextureRegionFactory.createFromAsset(aniMenuTexture2, act, "ButtonBack.png", 215, 166);
			// miscTextureA stacks the hint button at the top and the congratulations screen from y
			// 69, while the popup background has miscTextureB to itself.
			hintButTR = TextureRegionFactory.createFromAsset(miscTextureA, act, "ButtonHint.png", 0, 0);
			congratsTR = TextureRegionFactory.createFromAsset(miscTextureA, act, "EkranCongrats.png", 0, 69);
			popUpTR = TextureRegionFactory.createFromAsset(miscTextureB, act, "EkranPopUp.png", 0, 0);
		mFontTexture2 = new Texture(256, 256, 
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			 // With a 480-wide camera, mFont2 is about 36.9 and mFont3 is 30, both larger than the
			 // menu font at width / 23.
			 mFont2 = new Font(mFontTexture2, Typeface.create(Typeface.DEFAULT, Typeface.BOLD), 
						(mEngine.getCamera().getWidth() / 13), true, Color.BLACK);
			 fontTexture = new Texture(256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			 mFont3 = new Font(fontTexture, Typeface.create(Typeface.DEFAULT,
					 Typeface.BOLD), (mEngine.getCamera().getWidth() / 16), true, Color.BLACK);
			 
			 // Each sound is created in its own try, so a failing asset leaves only that Sound
			 // field null while the others still load.
			 try {
					this.hitA = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), act, "zombieHitA.ogg");
				} catch (IllegalStateException e) {
					e.printStackTrace();
				} catch (IOException e) {
					
				}
			 
			 try {
					this.loseSound = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), act, "fail.ogg");
				} catch (IllegalStateException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}
			 try {
				 this.winSound = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), act, "Tada.ogg");
			} catch (IllegalStateException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
			
			
			// The nine in-game Textures and both fonts are handed to the engine only after every
			// region has been cut.
			mEngine.getTextureManager().loadTexture(miscTextureA);
			mEngine.getTextureManager().loadTexture(miscTextureB);
			mEngine.getTextureManager().loadTexture(elementTexture);
			mEngine.getTextureManager().loadTexture(backT3);
			mEngine.getTextureManager().loadTexture(backT6);
			mEngine.getTextureManager().loadTexture(backT7);
			mEngine.getTextureManager().loadTexture(aniMenuTexture2);
			mEngine.getTextureManager().loadTexture(mFontTexture2);
			mEngine.getTextureManager().loadTexture(fontTexture);
			mEngine.getFontManager().loadFont(mFont2);
			mEngine.getFontManager().loadFont(mFont3);
			
		}
		
		/**
		 * Package-private. It unloads the same nine Textures that inGameTexture loads; the Sound
		 * and Font fields keep their references.
		 */
		void unloadInGameTextures(Engine mEngine)
		{
			mEngine.getTextureManager().unloadTexture(elementTexture);
			mEngine.getTextureManager().unloadTexture(backT3);
			mEngine.getTextureManager().unloadTexture(aniMenuTexture2);
			mEngine.getTextureManager().unloadTexture(mFontTexture2);
			mEngine.getTextureManager().unloadTexture(miscTextureA);
			mEngine.getTextureManager().unloadTexture(miscTextureB);
			mEngine.getTextureManager().unloadTexture(backT6);
			mEngine.getTextureManager().unloadTexture(backT7);
			mEngine.getTextureManager().unloadTexture(fontTexture);
		}



}
