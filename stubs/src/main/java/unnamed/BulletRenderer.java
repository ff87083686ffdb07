// Stand-in for the game's small projectile renderer: nothing is drawn.
package unnamed;

public class BulletRenderer extends Render {
    public BulletRenderer() {
    }

    public void renderEntity(Entity entity, double x, double y, double z, float yaw, float partialTicks) {
    }
}
