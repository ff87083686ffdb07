// Stand-in for the game's thrown-item renderer (egg, snowball, pearl...): keeps the item or icon it shows; the sprite is not drawn.
package unnamed;

public class SpriteRenderer extends Render {
    private ItemStack2 stack;
    private int iconIndex;

    public SpriteRenderer(ItemStack2 stack) {
        this.stack = stack;
    }

    public SpriteRenderer(int iconIndex) {
        this.iconIndex = iconIndex;
    }

    public void renderEntity(Entity entity, double x, double y, double z, float yaw, float partialTicks) {
    }
}
