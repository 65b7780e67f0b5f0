/*
 * Checks paging, the return button and which level buttons start a game, on episode 1's level menu
 * opened through Player.levelMenu.
 */
package ZBO.src;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The level menu of an episode. */
@RunWith(RobolectricTestRunner.class)
public class LevelMenuTest
{
	@Test
	public void arrowsPageByTwentyAndWrapAtBothEnds()
	{
		Player p = new Player();
		levelChoseMenu menu = p.levelMenu();
		// Buttons are 4 rows of 5, so a button's level is page start plus row times 5 plus column:
		// [3][4] on page 0 is 19.
		assertEquals("0", menu.levelTxt[0][0].getText());
		assertEquals("19", menu.levelTxt[3][4].getText());
		// Left from the first page wraps to the last, 80 to 99; right from there wraps back to 0.
		p.tap(menu.goLeft);
		menu = (levelChoseMenu) p.scene();
		assertEquals("80", menu.levelTxt[0][0].getText());
		p.tap(menu.goRight);
		menu = (levelChoseMenu) p.scene();
		assertEquals("0", menu.levelTxt[0][0].getText());
		p.tap(menu.goRight);
		assertEquals("20", ((levelChoseMenu) p.scene()).levelTxt[0][0].getText());
	}

	@Test
	public void finishedAndOpenLevelsStartLockedOnesDoNothing() throws Exception
	{
		// Level 0 finished, level 1 open, the rest of episode 1 locked.
		Player.writeFile("pdat.txt", "21" + "0".repeat(98) + "\n" + "0".repeat(100) + "\n" + "0".repeat(100) + "\n");
		Player p = new Player();
		levelChoseMenu menu = p.levelMenu();
		p.tap(menu.levelB[0][2]);
		assertSame(menu, p.scene());
		p.tap(menu.levelB[0][0]);
		assertEquals(0, ((GameScene) p.scene()).nr);
		// Returning builds a new menu scene, so it is fetched from the engine again rather than
		// reusing menu.
		p.tap(((GameScene) p.scene()).returnB);
		p.tap(((levelChoseMenu) p.scene()).levelB[0][1]);
		assertEquals(1, ((GameScene) p.scene()).nr);
	}

	@Test
	public void backButtonReturnsToTheEpisodes()
	{
		Player p = new Player();
		p.tap(p.levelMenu().returnS);
		assertTrue(p.scene() instanceof dif2);
	}
}
