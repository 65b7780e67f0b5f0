/*
 * Plays the hint of all 300 levels in one activity and collects every episode/level pair that is
 * not won, so one run reports them all instead of stopping at the first.
 */
package ZBO.src;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Every level of the three episodes is won by playing its hint. */
@RunWith(RobolectricTestRunner.class)
public class LevelsTest
{
	@Test
	public void everyLevelIsWonByItsHint()
	{
		Player p = new Player();
		p.tap(p.levelMenu().levelB[0][0]);
		List<String> lost = new ArrayList<String>();
		for (int dif = 0; dif < 3; dif++)
		{
			for (int nr = 0; nr < 100; nr++)
			{
				// As WinScene's Next asks for a level.
				p.act.dif = dif;
				p.act.iter = nr;
				p.act.currentScene = 3;
				p.act.OK = true;
				// Gives the engine steps to act on the request before the scene is read as a
				// GameScene.
				p.idle(0.1);
				if (!p.playHint((GameScene) p.scene()) || !(p.scene() instanceof WinScene))
				{
					// Kept as dif/nr, for example 1/45, so the failure message names each level.
					lost.add(dif + "/" + nr);
				}
			}
		}
		assertEquals("levels not won by their hint", "[]", lost.toString());
	}
}
