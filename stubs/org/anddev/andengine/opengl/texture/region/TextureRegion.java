/* Stand-in for the AndEngine 2D engine (org.anddev.andengine), which no registry here serves: only what the game calls, no rendering. */
package org.anddev.andengine.opengl.texture.region;

import org.anddev.andengine.opengl.texture.Texture;

/** A rectangle of a texture that holds one picture. */
public class TextureRegion {
	protected final Texture texture;
	protected final int x;
	protected final int y;
	protected final int width;
	protected final int height;

	public TextureRegion(Texture texture, int x, int y, int width, int height) {
		this.texture = texture;
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}

	@Override
	public TextureRegion clone() {
		return new TextureRegion(texture, x, y, width, height);
	}
}
