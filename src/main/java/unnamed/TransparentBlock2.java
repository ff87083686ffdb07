/*
 * Non-opaque block whose faces against another block of the same id are hidden unless
 * showSameBlock is set; all other faces follow the parent rule.
 */
package unnamed;

public class TransparentBlock2 extends Block {
    private boolean showSameBlock;

    protected TransparentBlock2(int id, int texturePos, Material material, boolean showSameBlock) {
        super(id, texturePos, material);
        this.showSameBlock = showSameBlock;
    }

    @Override
    public boolean isOpaqueCube() {
        return false;
    }

    @Override
    public boolean shouldSideBeRendered(BlockAccess blockAccess, int x, int y, int z, int side) {
        int id = blockAccess.getBlockId(x, y, z);
        // With showSameBlock false, any face whose neighbour has this blockID is skipped before
        // the parent is asked.
        return !this.showSameBlock && id == this.blockID ? false : super.shouldSideBeRendered(blockAccess, x, y, z, side);
    }
}
