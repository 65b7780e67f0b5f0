/* Stand-in for the AndEngine 2D engine (org.anddev.andengine), which no registry here serves: only what the game calls, no rendering. */
package org.anddev.andengine.entity.sprite;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

/** A picture of a given size; it can be a touch area of its scene. */
public class Sprite extends Entity {
	private final float width;
	private final float height;
	private final TextureRegion textureRegion;

	public Sprite(float x, float y, float width, float height, TextureRegion textureRegion) {
		super(x, y);
		this.width = width;
		this.height = height;
		this.textureRegion = textureRegion;
	}

	public float getWidth() {
		return width;
	}

	public float getHeight() {
		return height;
	}

	public TextureRegion getTextureRegion() {
		return textureRegion;
	}

	/** Whether the point, in scene coordinates, lies on this sprite (its rotation aside). */
	public boolean contains(float sceneX, float sceneY) {
		float left = getSceneX();
		float top = getSceneY();
		return sceneX >= left && sceneX < left + width && sceneY >= top && sceneY < top + height;
	}

	/** Called with a touch on this sprite when it is a touch area; true takes the touch. */
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		return false;
	}
}
