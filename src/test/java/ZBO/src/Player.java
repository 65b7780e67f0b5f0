/*
 * Drives ZombieBlastOriginsActivity as a user would: touches go through dispatchTouchEvent as down
 * and up pairs at a sprite's centre, keys as single down events, and time passes only when idle
 * advances the main looper that runs the engine's steps. Each action ends with a short idle so the
 * scene switch it asks for is in place before scene() is read. play builds custom boards, playHint
 * replays a level's hint, and readFile and writeFile reach the app's private files directory.
 */
package ZBO.src;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Runs the activity as a user does: touches on the screen, keys, and the engine on the host's clock. */
class Player
{
	/**
	 * The activity under test; tests read its engine, fields and progress table through it.
	 */
	final ZombieBlastOriginsActivity act;

	/** Starts the activity and waits past the start picture. */
	Player()
	{
		act = Robolectric.buildActivity(ZombieBlastOriginsActivity.class).setup().get();
		// Half a second takes the engine past the start picture to the main menu, as StartTest
		// checks.
		idle(0.5);
	}

	void idle(double seconds)
	{
		// Milliseconds are truncated: idle(0.25) advances 250 ms, about 15 engine steps of 16 ms.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
	}

	Scene scene()
	{
		return act.mEngine.getScene();
	}

	/** A touch down and up at a point of the screen, then a moment for the switch it asks for. */
	void tap(float x, float y)
	{
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
		idle(0.1);
	}

	void tap(Sprite sprite)
	{
		// Uses the centre in scene coordinates as screen pixels, which lands on the sprite only
		// while the view and camera share size and origin, since Engine.onTouch scales by camera
		// size over view size.
		tap(sprite.getSceneX() + sprite.getWidth() / 2, sprite.getSceneY() + sprite.getHeight() / 2);
	}

	private void touch(int action, float x, float y)
	{
		long now = SystemClock.uptimeMillis();
		act.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
	}

	void key(int keyCode)
	{
		// Only a down event is sent; no up follows.
		act.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
		idle(0.1);
	}

	/** Opens episode 1's level menu from the main menu. */
	levelChoseMenu levelMenu()
	{
		tap(((ms2) scene()).playB);
		tap(((dif2) scene()).episode1B);
		return (levelChoseMenu) scene();
	}

	/**
	 * Opens level 0 of episode 1 from the main or level menu, which loads the play textures, then
	 * plays a board of the given cells (column, row, hits; 5 an obstacle) as WinScene builds its
	 * next level.
	 */
	GameScene play(int moves, int... cells)
	{
		// Level 0 is opened first so the play textures are loaded; the game it starts is then
		// replaced.
		tap((scene() instanceof ms2 ? levelMenu() : (levelChoseMenu) scene()).levelB[0][0]);
		// Board is 5 columns by 7 rows, all 0 but the given cells; play(2, 2, 3, 3) puts 3 at
		// [2][3].
		int[][] board = new int[5][7];
		for (int k = 0; k < cells.length; k += 3)
		{
			board[cells[k]][cells[k + 1]] = cells[k + 2];
		}
		GameScene game = new GameScene(act.mEngine, act, board, moves, 0, 0, act.msm);
		act.mEngine.setScene(game);
		return game;
	}

	/**
	 * Taps the cells of the level's hint in order, each once the bursts and bullets of the tap
	 * before are over, then waits until the game ends; false if a tap spent no move.
	 */
	boolean playHint(GameScene game)
	{
		String[] taps = new Podpowiedzi(game.nr, game.difficulty).getHint(game.nr).split(",");
		// A hint of n taps must match a level of n moves, otherwise nothing is tapped and false
		// comes back.
		boolean played = game.moves == taps.length;
		for (int t = 0; played && t < taps.length; t++)
		{
			// Waits in quarter seconds, at most 25 s, until no bullet flies and no burst runs.
			for (int wait = 0; wait < 100 && !quiet(game); wait++)
			{
				idle(0.25);
			}
			String[] cell = taps[t].split("-");
			// Hints are 1-based column-row pairs: 3-4 taps elements[2][3].
			tap(game.elements[Integer.parseInt(cell[0]) - 1][Integer.parseInt(cell[1]) - 1]);
			// After tap t the moves left must be taps.length - t - 1, for 3 taps 2, 1, then 0, and
			// the game must still show.
			played = game.moves == taps.length - t - 1 && scene() == game;
		}
		// Up to 25 s more for the game to switch to its win or lose scene.
		for (int wait = 0; wait < 100 && scene() == game; wait++)
		{
			idle(0.25);
		}
		return played;
	}

	private static boolean quiet(GameScene game)
	{
		for (BulletSprite bullet : game.bullets)
		{
			if (bullet.alive)
			{
				return false;
			}
		}
		for (GameObject[] column : game.elements)
		{
			for (GameObject element : column)
			{
				// An alive cell with id 0 is taken as a burst still running, since the scene
				// clears alive for settled empty cells.
				if (element.alive && element.id == 0)
				{
					return false;
				}
			}
		}
		return true;
	}

	static String readFile(String name) throws IOException
	{
		// Reads the whole file as text in the platform charset.
		return new String(Files.readAllBytes(new File(RuntimeEnvironment.getApplication().getFilesDir(), name).toPath()));
	}

	/** Writes one of the app's files, as an earlier run would have left it. */
	static void writeFile(String name, String content) throws IOException
	{
		// MODE_PRIVATE replaces any old content, so the file holds exactly the given text.
		FileOutputStream out = RuntimeEnvironment.getApplication().openFileOutput(name, Context.MODE_PRIVATE);
		out.write(content.getBytes());
		out.close();
	}
}
