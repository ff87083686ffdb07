package unnamed;

/**
 * Mutable holder of integer block coordinates; the fields are public and unchecked.
 */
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
}
