/*
 * Drives the module screen through its mouse and key entry points and checks the panels it builds
 * and how they answer. setUp resets the shared game fixture, clears ModuleHandler.clickGui and
 * sends Config.guiKey through dispatchKey, so the screen under test is whichever one that key
 * opens. The first panel is taken to be Movement. The click helper sends a press and then a
 * release at one point with button 0. All coordinates are fixed screen pixels from the default
 * layout: Movement's title bar at the top left, its + box near x 93, its small box near x 83, and
 * the first module's Enable box at (70, 20).
 */
package com.qualevo.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import net.minecraft.client.Minecraft;

import org.junit.Before;
import org.junit.Test;

import com.client.core.gui.panel.DraggablePanel;
import com.client.core.gui.panel.ModuleSlider;
import com.client.module.GameFixture;
import com.client.module.ModuleHandler;
import com.qualevo.client.util.Config;

public class ModuleScreenTest {
    private ModuleScreen screen;
    private DraggablePanel movement;

    @Before
    public void setUp() {
        Minecraft mc = GameFixture.reset();
        // ModuleHandler.clickGui is static, so it is cleared before the key is sent, and each test
        // starts without the screen an earlier test left there.
        ModuleHandler.clickGui = null;
        mc.dispatchKey('\0', Config.guiKey);
        // If the key opens no screen, the cast yields null and the next line throws
        // NullPointerException; any other screen type fails the cast.
        screen = (ModuleScreen) mc.currentScreen;
        movement = screen.panels.get(0);
    }

    private void click(int x, int y) {
        screen.mouseClicked(x, y, 0);
        screen.mouseReleased(x, y, 0);
    }

    @Test
    public void panelsHoldTheModulesAndTheSliders() {
        // There are five panels, and the settings panel is last at index 4; its three sliders
        // carry modes 0, 1 and 2 in list order.
        assertEquals(5, screen.panels.size());
        assertEquals("Movement", movement.title);
        assertSame(ModuleHandler.flightModule, ((com.client.core.gui.panel.ToggleButton) movement.options.get(0)).option);
        DraggablePanel settings = screen.panels.get(4);
        assertEquals(3, settings.sliders.size());
        for (int mode = 0; mode < 3; mode++) {
            assertEquals(mode, ((ModuleSlider) settings.sliders.get(mode)).mode);
        }
    }

    @Test
    public void plusExpandsAndEnableTogglesAModule() {
        // the Enable box of the first module answers only while the panel is expanded
        click(70, 20);
        assertFalse(ModuleHandler.flightModule.isEnabled());
        // (93, 6) is the + box on Movement's title bar; the same click further down collapses the
        // panel again.
        click(93, 6);
        assertTrue(movement.expanded);
        click(70, 20);
        assertTrue(ModuleHandler.flightModule.isEnabled());
        click(70, 20);
        assertFalse(ModuleHandler.flightModule.isEnabled());
        click(93, 6);
        assertFalse(movement.expanded);
    }

    @Test
    public void smallBoxTogglesThePanel() {
        // (83, 6) is the smaller box just left of the + box, and each click flips toggled.
        click(83, 6);
        assertTrue(movement.toggled);
        click(83, 6);
        assertFalse(movement.toggled);
    }

    @Test
    public void titleDragsThePanelAndClickBringsItToTheFront() {
        // Only a press is sent, so the drag stays open, and the pressed panel moves to the end of
        // the list, the place this test treats as the front.
        screen.mouseClicked(10, 5, 0);
        assertTrue(movement.dragging);
        assertSame(movement, screen.panels.get(screen.panels.size() - 1));
        // The panel is grabbed at (10, 5) and moved to (40, 25), so its offset becomes 40 - 10 =
        // 30 and 25 - 5 = 20, as checked below.
        movement.updateDrag(40, 25);
        screen.mouseReleased(40, 25, 0);
        assertFalse(movement.dragging);
        assertEquals(30, movement.dragX);
        assertEquals(20, movement.dragY);
        // the boxes moved with it
        click(93 + 30, 6 + 20);
        assertTrue(movement.expanded);
        // outside every panel: nothing starts
        screen.mouseClicked(600, 300, 0);
        assertFalse(movement.dragging);
    }

    @Test
    public void moveHoversAButtonAndKeepsTheDragUntilLetGo() {
        com.client.core.gui.panel.ToggleButton fly = (com.client.core.gui.panel.ToggleButton) movement.options.get(0);
        // the Movement panel comes first: the panels after it must not take its hand cursor back
        screen.mouseEvent(70, 20, -1, false);
        assertTrue(fly.hovered);
        assertEquals(java.awt.Cursor.HAND_CURSOR, screen.mc.mcCanvas.getCursor().getType());
        screen.mouseEvent(300, 200, -1, false);
        assertFalse(fly.hovered);
        assertEquals(java.awt.Cursor.DEFAULT_CURSOR, screen.mc.mcCanvas.getCursor().getType());
        // A button 0 press on the title opens a drag, a -1 move keeps it, and a button 0 event
        // with pressed false ends it.
        screen.mouseEvent(10, 5, 0, true);
        screen.mouseEvent(70, 20, -1, false);
        assertTrue(movement.dragging);
        screen.mouseEvent(70, 20, 0, false);
        assertFalse(movement.dragging);
    }

    @Test
    public void sliderKnobStartsAndEndsItsDrag() {
        DraggablePanel settings = screen.panels.get(4);
        ModuleSlider fly = (ModuleSlider) settings.sliders.get(0);
        // the knob of the fly slider sits at posX + 2 + value, and answers once the panel is expanded
        screen.mouseClicked(fly.posX + 4 + fly.value, fly.posY + 5, 0);
        assertFalse(fly.dragging);
        // Expands the settings panel through its box at posX + 91 on the title row; after that,
        // the same knob press starts a drag.
        click(settings.posX + 91, 6);
        screen.mouseClicked(fly.posX + 4 + fly.value, fly.posY + 5, 0);
        assertTrue(fly.dragging);
        // The pointer goes 10 pixels past the grab point, and the value then reads 16.
        fly.updateValue(fly.posX + 4 + fly.value + 10);
        assertEquals(16, fly.value);
        // The release is sent at (0, 0), far from the knob, and still ends the drag, so the
        // release position does not matter.
        screen.mouseReleased(0, 0, 0);
        assertFalse(fly.dragging);
    }
}
