/*
 * Keeps a block non-opaque, and when transparent is unset it skips drawing a side if the block at
 * the queried coordinates has this block's id; every other case goes to the base side check.
 */
package unnamed;

public class TransparentBlock extends Block 
{
	protected boolean transparent;
	
	protected TransparentBlock(int blockId, int textureIndex, Material material, boolean transparent) 
	{
		super(blockId, textureIndex, material);
		this.transparent = transparent;
    }
	
	@Override
    public boolean isOpaqueCube() 
    {
        return false;
	}
	
	@Override
	public boolean shouldSideBeRendered(BlockAccess blockAccess, int x, int y, int z, int side) 
	{
		int blockId = blockAccess.getBlockId(x, y, z);
		
		return !transparent && blockId == blockID ? false : super.shouldSideBeRendered(blockAccess, x, y, z, side);
	}
}
