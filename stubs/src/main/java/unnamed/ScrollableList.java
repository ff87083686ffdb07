// Stand-in for the game's scrolling list of slots: lays the rows out, hands clicks to the slot under the mouse and draws the visible rows.
package unnamed;

import net.minecraft.client.Minecraft;

import org.lwjgl.input.Mouse;

public abstract class ScrollableList {
    protected final Minecraft mc;
    protected int width;
    protected int height;
    protected int top;
    protected int bottom;
    protected int right;
    protected int left;
    protected final int slotHeight;
    protected int mouseX;
    protected int mouseY;
    protected float amountScrolled;
    private boolean highlightSelected = true;
    private int selectedElement = -1;
    private long lastClicked = 0L;

    public ScrollableList(Minecraft mc, int width, int height, int top, int bottom, int slotHeight) {
        this.mc = mc;
        this.width = width;
        this.height = height;
        this.top = top;
        this.bottom = bottom;
        this.slotHeight = slotHeight;
        this.left = 0;
        this.right = width;
    }

    public void setHighlightSelected(boolean highlightSelected) {
        this.highlightSelected = highlightSelected;
    }

    protected abstract int getSize();

    protected abstract void elementClicked(int index, boolean doubleClick);

    protected abstract boolean isSelected(int index);

    protected int getContentHeight() {
        return this.getSize() * this.slotHeight;
    }

    protected abstract void beforeDraw();

    protected abstract void drawSlot(int index, int x, int y, int slotHeight, Tessellator tessellator);

    protected int getScrollbarX() {
        return this.width / 2 + 124;
    }

    /** The index of the row at the position, or -1. */
    public int getSlotIndexFromScreenCoords(int x, int y) {
        int rowLeft = this.width / 2 - 110;
        int rowRight = this.width / 2 + 110;
        int offset = y - this.top + (int)this.amountScrolled - 4;
        int index = offset / this.slotHeight;
        return x >= rowLeft && x <= rowRight && offset >= 0 && index >= 0 && index < this.getSize() ? index : -1;
    }

    private void bindAmountScrolled() {
        int max = this.getContentHeight() - (this.bottom - this.top - 4);
        if (max < 0) {
            max /= 2;
        }
        if (this.amountScrolled > (float)max) {
            this.amountScrolled = (float)max;
        }
        if (this.amountScrolled < 0.0F) {
            this.amountScrolled = 0.0F;
        }
    }

    /**
     * Unlike the game's slot list, this draws no background, borders or scroll bar and reads no
     * mouse wheel or drag, so amountScrolled is changed only by bindAmountScrolled.
     */
    public void drawScreen(int mouseX, int mouseY, float partialTicks) {
        this.mouseX = mouseX;
        this.mouseY = mouseY;
        this.beforeDraw();
        // Unlike the game's list, which reports a click only when the button goes down, this calls
        // elementClicked on every frame the button is held, so a press held on the same row past
        // the first frame is passed as a double click.
        if (Mouse.isButtonDown(0) && mouseY >= this.top && mouseY <= this.bottom) {
            int index = this.getSlotIndexFromScreenCoords(mouseX, mouseY);
            if (index >= 0) {
                long now = System.currentTimeMillis();
                boolean doubleClick = index == this.selectedElement && now - this.lastClicked < 250L;
                this.elementClicked(index, doubleClick);
                this.selectedElement = index;
                this.lastClicked = now;
            }
        }
        this.bindAmountScrolled();
        int rowX = this.width / 2 - 110 + 2;
        int rowsTop = this.top + 4 - (int)this.amountScrolled;
        Tessellator tessellator = Tessellator.instance;
        for (int i = 0; i < this.getSize(); ++i) {
            int rowY = rowsTop + i * this.slotHeight;
            int innerHeight = this.slotHeight - 4;
            if (rowY <= this.bottom && rowY + innerHeight >= this.top) {
                if (this.highlightSelected && this.isSelected(i)) {
                    ScreenDrawer.drawRect(rowX - 2, rowY - 2, rowX + 218, rowY + innerHeight + 2, -8355712);
                    ScreenDrawer.drawRect(rowX - 1, rowY - 1, rowX + 217, rowY + innerHeight + 1, -16777216);
                }
                this.drawSlot(i, rowX, rowY, innerHeight, tessellator);
            }
        }
    }
}
