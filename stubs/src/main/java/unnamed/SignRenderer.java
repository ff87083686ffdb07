// Stand-in for the game's sign tile-entity renderer: nothing is drawn.
package unnamed;

public class SignRenderer extends TileEntityRenderer {
    public SignRenderer() {
    }

    public void renderTileEntityAt(TileEntity entity, double x, double y, double z, float partialTicks) {
    }
}
