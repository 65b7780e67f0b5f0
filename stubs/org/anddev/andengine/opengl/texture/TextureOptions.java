/* Stand-in for the AndEngine 2D engine (org.anddev.andengine), which no registry here serves: only what the game calls, no rendering. */
package org.anddev.andengine.opengl.texture;

/** How a texture is filtered when drawn. */
public class TextureOptions {
	public static final TextureOptions BILINEAR = new TextureOptions(false);
	public static final TextureOptions BILINEAR_PREMULTIPLYALPHA = new TextureOptions(true);

	private final boolean preMultiplyAlpha;

	private TextureOptions(boolean preMultiplyAlpha) {
		this.preMultiplyAlpha = preMultiplyAlpha;
	}
}
