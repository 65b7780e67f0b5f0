/*
 * Checks single rules of play on small boards built by Player.play, whose arguments are the moves
 * and then triples of column, row and hits. Each test taps cells, lets the engine's clock run with
 * idle, and reads cell ids, the moves counter and the current scene.
 */
package ZBO.src;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rules of play on boards made for each rule. */
@RunWith(RobolectricTestRunner.class)
public class GameRulesTest
{
	@Test
	public void tapSpendsAMoveAndTakesOneHit()
	{
		Player p = new Player();
		// Two moves and one 3-hit zombie at column 2, row 3.
		GameScene game = p.play(2, 2, 3, 3);
		p.tap(game.elements[2][3]);
		assertEquals(2, game.elements[2][3].id);
		assertEquals("1", game.movesLeft.getText());
		// The empty cell at 0,0 spends no move, so the count stays at 1.
		p.tap(game.elements[0][0]);
		assertEquals(1, game.moves);
	}

	@Test
	public void lostOnlyOnceTheMovesAreSpentAndNoBulletFlies()
	{
		Player p = new Player();
		// Two moves: a 1-hit zombie at 0,0 and a 3-hit one at 4,0; the first tap leaves the far
		// one at 2, and the bullet from the burst at 0,0 takes it to 1.
		GameScene game = p.play(2, 0, 0, 1, 4, 0, 3);
		p.tap(game.elements[4][0]);
		p.idle(4);
		assertSame("a move is left", game, p.scene());
		p.tap(game.elements[0][0]);
		p.idle(1.5);
		assertSame("a bullet still flies to the far zombie", game, p.scene());
		p.idle(1);
		assertEquals(1, game.elements[4][0].id);
		assertSame(game, p.scene());
		p.idle(3);
		assertTrue(p.scene() instanceof LoseScene);
	}

	@Test
	public void obstacleStopsABullet()
	{
		Player p = new Player();
		// One move on row 3: the tapped 1-hit zombie at column 0, an obstacle at column 1 and a
		// 1-hit zombie at column 2.
		GameScene game = p.play(1, 0, 3, 1, 1, 3, 5, 2, 3, 1);
		p.tap(game.elements[0][3]);
		p.idle(2);
		assertEquals(1, game.elements[2][3].id);
		assertEquals(5, game.elements[1][3].id);
	}

	@Test
	public void zombieOnItsLastIdleFrameStopsABullet()
	{
		Player p = new Player();
		// One move for two 1-hit zombies side by side on row 3, so a win needs the second burst by
		// a bullet of the first.
		GameScene game = p.play(1, 0, 3, 1, 1, 3, 1);
		p.tap(game.elements[0][3]);
		// Set right after the tap, before any bullet can reach the neighbour.
		game.elements[1][3].setCurrentTileIndex(15);
		p.idle(1.5);
		assertTrue(p.scene() instanceof WinScene);
	}
}
