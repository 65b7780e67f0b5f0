/* Stand-in for the AndEngine 2D engine (org.anddev.andengine), which no registry here serves: only what the game calls, no rendering. */
package org.anddev.andengine.opengl.texture;

import java.util.HashSet;
import java.util.Set;

/** Keeps the textures that are loaded. */
public class TextureManager {
	private final Set<Texture> loaded = new HashSet<Texture>();

	public boolean loadTexture(Texture texture) {
		return loaded.add(texture);
	}

	public boolean unloadTexture(Texture texture) {
		return loaded.remove(texture);
	}
}
