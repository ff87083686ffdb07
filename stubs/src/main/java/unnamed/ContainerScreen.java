// Stand-in for the game's statistics screen: the general stats list; its parts are reached through static accessors.
package unnamed;

import net.minecraft.client.Minecraft;

public class ContainerScreen extends ButtonScreen {
    private final StatFileWriter statFile;
    private EntryList list;

    public ContainerScreen(StatFileWriter statFile) {
        this.statFile = statFile;
    }

    public void init() {
        this.list = new EntryList(this);
    }

    public void drawScreen(int mouseX, int mouseY, float partialTicks) {
        if (this.list != null) {
            this.list.drawScreen(mouseX, mouseY, partialTicks);
        }
        super.drawScreen(mouseX, mouseY, partialTicks);
    }

    static Minecraft getMinecraft(ContainerScreen screen) {
        return screen.mc;
    }

    static FontRenderer getFontRenderer(ContainerScreen screen) {
        return screen.textRenderer;
    }

    static FontRenderer getLabelFontRenderer(ContainerScreen screen) {
        return screen.textRenderer;
    }

    static FontRenderer getMeasureFontRenderer(ContainerScreen screen) {
        return screen.textRenderer;
    }

    static StatFileWriter getStatManager(ContainerScreen screen) {
        return screen.statFile;
    }

    static StatFileWriter getStatFile(ContainerScreen screen) {
        return screen.statFile;
    }
}
