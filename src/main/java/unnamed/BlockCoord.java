/*
 * Identifies one block position by three integer coordinates and gives it value equality, so it
 * can serve as a key in hash-based collections.
 */
package unnamed;

public class BlockCoord {
	public final int blockX;
	public final int blockY;
	public final int blockZ;

	public BlockCoord(int x, int y, int z){
		blockX = x;
		blockY = y;
		blockZ = z;
	}

	/**
	 * Each vector component is passed through MathHelper.floor before being stored.
	 */
	public BlockCoord(Vec32 vec){
		this(MathHelper.floor(vec.x), MathHelper.floor(vec.y), MathHelper.floor(vec.z));
	}

	@Override
	public boolean equals(Object other){
		if(!(other instanceof BlockCoord)){
			return false;
		} else {
			BlockCoord coord = (BlockCoord)other;
			return coord.blockX == blockX && coord.blockY == blockY && coord.blockZ == blockZ;
		}
	}

	@Override
	public int hashCode(){
		// Combines the coordinates with two multipliers; for example (1, 2, 3) gives 8976890 +
		// 1962262 + 3 = 10939155.
		return blockX * 8976890 + blockY * 981131 + blockZ;
	}
}
