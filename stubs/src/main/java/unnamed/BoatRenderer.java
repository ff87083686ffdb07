// Stand-in for the game's boat renderer: the boat is not drawn.
package unnamed;

public class BoatRenderer extends Render {
    public BoatRenderer() {
    }

    public void renderEntity(Entity entity, double x, double y, double z, float yaw, float partialTicks) {
    }
}
