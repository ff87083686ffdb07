/*
 * A scrolling list inside GuiSelectWorld that shows the screen's saveList entries. Each row is a
 * 32-pixel-wide textured square followed by three lines of text. Every access goes through static
 * accessors on GuiSelectWorld and rereads the list, so the row count, selection and drawing follow
 * the list's current contents. Clicking a row selects its entry, and refreshButtons runs before
 * each draw.
 */
package unnamed;

import java.util.List;

import org.lwjgl.opengl.GL11;

class GuiWorldSlot extends ScrollableList {

    final GuiSelectWorld screen;

    public GuiWorldSlot(GuiSelectWorld screen) {
        // The list area runs from 32 to screen.height - 51, with 36-pixel rows; this 36 must match
        // the one in getContentHeight.
        super(GuiSelectWorld.getMinecraft(screen), screen.width, screen.height, 32, screen.height - 55 + 4, 36);
        this.screen = screen;
    }

    @Override
    protected int getSize() {
        return GuiSelectWorld.getWorldsForSize(this.screen).saveList.getEntries().size();
    }

    @Override
    protected void elementClicked(int slotIndex, boolean doubleClick) {
        List list = GuiSelectWorld.getWorldsForClick(this.screen).saveList.getEntries();
        // If selecting throws, for example on an index out of range, the first entry is selected
        // instead. With an empty list the fallback's list.get(0) throws out of the catch.
        try {
            GuiSelectWorld.getWorldsForSelectAction(this.screen).saveList.select((ResourcePack) list.get(slotIndex));
            GuiSelectWorld.getSelectButton(this.screen).renderEngine.update();
        } catch (Exception e) {
            GuiSelectWorld.getWorldsForFallback(this.screen).saveList.select((ResourcePack) list.get(0));
            GuiSelectWorld.getDeleteButton(this.screen).renderEngine.update();
        }
    }

    @Override
    protected boolean isSelected(int slotIndex) {
        List list = GuiSelectWorld.getWorldsForSelect(this.screen).saveList.getEntries();
        // Selection is tested by reference identity (==), not equals.
        return GuiSelectWorld.getWorldsForSelected(this.screen).saveList.getSelected() ==
            list.get(slotIndex);
    }

    @Override
    protected int getContentHeight() {
        // Five entries give 5 × 36 = 180 pixels of scrollable content.
        return this.getSize() * 36;
    }

    @Override
    protected void beforeDraw() {
        this.screen.refreshButtons();
    }

    @Override
    protected void drawSlot(int slotIndex, int x, int y, int slotHeight, Tessellator tessellator) {
        ResourcePack pack =
            (ResourcePack) GuiSelectWorld.getWorldsForDraw(this.screen).saveList.getEntries().get(slotIndex);
        // The listener is added to the render engine on every draw of the row.
        pack.addListener(GuiSelectWorld.getMinecraftInstance(this.screen).renderEngine);
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        tessellator.startDrawingQuads();
        tessellator.setColorOpaque_I(16777215);
        // The four vertices go bottom-left, bottom-right, top-right, top-left, and their UVs span
        // the whole texture from 0 to 1. This draws one square 32 pixels wide and slotHeight tall.
        tessellator.addVertexWithUV((double) x, (double) (y + slotHeight), 0.0D, 0.0D, 1.0D);
        tessellator.addVertexWithUV((double) (x + 32),
            (double) (y + slotHeight), 0.0D, 1.0D, 1.0D);
        tessellator.addVertexWithUV((double) (x + 32), (double) y, 0.0D, 1.0D, 0.0D);
        tessellator.addVertexWithUV((double) x, (double) y, 0.0D, 0.0D, 0.0D);
        tessellator.draw();
        // Text starts 2 pixels right of the 32-pixel image, and the three lines sit at y+1, y+12
        // and y+22.
        this.screen.drawString(GuiSelectWorld.getTitleFont(this.screen),
            pack.getPath(), x + 32 + 2, y + 1, 16777215);
        this.screen.drawString(GuiSelectWorld.getSubtitleFont(this.screen),
            pack.getDescription(), x + 32 + 2, y + 12, 8421504);
        this.screen.drawString(GuiSelectWorld.getDetailFont(this.screen),
            pack.getExtension(), x + 32 + 2, y + 12 + 10, 8421504);
    }

}
