/*
 * Holds an immutable box of six integer block bounds and compares boxes field by field. Each
 * getter returns the constructor argument of the same name; for example, getMinX returns newMinX.
 */
package unnamed;

public class ChunkBounds {
	private int maxZ;
	private int minZ;
	private int maxX;
	private int minX;
	private int maxY;
	private int minY;

	/**
	 * Arguments are stored without checking that each minimum is not greater than its maximum.
	 */
	public ChunkBounds(int newMinX, int newMinY, int newMinZ, int newMaxX, int newMaxY, int newMaxZ) {
		maxZ = newMinX;
		minZ = newMinY;
		maxX = newMinZ;
		maxY = newMaxX;
		minY = newMaxY;
		minX = newMaxZ;
	}

	public int getMinX() {
		return maxZ;
	}

	public int getMinY() {
		return minZ;
	}

	public int getMinZ() {
		return maxX;
	}

	public int getMaxX() {
		return maxY;
	}

	public int getMaxY() {
		return minY;
	}

	public int getMaxZ() {
		return minX;
	}

	@Override
	public boolean equals(Object other) {
		if(!(other instanceof ChunkBounds))
		{
			return false;
		} else {
			ChunkBounds bounds = (ChunkBounds)other;
			return maxZ == bounds.maxZ && minZ == bounds.minZ && maxX == bounds.maxX && maxY == bounds.maxY && minY == bounds.minY && minX == bounds.minX;
		}
	}
}
