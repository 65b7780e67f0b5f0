package ZBO.src;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;

import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Runs the activity as a user does: touches on the screen, keys, and the engine on the host's clock. */
class Player
{
	final ZombieBlastOriginsActivity act;

	/** Starts the activity and waits past the start picture. */
	Player()
	{
		act = Robolectric.buildActivity(ZombieBlastOriginsActivity.class).setup().get();
		idle(0.5);
	}

	void idle(double seconds)
	{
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
		tap(sprite.getSceneX() + sprite.getWidth() / 2, sprite.getSceneY() + sprite.getHeight() / 2);
	}

	private void touch(int action, float x, float y)
	{
		long now = SystemClock.uptimeMillis();
		act.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
	}

	void key(int keyCode)
	{
		act.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
		idle(0.1);
	}

	/** Writes one of the app's files, as an earlier run would have left it. */
	static void writeFile(String name, String content) throws IOException
	{
		FileOutputStream out = RuntimeEnvironment.getApplication().openFileOutput(name, Context.MODE_PRIVATE);
		out.write(content.getBytes());
		out.close();
	}
}
