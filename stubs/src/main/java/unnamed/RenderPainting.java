// Stand-in for the game's painting renderer: the art is not drawn.
package unnamed;

public class RenderPainting extends Render {
    public RenderPainting() {
    }

    public void renderEntity(Entity entity, double x, double y, double z, float yaw, float partialTicks) {
    }
}
