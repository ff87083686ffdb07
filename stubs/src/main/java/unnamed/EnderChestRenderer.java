// Stand-in for the game's ender chest tile-entity renderer: nothing is drawn.
package unnamed;

public class EnderChestRenderer extends TileEntityRenderer {
    public EnderChestRenderer() {
    }

    public void renderTileEntityAt(TileEntity entity, double x, double y, double z, float partialTicks) {
    }
}
