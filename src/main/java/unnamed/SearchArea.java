/*
 * Holds an integer box given by a minimum corner, x and z extents and a changeable height, plus a
 * flag and a counter that callers set, bump and reset. Distances are squared integers measured
 * from the minimum corner.
 */
package unnamed;

public class SearchArea
{
    public final int minX;
    public final int minY;
    public final int minZ;
    public final int sizeX;
    public final int sizeZ;
    public int height;
    public boolean flagged = false;

    public SearchArea(int minX, int minY, int minZ, int sizeX, int sizeZ, int height)
    {
        this.minX = minX;
        this.minY = minY;
        this.minZ = minZ;
        this.sizeX = sizeX;
        this.sizeZ = sizeZ;
        this.height = height;
    }

    public int distanceSq(int x, int y, int z)
    {
        int dx = x - this.minX;
        int dy = y - this.minY;
        int dz = z - this.minZ;
        return dx * dx + dy * dy + dz * dz;
    }

    public int distanceSqToFarCorner(int x, int y, int z)
    {
        // Measures to (minX + sizeX, minY, minZ + sizeZ). For example, with min (0,0,0), sizes 2
        // and 3 and the point (1,5,1), this gives 1 + 25 + 4 = 30.
        int dx = x - this.minX - this.sizeX;
        int dy = y - this.minY;
        int dz = z - this.minZ - this.sizeZ;
        return dx * dx + dy * dy + dz * dz;
    }

    public int getMaxX()
    {
        return this.minX + this.sizeX;
    }

    public int getMinY()
    {
        return this.minY;
    }

    public int getMaxZ()
    {
        return this.minZ + this.sizeZ;
    }

    /**
     * calculates if specified x, z coords are in front of the given search area; uses the dot product
     */
    public boolean isInFront(int x, int z)
    {
        int dx = x - this.minX;
        int dz = z - this.minZ;
        // Treats (sizeX, sizeZ) as a direction. With min (0,0) and sizes 2 and 3, the point (-1,0)
        // gives -2 and is behind, while (0,1) gives 3 and is in front.
        return dx * this.sizeX + dz * this.sizeZ >= 0;
    }

    /**
     * Set counter to 0
     */
    public void resetCounter()
    {
        this.counter = 0;
    }

    /**
     * increments counter
     */
    public void incrementCounter()
    {
        ++this.counter;
    }

    /**
     * Gets counter
     */
    public int getCounter()
    {
        return this.counter;
    }

    private int counter = 0;

}
