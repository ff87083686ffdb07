// Stand-in for the game's texture pack screen: the list of texture packs; its parts are reached through static accessors.
package unnamed;

import net.minecraft.client.Minecraft;

public class GuiSelectWorld extends ButtonScreen {
    private GuiWorldSlot list;

    public void init() {
        this.list = new GuiWorldSlot(this);
    }

    /** Lays the buttons out again before a draw. */
    public void refreshButtons() {
    }

    public void drawScreen(int mouseX, int mouseY, float partialTicks) {
        if (this.list != null) {
            this.list.drawScreen(mouseX, mouseY, partialTicks);
        }
        super.drawScreen(mouseX, mouseY, partialTicks);
    }

    static Minecraft getMinecraft(GuiSelectWorld screen) {
        return screen.mc;
    }

    static Minecraft getMinecraftInstance(GuiSelectWorld screen) {
        return screen.mc;
    }

    static Minecraft getSelectButton(GuiSelectWorld screen) {
        return screen.mc;
    }

    static Minecraft getDeleteButton(GuiSelectWorld screen) {
        return screen.mc;
    }

    static TextureManager getWorldsForSize(GuiSelectWorld screen) {
        return screen.mc.renderEngine;
    }

    static TextureManager getWorldsForClick(GuiSelectWorld screen) {
        return screen.mc.renderEngine;
    }

    static TextureManager getWorldsForSelectAction(GuiSelectWorld screen) {
        return screen.mc.renderEngine;
    }

    static TextureManager getWorldsForFallback(GuiSelectWorld screen) {
        return screen.mc.renderEngine;
    }

    static TextureManager getWorldsForSelect(GuiSelectWorld screen) {
        return screen.mc.renderEngine;
    }

    static TextureManager getWorldsForSelected(GuiSelectWorld screen) {
        return screen.mc.renderEngine;
    }

    static TextureManager getWorldsForDraw(GuiSelectWorld screen) {
        return screen.mc.renderEngine;
    }

    static FontRenderer getTitleFont(GuiSelectWorld screen) {
        return screen.textRenderer;
    }

    static FontRenderer getSubtitleFont(GuiSelectWorld screen) {
        return screen.textRenderer;
    }

    static FontRenderer getDetailFont(GuiSelectWorld screen) {
        return screen.textRenderer;
    }
}
