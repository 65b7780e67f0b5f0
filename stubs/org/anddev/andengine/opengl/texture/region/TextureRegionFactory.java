/* Stand-in for the AndEngine 2D engine (org.anddev.andengine), which no registry here serves: only what the game calls, no rendering. */
package org.anddev.andengine.opengl.texture.region;

import android.content.Context;

import java.io.DataInputStream;
import java.io.IOException;

import org.anddev.andengine.opengl.texture.Texture;

/** Places a PNG asset on a texture. A missing asset, or one that overruns the texture, fails. */
public class TextureRegionFactory {
	public static TextureRegion createFromAsset(Texture texture, Context context, String assetPath, int x, int y) {
		int[] size = place(texture, context, assetPath, x, y);
		return new TextureRegion(texture, x, y, size[0], size[1]);
	}

	public static TiledTextureRegion createTiledFromAsset(Texture texture, Context context, String assetPath, int x, int y, int columns, int rows) {
		int[] size = place(texture, context, assetPath, x, y);
		return new TiledTextureRegion(texture, x, y, size[0], size[1], columns, rows);
	}

	/** Reads the width and height from the PNG header (after the 8-byte signature and the IHDR chunk's length and type). */
	private static int[] place(Texture texture, Context context, String assetPath, int x, int y) {
		int[] size = new int[2];
		try (DataInputStream in = new DataInputStream(context.getAssets().open(assetPath))) {
			in.skipBytes(16);
			size[0] = in.readInt();
			size[1] = in.readInt();
		} catch (IOException e) {
			// A missing asset throws here at once; AndEngine's asset texture source logs the
			// failure and carries on.
			throw new IllegalArgumentException("Cannot load asset " + assetPath, e);
		}
		if (x + size[0] > texture.getWidth() || y + size[1] > texture.getHeight()) {
			throw new IllegalArgumentException(assetPath + " does not fit its texture at " + x + "," + y);
		}
		return size;
	}
}
