/*
 * Sends key presses through Player.key and checks where Back leads from each scene and how the
 * volume keys change the engine's two master volumes.
 */
package ZBO.src;

import static org.junit.Assert.*;

import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The Back and volume keys. */
@RunWith(RobolectricTestRunner.class)
public class KeysTest
{
	@Test
	public void backStepsFromAGameToTheLevelMenuTheEpisodesAndTheMainMenu()
	{
		Player p = new Player();
		p.tap(p.levelMenu().levelB[0][0]);
		assertTrue(p.scene() instanceof GameScene);
		p.key(KeyEvent.KEYCODE_BACK);
		assertTrue(p.scene() instanceof levelChoseMenu);
		p.key(KeyEvent.KEYCODE_BACK);
		assertTrue(p.scene() instanceof dif2);
		p.key(KeyEvent.KEYCODE_BACK);
		assertTrue(p.scene() instanceof ms2);
		p.key(KeyEvent.KEYCODE_BACK);
		// On the main menu Back changes nothing and leaves the activity running.
		assertTrue(p.scene() instanceof ms2);
		assertFalse(p.act.isFinishing());
	}

	@Test
	public void volumeKeysDoubleAndHalveSoundAndMusic()
	{
		Player p = new Player();
		float sound = p.act.mEngine.getSoundManager().getMasterVolume();
		float music = p.act.mEngine.getMusicManager().getMasterVolume();
		p.key(KeyEvent.KEYCODE_VOLUME_UP);
		assertEquals(sound * 2, p.act.mEngine.getSoundManager().getMasterVolume(), 0);
		assertEquals(music * 2, p.act.mEngine.getMusicManager().getMasterVolume(), 0);
		p.key(KeyEvent.KEYCODE_VOLUME_DOWN);
		// From 1.0: up gives 2.0, two downs give 0.5; the compare with delta 0 holds because
		// doubling and halving are exact in float.
		p.key(KeyEvent.KEYCODE_VOLUME_DOWN);
		assertEquals(sound / 2, p.act.mEngine.getSoundManager().getMasterVolume(), 0);
		assertEquals(music / 2, p.act.mEngine.getMusicManager().getMasterVolume(), 0);
	}
}
