/* Stand-in for the AndEngine 2D engine (org.anddev.andengine), which no registry here serves: only what the game calls, no rendering. */
package org.anddev.andengine.opengl.texture;

/** A sheet that texture regions are placed on. */
public class Texture {
	private final int width;
	private final int height;
	private final TextureOptions options;

	/**
	 * No power-of-two check on width and height here, unlike AndEngine's Texture, which throws for
	 * other sizes.
	 */
	public Texture(int width, int height, TextureOptions options) {
		this.width = width;
		this.height = height;
		this.options = options;
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}
}
