/*
 * Launches the game activity under Robolectric, lets one second of the engine's clock pass, and
 * prints the simple class name of the scene showing then.
 */
package ZBO.src;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the game with Robolectric as its Android host (README: the start command), runs its
 * engine past the start picture and prints the scene that shows. Not one of the tests.
 */
@RunWith(RobolectricTestRunner.class)
public class Start
{
	@Test
	public void start()
	{
		ZombieBlastOriginsActivity activity = Robolectric.buildActivity(ZombieBlastOriginsActivity.class).setup().get();
		// The engine's steps are delayed posts on the main looper, so they run only as the
		// looper's clock is advanced here.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		System.out.println("The game shows: " + activity.mEngine.getScene().getClass().getSimpleName());
	}
}
