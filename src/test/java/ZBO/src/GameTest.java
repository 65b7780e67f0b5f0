/*
 * Plays levels opened from the level menu by replaying their hints and checks what winning writes
 * to pdat.txt, which holds one line of 100 digits per episode: 2 finished, 1 open, 0 locked.
 */
package ZBO.src;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Playing a level chosen in the level menu, and winning it. */
@RunWith(RobolectricTestRunner.class)
public class GameTest
{
	@Test
	public void levelShowsItsBoardAndMovesAndWinningSavesProgress() throws Exception
	{
		Player p = new Player();
		p.tap(p.levelMenu().levelB[0][0]);
		GameScene game = (GameScene) p.scene();
		// Levels(0) holds episode 1's boards and move counts; level 0's board is compared cell by
		// cell.
		Levels levels = new Levels(0);
		for (int i = 0; i < 5; i++)
		{
			for (int j = 0; j < 7; j++)
			{
				assertEquals(levels.lvlsE.get(0)[i][j], game.elements[i][j].id);
			}
		}
		assertEquals(String.valueOf(levels.movesE[0]), game.movesLeft.getText());
		assertTrue(p.playHint(game));
		assertTrue(p.scene() instanceof WinScene);
		// Level 0 turns from 1 to 2 and level 1 from 0 to 1.
		assertTrue(Player.readFile("pdat.txt").startsWith("21000"));
	}

	@Test
	public void winningAnEpisodesLastLevelOpensTheNextEpisodeAndShowsTheCongratulations() throws Exception
	{
		// Episode 1 with levels 0 to 98 finished and only 99 open.
		Player.writeFile("pdat.txt", "2".repeat(99) + "1\n" + "0".repeat(100) + "\n" + "0".repeat(100) + "\n");
		Player p = new Player();
		// The menu opens on the page of the first open level, 80 to 99, so the last button there,
		// row 3 column 4, is level 99.
		p.tap(p.levelMenu().levelB[3][4]);
		assertTrue(p.playHint((GameScene) p.scene()));
		WinScene win = (WinScene) p.scene();
		assertNotNull(win.congratsSpr);
		assertNull(win.nextButton);
		// Episode 1 is now all 2s and episode 2's level 0 is open.
		assertTrue(Player.readFile("pdat.txt").startsWith("2".repeat(100) + "\n1000"));
		p.tap(win.menuButton);
		assertTrue(p.scene() instanceof levelChoseMenu);
	}
}
