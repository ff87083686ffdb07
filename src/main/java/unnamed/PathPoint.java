package unnamed;

/**
 * One block position in a search, with A* costs, parent link and heap slot; equality uses only the
 * coordinates.
 */
public class PathPoint
{
    /** The x coordinate of this point */
    public final int x;

    /** The y coordinate of this point */
    public final int y;

    /** The z coordinate of this point */
    public final int z;

    /**
     * A hash of the coordinates used to identify this point
     */
    private final int nodeHash;

    /**
     * Position of this point in the open set's heap; negative while it is not in it.
     */
    int heapIndex = -1;

    /**
     * The cost from the starting point to this point.
     */
    float gCost;

    /**
     * The estimated cost from this point to the ending point.
     */
    float hCost;

    /**
     * The estimated total cost of a path through this point.
     */
    float fCost;

    /**
     * Used by the PathFinder class, this is a pointer to the previous point on the path.
     */
    PathPoint parent;

    /**
     * Special value to determine if this path point has already been processed.
     */
    public boolean closed = false;

    public PathPoint(int x, int y, int z)
    {
        this.x = x;
        this.y = y;
        this.z = z;
        this.nodeHash = hash(x, y, z);
    }

    /**
     * Packs x, y and z into a single hash
     */
    public static int hash(int x, int y, int z)
    {
        // Low 8 bits hold y, x sits from bit 8, only the low 8 bits of z survive the shift to bit
        // 24, and sign flags use bit 31 for x and bit 15 for z. Example: hash(0, 64, 0) is 64.
        return y & 255 | (x & 32767) << 8 | (z & 32767) << 24 | (x < 0 ? Integer.MIN_VALUE : 0) | (z < 0 ? 32768 : 0);
    }

    /**
     * Returns the linear distance to another path point
     */
    public float distanceTo(PathPoint other)
    {
        float dx = (float)(other.x - this.x);
        float dy = (float)(other.y - this.y);
        float dz = (float)(other.z - this.z);
        // Straight-line distance, used for the maxDistance limit; searchPath uses the squared form
        // for costs.
        return MathHelper.sqrtFloat(dx * dx + dy * dy + dz * dz);
    }

    public float distanceSquaredTo(PathPoint other)
    {
        float dx = (float)(other.x - this.x);
        float dy = (float)(other.y - this.y);
        float dz = (float)(other.z - this.z);
        return dx * dx + dy * dy + dz * dz;
    }

    @Override
    public boolean equals(Object obj)
    {
        if (!(obj instanceof PathPoint))
        {
            return false;
        }
        else
        {
            PathPoint other = (PathPoint)obj;
            // Matching hashes alone are not enough, because different coordinates can share one.
            return this.nodeHash == other.nodeHash && this.x == other.x && this.y == other.y && this.z == other.z;
        }
    }

    /**
     * Returns the hash code for this object (nodeHash).
     */
    @Override
    public int hashCode()
    {
        return this.nodeHash;
    }

    /**
     * Returns whether this point is already in a heap
     */
    public boolean isInHeap()
    {
        // heapIndex starts at -1, so a new point is not in a heap.
        return this.heapIndex >= 0;
    }

    @Override
    public String toString()
    {
        return this.x + ", " + this.y + ", " + this.z;
    }
}
