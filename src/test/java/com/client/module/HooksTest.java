package com.client.module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import net.minecraft.client.Minecraft;

import org.junit.Before;
import org.junit.Test;
import org.lwjgl.input.Keyboard;

import unnamed.Block;
import unnamed.ItemStack2;
import unnamed.Items;
import unnamed.Keybind;

/** The client's hooks in the game's classes: LocalPlayer (Flight, Sprint), Block (Xray, SpeedMine), PlayerController (SpeedMine). */
public class HooksTest {
    private Minecraft mc;

    @Before
    public void setUp() {
        mc = GameFixture.reset();
        mc.inGameHasFocus = false;
        GameFixture.clearEntities();
    }

    private void ticks(int times) {
        for (int i = 0; i < times; i++) {
            mc.runTick();
        }
    }

    @Test
    public void flightHoldsThePlayerInTheAir() {
        mc.kR.setPosition(0.5D, 70D, 0.5D);
        ModuleHandler.flightModule.setEnabled(true);
        ticks(10);
        assertEquals(70D, mc.kR.posY, 0.001D);
        assertEquals(0F, mc.kR.fallDistance, 0F);

        ModuleHandler.flightModule.setEnabled(false);
        ticks(10);
        assertTrue(mc.kR.posY < 69D);
    }

    @Test
    public void sprintMakesThePlayerSprint() {
        ticks(1);
        assertFalse(mc.kR.isSprinting());
        ModuleHandler.sprintModule.setEnabled(true);
        ticks(1);
        assertTrue(mc.kR.isSprinting());
    }

    @Test
    public void doubleTappingForwardSprintsAndLettingGoStops() {
        ticks(3);
        for (boolean pressed : new boolean[] {true, false, true}) {
            Keybind.setPressed(Keyboard.KEY_W, pressed);
            ticks(1);
        }
        assertTrue(mc.kR.isSprinting());
        Keybind.setPressed(Keyboard.KEY_W, false);
        ticks(1);
        assertFalse(mc.kR.isSprinting());
    }

    @Test
    public void xrayDrawsOnlyTheListedBlocksAndReloadsTheRenderer() {
        // stone at 0,63,0 has air above it
        assertTrue(Block.stone.shouldSideBeRendered(mc.kT, 0, 64, 0, 1));
        int reloads = mc.kS.getReloadCount();
        ModuleHandler.xrayModule.setEnabled(true);
        assertEquals(reloads + 1, mc.kS.getReloadCount());
        assertFalse(Block.stone.shouldSideBeRendered(mc.kT, 0, 64, 0, 1));
        assertTrue(Block.oreDiamond.shouldSideBeRendered(mc.kT, 1, 62, -4, 1));
        assertTrue(Block.oreGold.shouldSideBeRendered(mc.kT, 1, 62, -4, 1));
        ModuleHandler.xrayModule.setEnabled(false);
        assertEquals(reloads + 2, mc.kS.getReloadCount());
    }

    @Test
    public void speedMineAddsToEachHit() {
        mc.kR.inventory.mainInventory[0] = new ItemStack2(Items.ironPickaxe);
        mc.kR.inventory.currentItem = 0;
        float hit = Block.stone.getPlayerRelativeBlockHardness(mc.kR, mc.kT, 0, 63, 0);
        ModuleHandler.speedMineModule.setEnabled(true);
        assertEquals(hit + 0.2F, Block.stone.getPlayerRelativeBlockHardness(mc.kR, mc.kT, 0, 63, 0), 0.0001F);
    }

    private int hitsToBreak(int x, int z) {
        mc.kW.startBreakingBlock(x, 63, z, 1);
        int hits = 0;
        while (mc.kT.getBlockId(x, 63, z) != 0 && hits < 100) {
            mc.kW.continueBreakingBlock(x, 63, z, 1);
            hits++;
        }
        return hits;
    }

    @Test
    public void speedMineBreaksBlocksInFewerHits() {
        mc.kR.inventory.mainInventory[0] = new ItemStack2(Items.ironPickaxe);
        mc.kR.inventory.currentItem = 0;
        ModuleHandler.speedMineModule.setEnabled(true);
        // 6 / 1.5 / 30 and 0.2 more a hit: 0.85 is reached at the third hit, and no delay follows
        assertEquals(3, hitsToBreak(0, 0));
        assertEquals(3, hitsToBreak(0, 1));
        ModuleHandler.speedMineModule.setEnabled(false);
        // 8 hits to reach 1
        assertEquals(8, hitsToBreak(0, 2));
    }
}
