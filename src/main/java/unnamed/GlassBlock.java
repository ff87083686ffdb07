/*
 * Transparent building block that drops nothing by random count, renders in pass 0 and reports
 * itself as not opaque.
 */
package unnamed;

import java.util.Random;

public class GlassBlock extends TransparentBlock2 {
    public GlassBlock(int id, int texturePos, Material material, boolean flag) {
        super(id, texturePos, material, flag);
        this.setCreativeTab(CreativeTabs.BUILDING_BLOCKS);
    }

    @Override
    public int quantityDroppedRandom(Random random) {
        return 0;
    }

    @Override
    public int getRenderBlockPass() {
        return 0;
    }

    @Override
    public boolean isOpaqueCube() {
        return false;
    }

    /**
     * Returns false here, while canDropWithSilkTouch returns true.
     */
    @Override
    public boolean canSilkHarvest() {
        return false;
    }

    @Override
    protected boolean canDropWithSilkTouch() {
        return true;
    }
}
