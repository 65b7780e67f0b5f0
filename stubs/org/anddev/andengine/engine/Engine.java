/* Stand-in for the AndEngine 2D engine (org.anddev.andengine), which no registry here serves: only what the game calls, no rendering. */
package org.anddev.andengine.engine;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

import org.anddev.andengine.audio.music.MusicManager;
import org.anddev.andengine.audio.sound.SoundManager;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.font.FontManager;
import org.anddev.andengine.opengl.texture.TextureManager;

/**
 * Runs the update loop on the main Looper, about 60 steps a second: each step updates the engine's
 * handlers, then the current scene. Touches on the render surface reach the current scene.
 */
public class Engine {
	private static final long STEP_MILLIS = 16;

	private final Camera camera;
	private final TextureManager textureManager = new TextureManager();
	private final FontManager fontManager = new FontManager();
	/**
	 * Both managers always exist here; AndEngine creates them only when EngineOptions asks for
	 * sound or music.
	 */
	private final SoundManager soundManager = new SoundManager();
	private final MusicManager musicManager = new MusicManager();
	private final ArrayList<IUpdateHandler> updateHandlers = new ArrayList<IUpdateHandler>();
	private final Handler handler = new Handler(Looper.getMainLooper());
	private Scene scene;
	private boolean running;
	private long lastStepMillis;

	private final Runnable step = new Runnable() {
		@Override
		public void run() {
			long now = SystemClock.uptimeMillis();
			float seconds = (now - lastStepMillis) / 1000f;
			lastStepMillis = now;
			onUpdate(seconds);
			if (running) {
				handler.postDelayed(this, STEP_MILLIS);
			}
		}
	};

	public Engine(EngineOptions options) {
		this.camera = options.getCamera();
	}

	public void start() {
		if (!running) {
			running = true;
			lastStepMillis = SystemClock.uptimeMillis();
			handler.postDelayed(step, STEP_MILLIS);
		}
	}

	public void stop() {
		running = false;
		handler.removeCallbacks(step);
	}

	public void onUpdate(float pSecondsElapsed) {
		for (IUpdateHandler updateHandler : new ArrayList<IUpdateHandler>(updateHandlers)) {
			updateHandler.onUpdate(pSecondsElapsed);
		}
		if (scene != null) {
			scene.onUpdate(pSecondsElapsed);
		}
	}

	/** Turns the view's pixels into camera coordinates and hands the touch to the current scene. */
	public boolean onTouch(View view, MotionEvent event) {
		// Here touches reach the scene even while stopped; AndEngine's onTouch returns false and
		// drops them unless running.
		if (scene == null) {
			return false;
		}
		float x = camera.getMinX() + event.getX() * camera.getWidth() / view.getWidth();
		float y = camera.getMinY() + event.getY() * camera.getHeight() / view.getHeight();
		scene.onSceneTouchEvent(new TouchEvent(event.getActionMasked(), x, y));
		return true;
	}

	public void registerUpdateHandler(IUpdateHandler updateHandler) {
		updateHandlers.add(updateHandler);
	}

	public void setScene(Scene scene) {
		this.scene = scene;
	}

	public Scene getScene() {
		return scene;
	}

	public Camera getCamera() {
		return camera;
	}

	public TextureManager getTextureManager() {
		return textureManager;
	}

	public FontManager getFontManager() {
		return fontManager;
	}

	public SoundManager getSoundManager() {
		return soundManager;
	}

	public MusicManager getMusicManager() {
		return musicManager;
	}
}
