// Stand-in for the game's chest tile-entity renderer: nothing is drawn.
package unnamed;

public class ChestRenderer extends TileEntityRenderer {
    public ChestRenderer() {
    }

    public void renderTileEntityAt(TileEntity entity, double x, double y, double z, float partialTicks) {
    }
}
