/* Stand-in for the AndEngine 2D engine (org.anddev.andengine), which no registry here serves: only what the game calls, no rendering. */
package org.anddev.andengine.opengl.texture.region;

import org.anddev.andengine.opengl.texture.Texture;

/** A region cut into columns x rows equal tiles, numbered row by row; it holds the tile shown. */
public class TiledTextureRegion extends TextureRegion {
	private final int columns;
	private final int rows;
	private int currentTileIndex;

	public TiledTextureRegion(Texture texture, int x, int y, int width, int height, int columns, int rows) {
		super(texture, x, y, width, height);
		this.columns = columns;
		this.rows = rows;
	}

	public int getCurrentTileIndex() {
		return currentTileIndex;
	}

	public void setCurrentTileIndex(int tileIndex) {
		this.currentTileIndex = tileIndex;
	}

	/** A copy with a tile index of its own, so that two sprites can show different tiles. */
	@Override
	public TiledTextureRegion clone() {
		TiledTextureRegion copy = new TiledTextureRegion(texture, x, y, width, height, columns, rows);
		copy.setCurrentTileIndex(currentTileIndex);
		return copy;
	}
}
