/* Stand-in for the AndEngine 2D engine (org.anddev.andengine), which no registry here serves: only what the game calls, no rendering. */
package org.anddev.andengine.entity.scene;

import java.util.ArrayList;

import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.scene.background.ColorBackground;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.input.touch.TouchEvent;

/** The root of what shows; it updates its handlers before its children and hands touches to its touch areas. */
public class Scene extends Entity {
	private final ArrayList<IUpdateHandler> updateHandlers = new ArrayList<IUpdateHandler>();
	private final ArrayList<Sprite> touchAreas = new ArrayList<Sprite>();
	private ColorBackground background;

	public Scene() {
		super(0, 0);
	}

	public void registerUpdateHandler(IUpdateHandler updateHandler) {
		updateHandlers.add(updateHandler);
	}

	public void unregisterUpdateHandler(IUpdateHandler updateHandler) {
		updateHandlers.remove(updateHandler);
	}

	public void registerTouchArea(Sprite touchArea) {
		touchAreas.add(touchArea);
	}

	public void setBackground(ColorBackground background) {
		this.background = background;
	}

	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		for (IUpdateHandler updateHandler : new ArrayList<IUpdateHandler>(updateHandlers)) {
			if (updateHandlers.contains(updateHandler)) {
				updateHandler.onUpdate(pSecondsElapsed);
			}
		}
	}

	/** Offers the touch to the areas under it, the last registered first, until one takes it. */
	public boolean onSceneTouchEvent(TouchEvent event) {
		for (int i = touchAreas.size() - 1; i >= 0; i--) {
			Sprite area = touchAreas.get(i);
			// The local point here subtracts only the sprite's scene position, so rotation is
			// ignored; AndEngine converts it with the area's full scene-to-local transformation.
			if (area.contains(event.getX(), event.getY())
					&& area.onAreaTouched(event, event.getX() - area.getSceneX(), event.getY() - area.getSceneY())) {
				return true;
			}
		}
		return false;
	}
}
