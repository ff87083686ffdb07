// Stand-in for the game's thrown-item renderer (egg, snowball, pearl...): keeps the item icon it shows; the sprite is not drawn.
package unnamed;

public class SpriteRenderer extends Render {
    private int iconIndex;

    public SpriteRenderer(int iconIndex) {
        this.iconIndex = iconIndex;
    }

    public void renderEntity(Entity entity, double x, double y, double z, float yaw, float partialTicks) {
    }
}
