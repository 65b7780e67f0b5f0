/*
 * Gives each board cell one object that both draws it, as an AnimatedSprite, and carries the two
 * values the game keeps for that cell; the constructor only passes position, size and tiles
 * through.
 */
package ZBO.src;

import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

/**
 * One cell of GameScene's board. id is set from the board: 0 empty, 1 to 4 hits left, 5 an
 * obstacle. alive is true from the start; the scene clears it for empty cells and obstacles, and
 * when the zombie bursts.
 */
public class GameObject extends AnimatedSprite
{
	public int id;
	public boolean alive = true;

	public GameObject(float pX, float pY, float pWidth, float pHeight, TiledTextureRegion pTiledTextureRegion)
	{
		super(pX, pY, pWidth, pHeight, pTiledTextureRegion);
	}
}
