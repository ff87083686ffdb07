package unnamed;

import java.util.Random;

/**
 * Grows upward on a random tick and hurts entities that touch it.
 */
public class SugarCaneBlock extends Block {

    protected SugarCaneBlock(int blockID, int textureIndex) {
        super(blockID, textureIndex, Material.cactus);

        this.setStatsEnabled(true);
        this.setCreativeTab(CreativeTabs.DECORATIONS);
    }

    @Override
    public void randomDisplayTick(World world, int x, int y, int z, Random random) {

    	// Grows only into air directly above.
    	if(world.isAirBlock(x, y + 1, z)) {

            int height;

            // Counts this block plus identical blocks straight below it; height 1 means none
            // below.
            for(height = 1; world.getBlockId(x, y - height, z) == this.blockID; ++height) {
            }

            // Only columns shorter than 3 keep growing, so growth alone stops a column at 3
            // blocks.
            if(height < 3) {

                int age = world.getBlockMetadata(x, y, z);

                // The counter runs 0 to 15, so a new block appears on the sixteenth tick, and this
                // block's counter restarts at 0.
                if(age == 15) {

                    world.setBlockAndNotify(x, y + 1, z, this.blockID);
                    world.setBlockMetadata(x, y, z, 0);
                }
                else {

                    world.setBlockMetadata(x, y, z, age + 1);
                }
            }
        }
    }

    /**
     * Returns a bounding box from the pool of bounding boxes (this means this box can change after the pool has been
     * cleared to be reused)
     */
    @Override
    public AxisAlignedBB getCollisionBoundingBox(World world, int x, int y, int z) {

    	float inset = 0.0625F;

        // The collision top is 15/16, below the full-height selection box, with sides inset 1/16.
        return AxisAlignedBB.getPool().next((float)x + inset, (float)y, (float)z + inset, (float)x + 1.0F - inset, (float)y + 1.0F - inset, (float)z + 1.0F - inset);
    }

    /** Returns the bounding box of the wired rectangular prism to render. */
    @Override
    public AxisAlignedBB getSelectedBoundingBox(World world, int x, int y, int z) {

        float inset = 0.0625F;

        return AxisAlignedBB.getPool().next((float)x + inset, (float)y, (float)z + inset, (float)x + 1.0F - inset, (float)y + 1.0F, (float)z + 1.0F - inset);
    }

    @Override
    public int getItemDropped(int i) {

    	// Side 1 gives metadataDropped - 1, side 0 gives +1, every other side metadataDropped.
    	return i == 1 ? metadataDropped - 1 : (i == 0 ? metadataDropped + 1 : metadataDropped); 
    }
    
    @Override
    public boolean canSilkHarvest() {

        return false;
    }

    @Override
    public boolean isOpaqueCube() {

        return false;
    }

    @Override
    public int getRenderType() {

        return 13;
    }

    /** Checks whether collision check must be performed. */
    @Override
    public boolean canCollideCheck(World world, int x, int y, int z) {

        return !super.canCollideCheck(world, x, y, z) ? false : this.canBlockStay(world, x, y, z);
    }

    /** Neighbor blocks check for a valid block below */
    @Override
    public void onNeighborBlockChange(World world, int x, int y, int z, int neighborID) {

        if(!this.canBlockStay(world, x, y, z)) {

        	// The value is read for the drop before the position is cleared.
        	this.dropBlockAsItem(world, x, y, z, world.getBlockMetadata(x, y, z), 0);
        	world.setBlockAndNotify(x, y, z, 0);
        }
    }

    /** Needs no solid block beside it and cactus or sand below */
    @Override
    public boolean canBlockStay(World world, int x, int y, int z) {

        return world.getBlockMaterial(x - 1, y, z).isSolid() ? false : (world.getBlockMaterial(x + 1, y, z).isSolid() ? false : (world.getBlockMaterial(x, y, z - 1).isSolid() ? false : (world.getBlockMaterial(x, y, z + 1).isSolid() ? false : (world.getBlockId(x, y - 1, z) == Block.cactus.blockID ? true : world.getBlockId(x, y - 1, z) == Block.sand.blockID))));
    }

    /** Triggered whenever an entity collides with this block (enters into the block) */
    @Override
    public void onEntityCollidedWithBlock(World world, int x, int y, int z, Entity entity) {

        // Deals 1 damage on every call while an entity overlaps the block.
        entity.attackEntityFrom(DamageSource.CACTUS, 1);
    }
}
