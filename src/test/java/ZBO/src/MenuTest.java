/*
 * Drives the main menu, the episode screen and the level menu by taps, checking the credits
 * overlay, exiting, the page each episode opens on, and that the ad view shows on menus and is
 * gone during play. loadedTextures reads TextureManager's private loaded set by reflection, so
 * texture counts before and after a game can be compared.
 */
package ZBO.src;

import static org.junit.Assert.*;

import android.view.View;

import java.lang.reflect.Field;
import java.util.Set;

import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.opengl.texture.TextureManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The main menu, the episodes and the ad banner. */
@RunWith(RobolectricTestRunner.class)
public class MenuTest
{
	@Test
	public void mainMenuShowsAndHidesCreditsThenExits()
	{
		Player p = new Player();
		ms2 menu = (ms2) p.scene();
		p.tap(menu.creditsB);
		assertTrue(menu.CreditsSpr.isVisible());
		// The buttons under the credits take no touch.
		p.tap(menu.exitB);
		p.tap(menu.playB);
		assertFalse(p.act.isFinishing());
		assertSame(menu, p.scene());
		p.tap(menu.backSpr);
		assertFalse(menu.CreditsSpr.isVisible());
		// With the credits hidden, Exit works again and finishes the activity.
		p.tap(menu.exitB);
		assertTrue(p.act.isFinishing());
	}

	@Test
	public void playOpensTheEpisodesAndReturnGoesBack()
	{
		Player p = new Player();
		p.tap(((ms2) p.scene()).playB);
		p.tap(((dif2) p.scene()).returnB);
		assertTrue(p.scene() instanceof ms2);
	}

	@Test
	public void eachEpisodeOpensOnThePageOfItsFirstOpenLevel() throws Exception
	{
		// Episode 1: level 0 open; episode 2: 0 to 44 finished, 45 open; episode 3: only 99 open.
		Player.writeFile("pdat.txt", "1" + "0".repeat(99) + "\n" + "2".repeat(45) + "1" + "0".repeat(54) + "\n"
				+ "0".repeat(99) + "1\n");
		Player p = new Player();
		p.tap(((ms2) p.scene()).playB);
		// Pages hold 20 levels, so first open level 0 lies on page 0, 45 on page 40 and 99 on page
		// 80.
		String[] firstShown = {"0", "40", "80"};
		for (int episode = 0; episode < 3; episode++)
		{
			dif2 episodes = (dif2) p.scene();
			AnimatedSprite[] buttons = {episodes.episode1B, episodes.episode2B, episodes.episode3B};
			p.tap(buttons[episode]);
			levelChoseMenu levels = (levelChoseMenu) p.scene();
			assertEquals(episode, levels.difficulty);
			assertEquals(firstShown[episode], levels.levelTxt[0][0].getText());
			// returnS leads back to the episode screen, ready for the next episode's button.
			p.tap(levels.returnS);
		}
	}

	@Test
	public void adShowsOnMenusAndHidesDuringPlayWhoseTexturesAreReleasedAfter() throws Exception
	{
		Player p = new Player();
		View ad = p.act.findViewById(R.id.adView);
		assertEquals(View.VISIBLE, ad.getVisibility());
		levelChoseMenu levels = p.levelMenu();
		// Counted on the level menu, before a game loads the play textures.
		int menuTextures = loadedTextures(p);
		p.tap(levels.levelB[0][0]);
		assertTrue(p.scene() instanceof GameScene);
		assertEquals(View.GONE, ad.getVisibility());
		p.tap(((GameScene) p.scene()).returnB);
		assertTrue(p.scene() instanceof levelChoseMenu);
		assertEquals(View.VISIBLE, ad.getVisibility());
		// Equal counts mean the textures a game loads are all unloaded on return.
		assertEquals(menuTextures, loadedTextures(p));
	}

	private static int loadedTextures(Player p) throws Exception
	{
		// If the field is renamed, getDeclaredField throws NoSuchFieldException and the test
		// fails.
		Field loaded = TextureManager.class.getDeclaredField("loaded");
		loaded.setAccessible(true);
		return ((Set<?>) loaded.get(p.act.mEngine.getTextureManager())).size();
	}
}
