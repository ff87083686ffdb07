/*
 * Renders a titled, movable window holding ToggleButton rows and ModuleSlider bars, and passes
 * mouse clicks and releases on to them. Moving never changes posX/posY. The movement builds up in
 * dragX/dragY, which draw, the hit tests and every child add to their own stored coordinates, so
 * children follow the panel without being repositioned. A drag starts in mouseClicked on the title
 * bar, is tracked by draw while dragging is set, and ends in mouseReleased on button 0.
 */
package com.client.core.gui.panel;

import com.client.module.ModuleHandler;
import com.qualevo.client.util.RenderUtils;

import java.awt.Cursor;
import java.util.ArrayList;

import net.minecraft.client.Minecraft;

import org.lwjgl.opengl.GL11;

import unnamed.ButtonScreen;
import unnamed.ScreenDrawer;

public class DraggablePanel extends ScreenDrawer {
    
    public Minecraft mc;
    public String title;
    public int posX;
    public int posY;
    public boolean expanded;
    public boolean toggled;
    public boolean dragging;
    /**
     * Total distance moved so far, starting at zero. Children read it through their panel or
     * parent reference.
     */
    public int dragX;
    public int dragY;
    /**
     * Mouse position minus dragX at the moment the drag began, so updateDrag continues from the
     * existing offset instead of snapping back to zero.
     */
    public int dragStartX;
    public int dragStartY;
    public ButtonScreen owner;
    /**
     * Raw lists whose elements draw and the mouse handlers cast to ToggleButton and ModuleSlider,
     * so any other type added here throws ClassCastException there.
     */
    public ArrayList options;
    public ArrayList sliders;
    
    public DraggablePanel(String title, int x, int y, ButtonScreen owner) {
	this.mc = ModuleHandler.mc;
	this.title = "";
	this.posX = 0;
	this.posY = 0;
	this.expanded = false;
	this.toggled = false;
	this.dragging = false;
	this.dragStartY = 0;
	this.options = new ArrayList();
	this.sliders = new ArrayList();
	// The defaults above are replaced by the arguments; the drag offsets stay zero, so the panel
	// first appears at (x, y).
	this.title = title;
	this.posX = x;
	this.posY = y;
	this.owner = owner;
    }
    
    /**
     * Returns this for chaining; title, position, drag offset and toggle state are left as they
     * were.
     */
    public DraggablePanel clearComponents() {
        options.clear();
        sliders.clear();
        return this;
    }
    
    /**
     * Example: with dragX 10 and a click at x 50, mouseClicked sets dragStartX to 40; moving to 70
     * then gives dragX 30, a further 20 pixels.
     */
    public void updateDrag(int x, int y) {
	this.dragX = x - this.dragStartX;
	this.dragY = y - this.dragStartY;
    }
    
    public void addOption(ToggleButton option) {
	this.options.add(option);
    }
    
    public void addSlider(ModuleSlider slider) {
        this.sliders.add(slider);
    }
    
    /**
     * The body is drawn only when expanded, so a collapsed panel's children are neither shown nor
     * (see mouseClicked) clickable.
     */
    public void draw(int mouseX, int mouseY) {
	if (this.dragging) {
            updateDrag(mouseX, mouseY);
        }
	// The title bar is 98 wide and 13 tall; the box at 87..96 is the expand button showing + or -,
	// and the one at 77..86 is the toggle box, green while toggled.
	drawBox(this.posX + this.dragX, this.posY + this.dragY, this.posX + 98 + this.dragX, this.posY + 13 + this.dragY, 0xFF000000, 0x8F333333);
	RenderUtils.drawString(ModuleHandler.titleFont, this.title, this.posX + 3 + this.dragX, this.posY + 1 + this.dragY, 0xFFFFFF);
	drawBox(this.posX + 87 + this.dragX, this.posY + 2 + this.dragY, this.posX + 96 + this.dragX, this.posY + 11 + this.dragY, 0xFF000000, 0x8F000000);
	drawBox(this.posX + 77 + this.dragX, this.posY + 2 + this.dragY, this.posX + 86 + this.dragX, this.posY + 11 + this.dragY, this.toggled ? 0xFF00FF00 : 0xFF000000, this.toggled ? 0x8F00DD00 : 0x8F000000);
        this.mc.kI.drawString(this.expanded ? "-" : "+", this.posX + 89 + this.dragX, this.posY + 3 + this.dragY, 0xFFFFFF);
	if (this.expanded) {
	    // Body height is 5 plus 10 per option; sliders add nothing to it.
	    drawBox(this.posX + this.dragX, this.posY + 14 + this.dragY, this.posX + 98 + this.dragX, this.posY + 19 + this.options.size() * 10 + this.dragY, 0xFF000000, 0x8F333333);
            for (Object option : options) {
                ((ToggleButton)option).draw();
            }
            for (Object slider : sliders) {
                ((ModuleSlider)slider).render(mouseX);
            }
	}
    }
    
    /**
     * Children get the click first and only when expanded; the panel's own regions are then tested
     * independently, so one click can reach several handlers.
     */
    public void mouseClicked(int x, int y, int button) {
        if (expanded)
	for (Object option : options) {
            ((ToggleButton)option).mouseClicked(x, y, button);
        }
        if (expanded)
        for (Object slider : sliders) {
            ((ModuleSlider)slider).mouseClicked(x, y, button);
        }
	// The drag region ends at x 78, left of the expand button, so clicking that button does not
	// start a drag.
	if (x >= this.posX + this.dragX && y >= this.posY + this.dragY && x <= this.posX + 78 + this.dragX && y <= this.posY + 13 + this.dragY) {
	    this.dragStartX = x - this.dragX;
	    this.dragStartY = y - this.dragY;
	    this.dragging = true;
	}
	boolean hoveringChildren = x >= this.posX + this.dragX && y >= this.posY + 14 + this.dragY && x <= this.posX + 98 + this.dragX && y <= this.posY + 19 + this.options.size() * 10 + this.dragY;
	boolean hoveringTitleBar = x >= this.posX + this.dragX && y >= this.posY + this.dragY && x <= this.posX + 88 + this.dragX && y <= this.posY + 13 + this.dragY;
	// A click in the body or the title bar up to x 88 hands this panel to the shared click GUI's
	// focusPanel.
	if (hoveringChildren || hoveringTitleBar) {
	    ModuleHandler.clickGui.focusPanel(this);
	}
	// The expand and toggle boxes respond to any mouse button, not just button 0.
	if (x >= this.posX + 87 + this.dragX && y >= this.posY + 2 + this.dragY && x <= this.posX + 96 + this.dragX && y <= this.posY + 11 + this.dragY) {
            this.mc.kw.playSound("random.click", 1.0f, 1.0f);
	    this.expanded = !this.expanded;
	}
	if (x >= this.posX + 77 + this.dragX && y >= this.posY + 2 + this.dragY && x <= this.posX + 86 + this.dragX && y <= this.posY + 11 + this.dragY) {
            this.mc.kw.playSound("random.click", 1.0f, 1.0f);
	    this.toggled = !this.toggled;
	}
    }
    
    /**
     * Hover state and cursor are refreshed here, on release. An option counts as hovered inside
     * the same 63..94 by 1..10 box ToggleButton draws, and the hand cursor also shows over the
     * expand and toggle boxes.
     */
    public void mouseReleased(int mouseX, int mouseY, int button) {
	boolean hoveringUpon = false;
	for (Object option : options) {
            if (mouseX >= ((ToggleButton)option).posX + 63 + this.dragX && mouseY >= ((ToggleButton)option).posY + 1 + this.dragY && mouseX <= ((ToggleButton)option).posX + 94 + this.dragX && mouseY <= ((ToggleButton)option).posY + 10 + this.dragY) {
                hoveringUpon = true;
                ((ToggleButton)option).hovered = true;
            } else {
                ((ToggleButton)option).hovered = false;
            }
        }
        if (hoveringUpon) {
            RenderUtils.setCursor(Cursor.HAND_CURSOR);
        } else {
            if (mouseX >= this.posX + 87 + this.dragX && mouseY >= this.posY + 2 + this.dragY && mouseX <= this.posX + 96 + this.dragX && mouseY <= this.posY + 11 + this.dragY) {
                RenderUtils.setCursor(Cursor.HAND_CURSOR);
            } else if (mouseX >= this.posX + 77 + this.dragX && mouseY >= this.posY + 2 + this.dragY && mouseX <= this.posX + 86 + this.dragX && mouseY <= this.posY + 11 + this.dragY) {
                RenderUtils.setCursor(Cursor.HAND_CURSOR);
            } else {
                RenderUtils.setCursor(Cursor.DEFAULT_CURSOR);
            }
        }
        // Sliders get the release even while collapsed, so a knob drag still ends if the panel was
        // collapsed mid-drag.
        for (Object slider : sliders) {
            ((ModuleSlider)slider).mouseReleased(mouseX, mouseY, button);
        }
	if (button == 0) {
	    this.dragging = false;
	}
    }
    
    // Draws a box with cut corners at half scale
    public void drawBox(int left, int top, int right, int bottom, int color, int fill) {
        // Coordinates are doubled and the matrix halved, so the box keeps its screen position
        // while its one-unit lines and corner steps come out half as thick; for example, left 10
        // becomes 20 and is drawn at 10.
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
        // Restores the scale; without it every later draw in the frame would come out at half
        // size.
        GL11.glScalef(2.0f, 2.0f, 2.0f);
    }
    
}
