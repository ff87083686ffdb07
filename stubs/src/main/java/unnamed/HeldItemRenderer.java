// Stand-in for the game's held-item renderer (the item in the player's hand): keeps the game it draws for; the item is not drawn.
package unnamed;

import net.minecraft.client.Minecraft;

public class HeldItemRenderer {
    protected Minecraft mc;

    public HeldItemRenderer(Minecraft mc) {
        this.mc = mc;
    }

    /** Draws the stack held by the entity, for the render pass. */
    public void renderItem(EntityLivingBase entity, ItemStack2 stack, int pass) {
    }
}
