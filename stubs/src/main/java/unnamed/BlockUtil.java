// Stand-in for the game's liquid block base: the flowing and still water and lava blocks.
package unnamed;

public abstract class BlockUtil extends Block {
    protected BlockUtil(int id, Material material) {
        super(id, material == Material.lava ? 237 : 205, material);
        setBlockBounds(0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F);
    }

    /**
     * Always 0 in this stub; in the game the height comes from the liquid level as (level + 1) /
     * 9, with levels of 8 and up counted as 0.
     */
    public static float getFluidHeightPercent(int metadata) {
        return 0.0F;
    }

    @Override
    public boolean isOpaqueCube() {
        return false;
    }

    /** The liquid level at the position, or -1 when the block there is not this liquid. */
    protected int getFlowDecay(World world, int x, int y, int z) {
        return world.getBlockMaterial(x, y, z) == material ? world.getBlockMetadata(x, y, z) : -1;
    }

    protected void triggerMixEffects(World world, int x, int y, int z) {
    }
}
