// Stand-in for the game's button: a labelled box that reports clicks inside it.
package unnamed;

import net.minecraft.client.Minecraft;

public class GuiButton extends ScreenDrawer {
    protected int width;
    protected int height;
    public int xPosition;
    public int yPosition;
    public String displayString;
    public int id;
    public boolean enabled;
    public boolean visible;

    public GuiButton(int id, int x, int y, String text) {
        this(id, x, y, 200, 20, text);
    }

    public GuiButton(int id, int x, int y, int width, int height, String text) {
        this.enabled = true;
        this.visible = true;
        this.id = id;
        this.xPosition = x;
        this.yPosition = y;
        this.width = width;
        this.height = height;
        this.displayString = text;
    }

    /** 0 disabled, 1 normal, 2 under the mouse. */
    protected int getHoverState(boolean hovered) {
        byte state = 1;
        if (!this.enabled) {
            state = 0;
        } else if (hovered) {
            state = 2;
        }
        return state;
    }

    /** Draws the button as a filled box with its label. */
    public void drawButton(Minecraft minecraft, int mouseX, int mouseY) {
        if (this.visible) {
            boolean hovered = mouseX >= this.xPosition && mouseY >= this.yPosition && mouseX < this.xPosition + this.width && mouseY < this.yPosition + this.height;
            int state = this.getHoverState(hovered);
            drawRect(this.xPosition, this.yPosition, this.xPosition + this.width, this.yPosition + this.height, state == 2 ? -11513776 : (state == 0 ? -14671840 : -12566464));
            this.renderBackground(minecraft, mouseX, mouseY);
            int color = !this.enabled ? -6250336 : (hovered ? 16777120 : 14737632);
            if (minecraft != null && minecraft.kI != null) {
                this.drawCenteredString(minecraft.kI, this.displayString, this.xPosition + this.width / 2, this.yPosition + (this.height - 8) / 2, color);
            }
        }
    }

    /** Draws what a kind of button adds over its box (a slider its knob). */
    protected void renderBackground(Minecraft minecraft, int mouseX, int mouseY) {
    }

    public void mouseReleased(int mouseX, int mouseY) {
    }

    /** True when the button is enabled, shown and under the mouse. */
    public boolean mousePressed(Minecraft minecraft, int mouseX, int mouseY) {
        return this.enabled && this.visible && mouseX >= this.xPosition && mouseY >= this.yPosition && mouseX < this.xPosition + this.width && mouseY < this.yPosition + this.height;
    }
}
