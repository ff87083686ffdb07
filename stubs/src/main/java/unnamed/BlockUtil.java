// Stand-in for the game's liquid block base: the flowing and still water and lava blocks.
package unnamed;

public abstract class BlockUtil extends Block {
    protected BlockUtil(int id, Material material) {
        super(id, material == Material.lava ? 237 : 205, material);
        setBlockBounds(0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F);
    }

    public static float getFluidHeightPercent(int metadata) {
        return 0.0F;
    }

    @Override
    public boolean isOpaqueCube() {
        return false;
    }
}
