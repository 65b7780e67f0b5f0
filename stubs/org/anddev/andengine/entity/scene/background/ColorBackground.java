/* Stand-in for the AndEngine 2D engine (org.anddev.andengine), which no registry here serves: only what the game calls, no rendering. */
package org.anddev.andengine.entity.scene.background;

/** A plain colour behind a scene, red, green and blue from 0 to 1. */
public class ColorBackground {
	private final float red;
	private final float green;
	private final float blue;

	public ColorBackground(float red, float green, float blue) {
		this.red = red;
		this.green = green;
		this.blue = blue;
	}
}
