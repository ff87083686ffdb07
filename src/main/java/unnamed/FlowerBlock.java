/*
 * Implements a small non-solid plant that survives only where the light level is at least 8 or the
 * sky is open, and only with grass, dirt or farmland directly below. Survival is rechecked on
 * neighbour changes and on random display ticks. A failing check drops the block as an item with
 * its metadata and clears the cell to air.
 */
package unnamed;

import java.util.Random;

/**
 * A plant that needs light and grass, dirt or farmland below it.
 */
public class FlowerBlock extends Block {

	protected FlowerBlock(int blockID, int texture, Material material) {

		super(blockID, material);
		metadataDropped = texture;
        setStatsEnabled(true);
        float halfWidth = 0.2F;
        // A halfWidth of 0.2 gives a 0.4-wide footprint centred in the cell and a height of 0.6.
        setBlockBounds(0.5F - halfWidth, 0.0F, 0.5F - halfWidth, 0.5F + halfWidth, halfWidth * 3.0F, 0.5F + halfWidth);
        setCreativeTab(CreativeTabs.DECORATIONS);
	}

	protected FlowerBlock(int blockID, int texture)
    {
        this(blockID, texture, Material.plants);
    }
	
	@Override
	public boolean canCollideCheck(World world, int x, int y, int z) {

		// Also requires valid ground below. Subclasses change the ground rule by overriding
		// isValidGround.
		return super.canCollideCheck(world, x, y, z) && isValidGround(world.getBlockId(x, y - 1, z));
	}
	
	protected boolean isValidGround(int blockID) {

		return blockID == Block.grass.blockID || blockID == Block.dirt.blockID || blockID == Block.farmland.blockID;
	}

	@Override
	public void onNeighborBlockChange(World world, int x, int y, int z, int blockID) {

		super.onNeighborBlockChange(world, x, y, z, blockID);
		checkAndDrop(world, x, y, z);
	}

    @Override
    public void randomDisplayTick(World world, int x, int y, int z, Random rand) {

    	checkAndDrop(world, x, y, z);
    }

	protected final void checkAndDrop(World world, int x, int y, int z) {

		if(!canBlockStay(world, x, y, z)) {

			dropBlockAsItem(world, x, y, z, world.getBlockMetadata(x, y, z), 0);
        	world.setBlockAndNotify(x, y, z, 0);
		}
	}

	@Override
	public boolean canBlockStay(World world, int x, int y, int z) {

		return (world.getBlockLightValue(x, y, z) >= 8 || world.canSeeSky(x, y, z)) && isValidGround(world.getBlockId(x, y - 1, z));
	}

    @Override
    public AxisAlignedBB getCollisionBoundingBox(World world, int x, int y, int z) {

        // Returns no collision box, so entities pass through the plant.
        return null;
    }

	@Override
	public boolean isOpaqueCube() {

		return false;
	}

	@Override
	public boolean canSilkHarvest() {

		return false;
	}

	@Override
	public int getRenderType() {
        return 1;
    }
}
