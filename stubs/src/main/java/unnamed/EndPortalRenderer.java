// Stand-in for the game's end portal tile-entity renderer: nothing is drawn.
package unnamed;

public class EndPortalRenderer extends TileEntityRenderer {
    public EndPortalRenderer() {
    }

    public void renderTileEntityAt(TileEntity entity, double x, double y, double z, float partialTicks) {
    }
}
