/*
 * Mutable integer block coordinate with a squared-distance helper.
 */
package unnamed;

public class BlockPos {

    public int blockX;
    public int blockY;
    public int blockZ;

    public BlockPos(int x, int y, int z)
    {
        this.blockX = x;
        this.blockY = y;
        this.blockZ = z;
    }

    /** Squared distance from these coordinates to the given block coordinates. */
    public float getDistanceSquared(int x, int y, int z) {
        // For example, (1,2,3) to (4,6,3) gives 9 + 16 + 0 = 25.
        float dx = (float)(blockX - x);
        float dy = (float)(blockY - y);
        float dz = (float)(blockZ - z);
        return dx * dx + dy * dy + dz * dz;
    }
}
