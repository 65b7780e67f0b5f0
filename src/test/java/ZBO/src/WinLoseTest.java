/*
 * Reaches the win and lose scenes through one-cell boards and checks their buttons and the hint
 * popup. win taps a 1-hit zombie with the only move; lose taps a 2-hit one, leaving it alive with
 * no move left. The hint test shifts the default time zone so the local hour is 14 and restores it
 * in finally; it also rewrites pdatT.txt and turns the network off through Robolectric's
 * ConnectivityManager shadow.
 */
package ZBO.src;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The win and lose screens, and the hint. */
@RunWith(RobolectricTestRunner.class)
public class WinLoseTest
{
	private static WinScene win(Player p)
	{
		GameScene game = p.play(1, 2, 3, 1);
		p.tap(game.elements[2][3]);
		// One second covers the burst before the win scene shows.
		p.idle(1);
		return (WinScene) p.scene();
	}

	private static LoseScene lose(Player p)
	{
		GameScene game = p.play(1, 2, 3, 2);
		p.tap(game.elements[2][3]);
		// A longer wait than win's, 2.5 s, before the lose scene shows.
		p.idle(2.5);
		return (LoseScene) p.scene();
	}

	@Test
	public void winNextStartsTheFollowingLevelAndMenuReturnsToTheLevelMenu()
	{
		Player p = new Player();
		p.tap(win(p).nextButton);
		GameScene next = (GameScene) p.scene();
		assertEquals(1, next.nr);
		// Next builds level 1 with its own move count from episode 1's table.
		assertEquals(new Levels(0).movesE[1], next.moves);
		// returnB leads to the level menu, from which win opens level 0 again.
		p.tap(next.returnB);
		p.tap(win(p).menuButton);
		assertTrue(p.scene() instanceof levelChoseMenu);
	}

	@Test
	public void loseRetryReplaysTheLevelAndMenuReturnsToTheLevelMenu()
	{
		Player p = new Player();
		p.tap(lose(p).retryButton);
		assertEquals(0, ((GameScene) p.scene()).nr);
		p.tap(((GameScene) p.scene()).returnB);
		p.tap(lose(p).menuButton);
		assertTrue(p.scene() instanceof levelChoseMenu);
	}

	@Test
	public void hintIsShownOnceIn12HoursAndOnlyOnline() throws Exception
	{
		// The hint's clock is the host's: put its local time at 14 o'clock, far from midnight.
		TimeZone zone = TimeZone.getDefault();
		// At 9 UTC, for example, the zone becomes GMT+05:00, so local time is 14.
		int utcHour = Calendar.getInstance(TimeZone.getTimeZone("GMT")).get(Calendar.HOUR_OF_DAY);
		TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+03d:00", 14 - utcHour)));
		try
		{
			// The popup's text ends with a newline and the hint for level 0 of episode 1.
			String hint = "\n" + new Podpowiedzi(0, 0).getHint(0);
			Player p = new Player();
			LoseScene lose = lose(p);
			p.tap(lose.hintSpr);
			assertTrue(lose.popUP.isVisible());
			assertTrue(lose.hintText.getText().endsWith(hint));
			// Date's getHours and getDay read the shifted default zone, so the saved hour is 14.
			String saved = new Date().getHours() + "\n" + new Date().getDay();
			assertEquals(saved, Player.readFile("pdatT.txt"));
			// The buttons under the popup take no touch.
			p.tap(lose.hintSpr);
			p.tap(lose.retryButton);
			p.tap(lose.menuButton);
			assertSame(lose, p.scene());
			assertTrue(lose.hintText.getText().endsWith(hint));
			p.tap(lose.hideHint);
			assertFalse(lose.popUP.isVisible());

			// A second hint within the same 12 hours is refused with a message.
			p.tap(lose.hintSpr);
			assertEquals("You must wait 12 hours\n from your last hint!!", lose.hintText.getText());
			p.tap(lose.hideHint);

			// A hint at 20 o'clock on a later weekday was taken in the week before.
			Player.writeFile("pdatT.txt", "20\n" + (new Date().getDay() + 1) % 7);
			// Weekday plus one modulo 7, so Saturday's 6 gives Sunday's 0; a new activity reads
			// the rewritten file.
			Player q = new Player();
			LoseScene later = lose(q);
			q.tap(later.hintSpr);
			assertTrue(later.hintText.getText().endsWith(hint));
			// The hint given now overwrites the older time.
			assertEquals(saved, Player.readFile("pdatT.txt"));

			// With no active network the hint is refused with the offline message.
			shadowOf((ConnectivityManager) p.act.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
			p.tap(lose.hintSpr);
			assertTrue(lose.hintText.getText().startsWith("You are not connected"));
		}
		finally
		{
			TimeZone.setDefault(zone);
		}
	}
}
