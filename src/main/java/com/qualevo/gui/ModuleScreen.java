package com.qualevo.gui;

import java.awt.Cursor;
import java.util.ArrayList;

import com.client.core.gui.panel.DraggablePanel;
import com.client.core.gui.panel.ModuleSlider;
import com.client.core.gui.panel.ToggleButton;
import com.client.module.ModuleHandler;
import com.qualevo.client.util.Module;

import unnamed.ButtonScreen;

/** The click GUI: a panel per group of modules and one for the sliders, drawn back to front. */
public class ModuleScreen extends ButtonScreen {

    public ArrayList<DraggablePanel> panels = new ArrayList<DraggablePanel>();

    public ModuleScreen() {
        addPanel("Movement", 2, ModuleHandler.flightModule, ModuleHandler.sprintModule, ModuleHandler.stepModule,
                ModuleHandler.noFallModule, ModuleHandler.speedHackModule, ModuleHandler.sneakModule, ModuleHandler.freecamModule);
        addPanel("World", 102, ModuleHandler.xrayModule, ModuleHandler.brightnessModule, ModuleHandler.speedMineModule,
                ModuleHandler.nukerModule, ModuleHandler.fastPlaceModule, ModuleHandler.autoToolModule);
        addPanel("Combat", 202, ModuleHandler.killAuraModule);
        addPanel("Render", 302, ModuleHandler.chestEspModule, ModuleHandler.namesModule, ModuleHandler.tracerModule,
                ModuleHandler.playerEspModule);
        DraggablePanel settings = addPanel("Settings", 402);
        for (int mode = 0; mode < 3; mode++) {
            settings.addSlider(new ModuleSlider(mode, settings.posX, settings.posY + 15 + mode * 13, settings));
        }
    }

    private DraggablePanel addPanel(String title, int x, Module... modules) {
        DraggablePanel panel = new DraggablePanel(title, x, 0, this);
        for (int i = 0; i < modules.length; i++) {
            panel.addOption(new ToggleButton(modules[i], panel.posX + 3, panel.posY + 15 + i * 10, panel));
        }
        panels.add(panel);
        return panel;
    }

    /** Moves the panel to the end of the list, so that it is drawn last, in front of the others. */
    public void focusPanel(DraggablePanel panel) {
        panels.remove(panel);
        panels.add(panel);
    }

    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks) {
        for (DraggablePanel panel : panels) {
            panel.draw(mouseX, mouseY);
        }
        super.drawScreen(mouseX, mouseY, partialTicks);
    }

    @Override
    protected void mouseClicked(int x, int y, int button) {
        for (DraggablePanel panel : new ArrayList<DraggablePanel>(panels)) {
            panel.mouseClicked(x, y, button);
        }
    }

    /** A button let go or a move: each panel sets the cursor for the mouse's place, and a hand one of them set wins over the others' default. */
    @Override
    protected void mouseReleased(int x, int y, int button) {
        Cursor hand = null;
        for (DraggablePanel panel : new ArrayList<DraggablePanel>(panels)) {
            panel.mouseReleased(x, y, button);
            if (mc.mcCanvas.getCursor().getType() != Cursor.DEFAULT_CURSOR) {
                hand = mc.mcCanvas.getCursor();
            }
        }
        if (hand != null) {
            mc.mcCanvas.setCursor(hand);
        }
    }
}
