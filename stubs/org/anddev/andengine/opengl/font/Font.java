/* Stand-in for the AndEngine 2D engine (org.anddev.andengine), which no registry here serves: only what the game calls, no rendering. */
package org.anddev.andengine.opengl.font;

import android.graphics.Typeface;

import org.anddev.andengine.opengl.texture.Texture;

/** A typeface at a size and colour, drawn into its texture on a device. */
public class Font {
	private final Texture texture;
	private final Typeface typeface;
	private final float size;
	private final int color;

	/**
	 * antiAlias is ignored here; AndEngine's Font applies it to the paint it draws its glyphs
	 * with.
	 */
	public Font(Texture texture, Typeface typeface, float size, boolean antiAlias, int color) {
		this.texture = texture;
		this.typeface = typeface;
		this.size = size;
		this.color = color;
	}
}
