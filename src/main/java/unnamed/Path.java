package unnamed;

/**
 * Points from start to end plus a cursor; setLength may cut the usable length below the array
 * size.
 */
public class Path
{
    private final PathPoint[] points;
    private int index;
    private int length;

    public Path(PathPoint[] points)
    {
        this.points = points;
        this.length = points.length;
    }

    /**
     * Directs this path to the next point in its array
     */
    public void advance()
    {
        ++this.index;
    }

    /**
     * Returns true if this path has reached the end
     */
    public boolean isDone()
    {
        // Done once the cursor reaches length, not the array size.
        return this.index >= this.length;
    }

    public PathPoint getLastPoint()
    {
        // Null when length is 0 or below.
        return this.length > 0 ? this.points[this.length - 1] : null;
    }

    /**
     * returns the PathPoint at the specified PathIndex
     */
    public PathPoint getPoint(int index)
    {
        return this.points[index];
    }

    public int getLength()
    {
        return this.length;
    }

    public void setLength(int length)
    {
        this.length = length;
    }

    public int getIndex()
    {
        return this.index;
    }

    /**
     * sets the current path index
     */
    public void setIndex(int index)
    {
        this.index = index;
    }

    /**
     * Gets the vector of the PathPoint associated with the given index.
     */
    public Vec32 getPosition(Entity entity, int index)
    {
        // Centres the entity over its clearance box: width 0.6 gives (int)1.6 = 1, so x + 0.5.
        double x = (double)this.points[index].x + (double)((int)(entity.width + 1.0F)) * 0.5D;
        double y = (double)this.points[index].y;
        double z = (double)this.points[index].z + (double)((int)(entity.width + 1.0F)) * 0.5D;
        return Vec32.getPool().next(x, y, z);
    }

    /**
     * Gets the vector of the PathPoint associated with the current path index.
     */
    public Vec32 getPosition(Entity entity)
    {
        return this.getPosition(entity, this.index);
    }

    /**
     * Returns true if these two paths are identical; false otherwise.
     */
    public boolean isSamePath(Path other)
    {
        // Compares whole arrays by coordinates; length and index are not compared.
        if (other == null)
        {
            return false;
        }
        else if (other.points.length != this.points.length)
        {
            return false;
        }
        else
        {
            for (int i = 0; i < this.points.length; ++i)
            {
                if (this.points[i].x != other.points[i].x || this.points[i].y != other.points[i].y || this.points[i].z != other.points[i].z)
                {
                    return false;
                }
            }

            return true;
        }
    }

    /**
     * returns true if the destination PathPoint == provided x, z parameters
     */
    public boolean isAtTarget(Vec32 target)
    {
        PathPoint last = this.getLastPoint();
        // Only x and z count, and the casts truncate toward zero, so a target at -0.5 matches 0.
        return last == null ? false : last.x == (int)target.x && last.z == (int)target.z;
    }
}
