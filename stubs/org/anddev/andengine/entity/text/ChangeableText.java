/* Stand-in for the AndEngine 2D engine (org.anddev.andengine), which no registry here serves: only what the game calls, no rendering. */
package org.anddev.andengine.entity.text;

import org.anddev.andengine.opengl.font.Font;

/** A text whose string can change. */
public class ChangeableText extends Text {
	public ChangeableText(float x, float y, Font font, String text) {
		super(x, y, font, text);
	}

	public void setText(String text) {
		this.text = text;
	}
}
