/*
 * Checks the first run's defaults and start picture, the reset of unreadable progress, and that
 * progress saved by one activity is read by the next. pdat.txt has three lines of 100 digits, one
 * per episode, and lvlTab is its in-memory form; pdatT.txt keeps the hour and weekday of the last
 * hint.
 */
package ZBO.src;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The start, and the progress kept between runs. */
@RunWith(RobolectricTestRunner.class)
public class StartTest
{
	/**
	 * Episode 1 level 0 open, every other level locked.
	 */
	private static final String DEFAULT = "1" + "0".repeat(99) + "\n" + "0".repeat(100) + "\n" + "0".repeat(100) + "\n";

	private static void assertOnlyFirstLevelOpen(int[][] lvlTab)
	{
		// With [0][0] at 1 and marks from 0 to 2, a sum of 1 leaves no other level open or
		// finished.
		int sum = 0;
		for (int[] row : lvlTab)
		{
			for (int mark : row)
			{
				sum += mark;
			}
		}
		assertEquals(1, lvlTab[0][0]);
		assertEquals(1, sum);
	}

	@Test
	public void firstRunOpensOnlyTheFirstLevelAndShowsTheStartPictureThenTheMainMenu() throws Exception
	{
		ZombieBlastOriginsActivity act = Robolectric.buildActivity(ZombieBlastOriginsActivity.class).setup().get();
		// Right after setup the engine still shows the activity's start scene.
		assertSame(act.scene, act.mEngine.getScene());
		assertOnlyFirstLevelOpen(act.lvlTab);
		assertEquals(DEFAULT, Player.readFile("pdat.txt"));
		assertEquals("00\n00", Player.readFile("pdatT.txt"));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
		assertTrue(act.mEngine.getScene() instanceof ms2);
		assertTrue(ZombieBlastOriginsActivity.introS.isPlaying());
	}

	@Test
	public void unreadableProgressIsResetToTheDefault() throws Exception
	{
		// A line too short and an empty file.
		for (String broken : new String[] {"12\n", ""})
		{
			Player.writeFile("pdat.txt", broken);
			Player p = new Player();
			p.levelMenu();
			assertOnlyFirstLevelOpen(p.act.lvlTab);
			assertEquals(DEFAULT, Player.readFile("pdat.txt"));
		}
	}

	@Test
	public void restartedActivityFindsTheProgressAnEarlierRunSaved()
	{
		Player first = new Player();
		// Winning a one-move board opened as level 0 marks level 0 finished and level 1 open.
		first.tap(first.play(1, 2, 3, 1).elements[2][3]);
		first.idle(1);
		// A second activity in the same test reads the files the first one wrote.
		Player second = new Player();
		assertEquals(2, second.act.lvlTab[0][0]);
		assertEquals(1, second.act.lvlTab[0][1]);
	}
}
