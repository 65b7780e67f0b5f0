/* Stand-in for the AndEngine 2D engine (org.anddev.andengine), which no registry here serves: only what the game calls, no rendering. */
package org.anddev.andengine.ui.activity;

import android.app.Activity;
import android.os.Bundle;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.opengl.view.RenderSurfaceView;

/**
 * An activity whose layout holds the engine's render surface. It builds the engine, its resources
 * and first scene when created, and runs the engine's loop while it is resumed.
 */
public abstract class LayoutGameActivity extends Activity {
	private Engine engine;

	protected abstract int getLayoutID();

	protected abstract int getRenderSurfaceViewID();

	public abstract Engine onLoadEngine();

	public abstract void onLoadResources();

	public abstract Scene onLoadScene();

	public abstract void onLoadComplete();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		engine = onLoadEngine();
		setContentView(getLayoutID());
		((RenderSurfaceView) findViewById(getRenderSurfaceViewID())).setEngine(engine);
		// Resources, the scene and onLoadComplete run once here in onCreate; AndEngine's activity
		// runs them on the first resume, before it starts the engine.
		onLoadResources();
		engine.setScene(onLoadScene());
		onLoadComplete();
	}

	@Override
	protected void onResume() {
		super.onResume();
		engine.start();
	}

	@Override
	protected void onPause() {
		super.onPause();
		engine.stop();
	}
}
