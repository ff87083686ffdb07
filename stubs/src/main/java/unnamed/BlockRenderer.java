// Stand-in for the game's block renderer: keeps the block view it draws from; the block shapes are not rebuilt, so nothing is drawn.
package unnamed;

public class BlockRenderer {
    public BlockAccess blockAccess;
    /** Whether items drawn as blocks take the block's colour tint. */
    public boolean useTint = true;

    public BlockRenderer() {
    }

    public BlockRenderer(BlockAccess blockAccess) {
        this.blockAccess = blockAccess;
    }

    /** Whether a block of this render type is drawn as a 3D block when held or dropped: here only the plain cube (type 0). */
    public static boolean isRenderableType(int renderType) {
        return renderType == 0;
    }

    /** Draws the block at the position; true when something was drawn. */
    public boolean renderBlock(Block block, int x, int y, int z) {
        return false;
    }

    public void renderBlockFalling(Block block, int x, int y, int z) {
    }

    public void renderBlockInWorld(Block block, World world, int x, int y, int z, int metadata) {
    }

    public void renderBlockAsItem(Block block, int metadata, float brightness) {
    }

    public boolean renderPistonHead(Block block, int x, int y, int z, boolean shortArm) {
        return false;
    }

    public boolean renderPistonBase(Block block, int x, int y, int z) {
        return false;
    }

    public boolean renderBlockAllFaces(Block block, int x, int y, int z) {
        return false;
    }
}
