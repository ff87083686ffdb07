/*
 * Shows one row with a Module's name, green when enabled, beside an Enable/Disable button that
 * toggles the module when clicked. posX/posY are absolute screen coordinates shifted only by the
 * owning panel's drag offset. The hovered flag is set from outside by DraggablePanel.mouseReleased
 * and only darkens the button's fill.
 */
package com.client.core.gui.panel;

import com.client.module.ModuleHandler;
import com.qualevo.client.util.Module;
import com.qualevo.client.util.RenderUtils;

import org.lwjgl.opengl.GL11;

import unnamed.ScreenDrawer;

public class ToggleButton extends ScreenDrawer {
    
    public Module option;
    public int posX;
    public int posY;
    public DraggablePanel panel;
    public boolean hovered;
    
    
    public ToggleButton(Module option, int x, int y, DraggablePanel draggablePanel) {
        hovered = false;
	this.option = option;
	this.posX = x;
	this.posY = y;
        this.panel = draggablePanel;
    }
    
    /**
     * The name is drawn at (posX, posY) and the button spans +63..+94. The label starts at +65 for
     * "Disable" and +67 for the shorter "Enable".
     */
    public void draw() {
	RenderUtils.drawString(ModuleHandler.titleFont, this.option.getName(), this.posX + panel.dragX, this.posY + panel.dragY, this.option.isEnabled() ? 0x00FF00 : 0xFFFFFF);
	drawBox(this.posX + 63 + panel.dragX, this.posY + 1 + panel.dragY, this.posX + 94 + panel.dragX, this.posY + 10 + panel.dragY, 0xFF000000, this.hovered ? 0xAF000000 : 0x8F000000);
	RenderUtils.drawString(ModuleHandler.smallFont, this.option.isEnabled() ? "Disable" : "Enable", this.option.isEnabled() ? this.posX + 65 + panel.dragX : this.posX + 67 + panel.dragX, this.posY + 2 + panel.dragY, 0xFFFFFF);
    }
    
    public void mouseClicked(int x, int y, int button) {
	// This hit box matches the drawn button and DraggablePanel's hover test. Any mouse button
	// toggles the module.
	if (x >= this.posX + 63 + panel.dragX && y >= this.posY + 1 + panel.dragY && x <= this.posX + 94 + panel.dragX && y <= this.posY + 10 + panel.dragY) {
            ModuleHandler.mc.kw.playSound("random.click", 1.0f, 1.0f);
	    this.option.toggle();
	}
    }
    
    public void mouseReleased(int mouseX, int mouseY, int button) {
        
    }
    
    // Draws a box with cut corners at half scale
    public void drawBox(int left, int top, int right, int bottom, int color, int fill) {
        // Uses the same doubling and halving as DraggablePanel.drawBox. The scale must be restored
        // at the end, or the caller's following drawString would be drawn at half size.
        left *= 2;
        top *= 2;
        right *= 2;
        bottom *= 2;
        GL11.glScalef(0.5f, 0.5f, 0.5f);
        drawVerticalLine(left, top + 1, bottom - 2, color);
        drawVerticalLine(right - 1, top + 1, bottom - 2, color);
        drawHorizontalLine(left + 2, right - 3, top, color);
        drawHorizontalLine(left + 2, right - 3, bottom - 1, color);
        drawHorizontalLine(left + 1, left + 1, top + 1, color);
        drawHorizontalLine(right - 2, right - 2, top + 1, color);
        drawHorizontalLine(right - 2, right - 2, bottom - 2, color);
        drawHorizontalLine(left + 1, left + 1, bottom - 2, color);
        drawRect(left + 1, top + 1, right - 1, bottom - 1, fill);
        GL11.glScalef(2.0f, 2.0f, 2.0f);
    }
    
}
