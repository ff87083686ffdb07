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
    
    public void draw() {
	RenderUtils.drawString(ModuleHandler.titleFont, this.option.getName(), this.posX + panel.dragX, this.posY + panel.dragY, this.option.isEnabled() ? 0x00FF00 : 0xFFFFFF);
	drawBox(this.posX + 63 + panel.dragX, this.posY + 1 + panel.dragY, this.posX + 94 + panel.dragX, this.posY + 10 + panel.dragY, 0xFF000000, this.hovered ? 0xAF000000 : 0x8F000000);
	RenderUtils.drawString(ModuleHandler.smallFont, this.option.isEnabled() ? "Disable" : "Enable", this.option.isEnabled() ? this.posX + 65 + panel.dragX : this.posX + 67 + panel.dragX, this.posY + 2 + panel.dragY, 0xFFFFFF);
    }
    
    public void mouseClicked(int x, int y, int button) {
	if (x >= this.posX + 63 + panel.dragX && y >= this.posY + 1 + panel.dragY && x <= this.posX + 94 + panel.dragX && y <= this.posY + 10 + panel.dragY) {
            ModuleHandler.mc.kw.playSound("random.click", 1.0f, 1.0f);
	    this.option.toggle();
	}
    }
    
    public void mouseReleased(int mouseX, int mouseY, int button) {
        
    }
    
    // Draws a box with cut corners at half scale
    public void drawBox(int x2, int y2, int x1, int y1, int color, int fill) {
        x2 *= 2;
        y2 *= 2;
        x1 *= 2;
        y1 *= 2;
        GL11.glScalef(0.5f, 0.5f, 0.5f);
        drawVerticalLine(x2, y2 + 1, y1 - 2, color);
        drawVerticalLine(x1 - 1, y2 + 1, y1 - 2, color);
        drawHorizontalLine(x2 + 2, x1 - 3, y2, color);
        drawHorizontalLine(x2 + 2, x1 - 3, y1 - 1, color);
        drawHorizontalLine(x2 + 1, x2 + 1, y2 + 1, color);
        drawHorizontalLine(x1 - 2, x1 - 2, y2 + 1, color);
        drawHorizontalLine(x1 - 2, x1 - 2, y1 - 2, color);
        drawHorizontalLine(x2 + 1, x2 + 1, y1 - 2, color);
        drawRect(x2 + 1, y2 + 1, x1 - 1, y1 - 1, fill);
        GL11.glScalef(2.0f, 2.0f, 2.0f);
    }
    
}
