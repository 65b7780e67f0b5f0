/*
 * Sprite with a code id, which the scene's bullet timer uses to pick a direction, an alive flag
 * cleared when the sprite is removed, and an optional speed velo that defaults to 0.
 */
package ZBO.src;

import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

public class BulletSprite extends Sprite
{
	public boolean alive=true;
	public int velo=0;
	int id;
		public BulletSprite(float pX, float pY, float pWidth, float pHeight,
				TextureRegion pTextureRegion, int Id)
		{
			super(pX, pY, pWidth, pHeight, pTextureRegion);
			id=Id;
			alive=true;
		}
		public BulletSprite(float pX, float pY, float pWidth, float pHeight,
				TextureRegion pTextureRegion, int Id,int vel)
		{
			super(pX, pY, pWidth, pHeight, pTextureRegion);
			id=Id;
			alive=true;
			velo=vel;
		}
	
}
