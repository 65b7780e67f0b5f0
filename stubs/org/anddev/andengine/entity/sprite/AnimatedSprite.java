/* Stand-in for the AndEngine 2D engine (org.anddev.andengine), which no registry here serves: only what the game calls, no rendering. */
package org.anddev.andengine.entity.sprite;

import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

/** A sprite that shows one tile of its tiled region and can step through tiles over time. */
public class AnimatedSprite extends Sprite {
	private long[] frameDurations;
	private int firstTileIndex;
	private boolean loop;
	private boolean animating;
	private float animationSeconds;
	private int frame;

	public AnimatedSprite(float x, float y, float width, float height, TiledTextureRegion tiledTextureRegion) {
		super(x, y, width, height, tiledTextureRegion);
	}

	@Override
	public TiledTextureRegion getTextureRegion() {
		return (TiledTextureRegion) super.getTextureRegion();
	}

	public int getCurrentTileIndex() {
		return getTextureRegion().getCurrentTileIndex();
	}

	public void setCurrentTileIndex(int tileIndex) {
		getTextureRegion().setCurrentTileIndex(tileIndex);
	}

	/**
	 * Shows tiles first to last, each for its duration in milliseconds, from now on; a loop starts
	 * again, otherwise the last tile stays.
	 */
	public void animate(long[] frameDurations, int firstTileIndex, int lastTileIndex, boolean loop) {
		if (frameDurations.length != lastTileIndex - firstTileIndex + 1) {
			throw new IllegalArgumentException("One duration is needed for each tile");
		}
		this.frameDurations = frameDurations;
		this.firstTileIndex = firstTileIndex;
		this.loop = loop;
		this.animating = true;
		this.animationSeconds = 0;
		this.frame = 0;
		setCurrentTileIndex(firstTileIndex);
	}

	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		if (!animating) {
			return;
		}
		animationSeconds += pSecondsElapsed;
		long total = 0;
		for (long duration : frameDurations) {
			total += duration;
		}
		long millis = (long) (animationSeconds * 1000);
		if (millis >= total && !loop) {
			animating = false;
			showFrame(frameDurations.length - 1);
			return;
		}
		millis %= total;
		int f = 0;
		while (millis >= frameDurations[f]) {
			millis -= frameDurations[f];
			f++;
		}
		showFrame(f);
	}

	private void showFrame(int f) {
		if (f != frame) {
			frame = f;
			setCurrentTileIndex(firstTileIndex + f);
		}
	}
}
