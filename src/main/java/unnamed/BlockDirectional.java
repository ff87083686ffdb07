/*
 * Abstract block base whose static helper reads a facing from the low two bits of metadata.
 */
package unnamed;

public abstract class BlockDirectional extends Block
{

    protected BlockDirectional(int i, int j, Material material)
    {
        super(i, j, material);
    }

    protected BlockDirectional(int i, Material material)
    {
        super(i, material);
    }

    public static int getDirection(int i)
    {
        // For example, metadata 13 (binary 1101) gives facing 1.
        return i & 3;
    }
}
