/* Stand-in for the AndEngine 2D engine (org.anddev.andengine), which no registry here serves: only what the game calls, no rendering. */
package org.anddev.andengine.entity.text;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.opengl.font.Font;

/** A string written in a font. */
public class Text extends Entity {
	private final Font font;
	protected String text;

	public Text(float x, float y, Font font, String text) {
		super(x, y);
		this.font = font;
		this.text = text;
	}

	public String getText() {
		return text;
	}
}
