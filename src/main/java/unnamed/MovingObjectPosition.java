/*
 * Result of a ray hit, either a tile with a face index or an entity. Both constructors copy the
 * position into a pooled Vec32, so pos gets reused once that pool ticks.
 */
package unnamed;

public class MovingObjectPosition {

	public HitType type;
	public int tileX;
	public int tileY;
	public int tileZ;
	public int face;
	public Vec32 pos;
	public Entity entity;

	public MovingObjectPosition(int tileX, int tileY, int tileZ, int face, Vec32 vec) {
		type = HitType.TILE;
		this.tileX = tileX;
		this.tileY = tileY;
		this.tileZ = tileZ;
		this.face = face;
		pos = Vec32.getPool().next(vec.x, vec.y, vec.z);
	}

	public MovingObjectPosition(Entity entity) {
		type = HitType.ENTITY;
		this.entity = entity;
		pos = Vec32.getPool().next(entity.posX, entity.posY, entity.posZ);
	}

}
