/*
 * Rock-material, non-opaque block with no collision box. It clears the fall distance of entities
 * walking on it, always drops string, and cannot be silk-harvested.
 */
package unnamed;

import java.util.Random;

public class SimpleBlock extends Block{

	public SimpleBlock(int i, int tex) {
		super(i, tex, Material.rock);
        this.setCreativeTab(CreativeTabs.DECORATIONS);
	}

	@Override
	public void onEntityWalking(World world, int x, int y, int z, Entity entity)
    {
		// Setting fallDistance to zero on each walking call discards any fall built up before the
		// entity touched this block.
		entity.fallDistance = 0.0F;
    }

    @Override
    public boolean isOpaqueCube()
    {
        return false;
    }

    @Override
    public AxisAlignedBB getCollisionBoundingBox(World world, int x,int y,int z){
    	return null;
    }

    @Override
    public int getRenderType()
    {
        return 1;
    }

    @Override
    public boolean canSilkHarvest()
    {
        return false;
    }

    @Override
    public int idDropped(int metadata, Random random, int fortune)
    {
        return Items.string.id;
    }

}
