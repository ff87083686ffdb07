/*
 * A horizontal slider turns its knob offset, clamped to 0..87, into one of three ModuleHandler
 * settings chosen by mode: 0 sets defaultSpeed (labelled Fly), 1 sets stepHeight (Step), 2 sets
 * maxStep (Timer). mouseClicked on the knob starts a drag, and render follows the mouse, clamps,
 * draws and writes the setting each frame. mouseReleased with button 0 stops the drag. All
 * positions are shifted by the parent panel's dragX/dragY.
 */
package com.client.core.gui.panel;

import com.client.module.ModuleHandler;
import com.qualevo.client.util.RenderUtils;

import java.text.DecimalFormat;

import org.lwjgl.opengl.GL11;

import unnamed.ScreenDrawer;

public class ModuleSlider extends ScreenDrawer {
    
    public int mode;
    public int posX;
    public int posY;
    public DraggablePanel parent;
    public boolean dragging;
    public int dragOffset;
    /**
     * Knob offset in pixels from the track's left edge. For a mode outside 0..2 it stays zero and
     * no setting is written.
     */
    public int value;
    
    public ModuleSlider(int mode, int posX, int posY, DraggablePanel parent) {
	this.mode = mode;
	this.posX = posX;
	this.posY = posY;
	this.parent = parent;
	this.initDefaults();
    }
    
    /**
     * After division by 5.8, the default 6 gives about 1.03 and 9 about 1.55.
     */
    public void initDefaults() {
	if (mode == 0) {
	    value = 6;
	} else if (mode == 1) {
	    value = 6;
	} else if (mode == 2) {
	    value = 9;
	}	
    }
    
    /**
     * Keeps the point where the knob was grabbed: with value 20, a click at 150 sets dragOffset
     * 130, and the mouse at 160 then gives value 30.
     */
    public void updateValue(int pos) {
        value = pos - dragOffset;
    }
    
    public void render(int mouseX) {
        if (dragging) {
            updateValue(mouseX);
        }
        // Clamping happens after the update, so dragging past either end just pins the knob. At 87
        // the 7-wide knob's right edge is posX+96, inside the track ending at posX+97.
        if (value < 0) {
            value = 0;
        }
        if (value > 87) {
            value = 87;
        }
        drawRoundedRect(posX + 1 + parent.dragX, posY + parent.dragY, posX + 97 + parent.dragX, posY + 12 + parent.dragY, 0xFF000000, 0x9F333333);
        drawRoundedRect(posX + 2 + parent.dragX + value, posY + 1 + parent.dragY, posX + 9 + parent.dragX + value, posY + 11 + parent.dragY, 0xFF000000, 0x8F000000);
        DecimalFormat f = new DecimalFormat("0.0");
        // The label is formatted before the new setting is written below, so it shows the value
        // from the previous render.
        if (mode == 0) {
            RenderUtils.drawString(ModuleHandler.smallFont, "\u00a77Fly: \u00a7e" + f.format(ModuleHandler.defaultSpeed), posX + 30 + parent.dragX, posY + 2 + parent.dragY, 0xFFFFFF);
        } else if (mode == 1) {
            RenderUtils.drawString(ModuleHandler.smallFont, "\u00a77Step: \u00a7e" + f.format(ModuleHandler.stepHeight), posX + 28 + parent.dragX, posY + 2 + parent.dragY, 0xFFFFFF);
        } else if (mode == 2) {
            RenderUtils.drawString(ModuleHandler.smallFont, "\u00a77Timer: \u00a7e" + f.format(ModuleHandler.maxStep), posX + 26 + parent.dragX, posY + 2 + parent.dragY, 0xFFFFFF);
        }
        // The knob position (0..87) is scaled into the setting's value
        if (mode == 0) {
            // Runs on every render, so a value set elsewhere is replaced whenever the slider is
            // drawn; the maximum is 87 / 5.8 = 15.0.
            ModuleHandler.defaultSpeed = value / 5.8f;
        } else if (mode == 1) {
            ModuleHandler.stepHeight = value / 5.8f;
        } else if (mode == 2) {
            ModuleHandler.maxStep = value / 5.8f;
        }
    }
    
    public void mouseClicked(int x, int y, int button) {
        // The hit box is the knob as drawn, and any mouse button starts a drag.
        if (x >= posX + 2 + parent.dragX + value && y >= posY + 1 + parent.dragY && x <= posX + 9 + parent.dragX + value && y <= posY + 11 + parent.dragY) {
            dragOffset = x - value;
            dragging = true;
        }
    }
    
    public void mouseReleased(int x, int y, int button) {
        if (button == 0) {
            dragging = false;
        }
    }
    
    // Draws a box with cut corners at half scale
    public void drawRoundedRect(int left, int top, int right, int bottom, int color, int fill) {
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
