// Stand-in for the game's mob spawner tile-entity renderer: nothing is drawn.
package unnamed;

public class MobSpawnerRenderer extends TileEntityRenderer {
    public MobSpawnerRenderer() {
    }

    /**
     * Draws nothing; the game's renderer shows the spinning mob inside the cage.
     */
    public void renderTileEntityAt(TileEntity entity, double x, double y, double z, float partialTicks) {
    }
}
