/*
 * Defines a thin wall-mounted block whose metadata 2 to 5 names the neighbour it hangs on: 2 the
 * block at z+1, 3 at z-1, 4 at x+1, 5 at x-1. Placement picks that value, a neighbour change
 * removes it with a drop when that neighbour stops being a normal cube, and both bounding-box
 * queries reshape the shared bounds to a 0.125-deep slab against that face before delegating.
 */
package unnamed;

import java.util.Random;

public class TorchBlock extends Block {

    protected TorchBlock(int blockId, int textureIndex) {
        super(blockId, textureIndex, Material.circuits);
        this.setCreativeTab(CreativeTabs.DECORATIONS);
    }

    @Override
    public AxisAlignedBB getCollisionBoundingBox(World world, int x, int y, int z) {
        // The bounds live on the block instance, so they must be set here before the parent builds
        // the box; metadata outside 2 to 5 keeps whatever bounds were set last.
        int meta = world.getBlockMetadata(x, y, z);
        float depth = 0.125F;
        if(meta == 2) {
            this.setBlockBounds(0.0F, 0.0F, 1.0F - depth, 1.0F, 1.0F, 1.0F);
        }

        if(meta == 3) {
            this.setBlockBounds(0.0F, 0.0F, 0.0F, 1.0F, 1.0F, depth);
        }

        if(meta == 4) {
            this.setBlockBounds(1.0F - depth, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F);
        }

        if(meta == 5) {
            this.setBlockBounds(0.0F, 0.0F, 0.0F, depth, 1.0F, 1.0F);
        }

        return super.getCollisionBoundingBox(world, x, y, z);
    }

    @Override
    public AxisAlignedBB getSelectedBoundingBox(World world, int x, int y, int z) {
        int meta = world.getBlockMetadata(x, y, z);
        float depth = 0.125F;
        if(meta == 2) {
            this.setBlockBounds(0.0F, 0.0F, 1.0F - depth, 1.0F, 1.0F, 1.0F);
        }

        if(meta == 3) {
            this.setBlockBounds(0.0F, 0.0F, 0.0F, 1.0F, 1.0F, depth);
        }

        if(meta == 4) {
            this.setBlockBounds(1.0F - depth, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F);
        }

        if(meta == 5) {
            this.setBlockBounds(0.0F, 0.0F, 0.0F, depth, 1.0F, 1.0F);
        }

        return super.getSelectedBoundingBox(world, x, y, z);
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
        return 8;
    }

    @Override
    public boolean canCollideCheck(World world, int x, int y, int z) {
        // Allows the block when any of the four horizontal neighbours is a normal cube; the blocks
        // above and below are not considered.
        return world.isNormalCube(x - 1, y, z)?true:(world.isNormalCube(x + 1, y, z)?true:(world.isNormalCube(x, y, z - 1)?true:world.isNormalCube(x, y, z + 1)));
    }

    @Override
    public void onBlockPlaced(World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ) {
        // Checks run in the order 2, 3, 4, 5 and fire only while meta is still 0 or the clicked
        // side matches. Example: starting from 0 with side 4 and normal cubes at z+1 and x+1, meta
        // becomes 2 and then 4, so the clicked face wins when it has support.
        int meta = world.getBlockMetadata(x, y, z);
        if((meta == 0 || side == 2) && world.isNormalCube(x, y, z + 1)) {
            meta = 2;
        }

        if((meta == 0 || side == 3) && world.isNormalCube(x, y, z - 1)) {
            meta = 3;
        }

        if((meta == 0 || side == 4) && world.isNormalCube(x + 1, y, z)) {
            meta = 4;
        }

        if((meta == 0 || side == 5) && world.isNormalCube(x - 1, y, z)) {
            meta = 5;
        }

        world.setBlockMetadata(x, y, z, meta);
    }

    @Override
    public void onNeighborBlockChange(World world, int x, int y, int z, int neighborId) {
        int meta = world.getBlockMetadata(x, y, z);
        int supported = 0;
        if(meta == 2 && world.isNormalCube(x, y, z + 1)) {
            supported = 1;
        }

        if(meta == 3 && world.isNormalCube(x, y, z - 1)) {
            supported = 1;
        }

        if(meta == 4 && world.isNormalCube(x + 1, y, z)) {
            supported = 1;
        }

        if(meta == 5 && world.isNormalCube(x - 1, y, z)) {
            supported = 1;
        }

        // Metadata other than 2 to 5 never counts as supported, so such a block is always dropped
        // here.
        if(supported == 0) {
            this.dropBlockAsItem(world, x, y, z, meta, 0);
            world.setBlockAndNotify(x, y, z, 0);
        }

        super.onNeighborBlockChange(world, x, y, z, neighborId);
    }

    @Override
    public int quantityDroppedRandom(Random random) {
        return 1;
    }

}
