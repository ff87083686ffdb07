// Stand-in for the game's arrow renderer: the arrow is not drawn.
package unnamed;

public class ArrowRenderer extends Render {
    public ArrowRenderer() {
    }

    public void renderEntity(Entity entity, double x, double y, double z, float yaw, float partialTicks) {
    }
}
