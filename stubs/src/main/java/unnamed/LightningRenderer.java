// Stand-in for the game's lightning renderer: the bolt is not drawn.
package unnamed;

public class LightningRenderer extends Render {
    public LightningRenderer() {
    }

    public void renderEntity(Entity entity, double x, double y, double z, float yaw, float partialTicks) {
    }
}
