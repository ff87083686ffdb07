package com.client.module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.List;

import net.minecraft.client.Minecraft;

import org.junit.Before;
import org.junit.Test;

import com.qualevo.client.util.Config;
import com.qualevo.client.util.OpTask;
import com.qualevo.gui.ModuleScreen;

import unnamed.Block;
import unnamed.DiggingPacket;
import unnamed.Entity;
import unnamed.EntityActionPacket;
import unnamed.ItemStack2;
import unnamed.Items;
import unnamed.LookPacket;
import unnamed.PositionLookPacket;
import unnamed.RemotePlayer;
import unnamed.UseEntityPacket;
import unnamed.Zombie;

public class ModuleHandlerTest {
    private Minecraft mc;

    @Before
    public void setUp() {
        mc = GameFixture.reset();
        mc.inGameHasFocus = false;
        mc.displayGuiScreen(null);
        GameFixture.clearEntities();
        mc.kR.setPosition(0.5D, 64D, 0.5D);
    }

    private <T extends Entity> T spawn(T entity, double x, double z) {
        entity.setPosition(x, 64D, z);
        mc.kT.spawnEntity(entity);
        return entity;
    }

    private void tick(int times) {
        for (int i = 0; i < times; i++) {
            ModuleHandler.onTick(mc);
        }
    }

    @Test
    public void hotkeysToggleModulesRadarAndGui() {
        mc.dispatchKey('g', ModuleHandler.flightModule.getKeyCode());
        assertTrue(ModuleHandler.flightModule.isEnabled());
        assertTrue(ModuleHandler.activeModules.contains(ModuleHandler.flightModule));
        mc.dispatchKey('g', ModuleHandler.flightModule.getKeyCode());
        assertFalse(ModuleHandler.flightModule.isEnabled());
        assertFalse(ModuleHandler.activeModules.contains(ModuleHandler.flightModule));

        boolean radar = ModuleHandler.hudVisible;
        mc.dispatchKey('.', Config.radarKey);
        assertEquals(!radar, ModuleHandler.hudVisible);

        mc.dispatchKey('\0', Config.guiKey);
        assertTrue(mc.currentScreen instanceof ModuleScreen);
        assertSame(ModuleHandler.clickGui, mc.currentScreen);
    }

    @Test
    public void stepHeightFollowsTheModule() {
        ModuleHandler.stepModule.setEnabled(true);
        assertEquals(ModuleHandler.stepHeight, mc.kR.stepHeight, 0F);
        mc.kR.stepHeight = 0.2F;
        tick(1);
        assertEquals(ModuleHandler.stepHeight, mc.kR.stepHeight, 0F);
        ModuleHandler.stepModule.setEnabled(false);
        assertEquals(0.5F, mc.kR.stepHeight, 0F);
        mc.kR.stepHeight = 0.2F;
        tick(1);
        assertEquals(0.5F, mc.kR.stepHeight, 0F);
    }

    @Test
    public void brightnessRampsFromTheGammaSetting() {
        mc.kz.gammaSetting = 0.5F;
        tick(1);
        assertEquals(0.5F, ModuleHandler.animation, 0F);
        ModuleHandler.brightnessModule.setEnabled(true);
        tick(2);
        assertEquals(1.0F, ModuleHandler.animation, 0F);
        ModuleHandler.animation = 99.9F;
        tick(2);
        assertEquals(100.15F, ModuleHandler.animation, 0.001F);
    }

    @Test
    public void killAuraLooksSwingsAndAttacksTheNearestTarget() {
        Zombie far = spawn(new Zombie(mc.kT), 3.5D, 0.5D);
        Zombie near = spawn(new Zombie(mc.kT), 2.5D, 0.5D);
        int health = near.getHealth();
        ModuleHandler.killAuraModule.setEnabled(true);
        GameFixture.packets().clear();
        tick(4);

        List<UseEntityPacket> attacks = GameFixture.packets(UseEntityPacket.class);
        assertEquals(1, attacks.size());
        assertEquals(near.entityId, attacks.get(0).targetId);
        assertTrue(near.getHealth() < health);
        assertEquals(far.getHealth(), far.getMaxHealth());
        assertEquals(2, GameFixture.packets(LookPacket.class).size());
        assertEquals(1, GameFixture.packets(PositionLookPacket.class).size());
        assertTrue(mc.kR.isSwingInProgress);
        // the target lies on +x: yaw -90
        assertEquals(-90F, GameFixture.packets(LookPacket.class).get(0).yaw, 0.001F);
    }

    @Test
    public void killAuraSkipsFriendsDeadAndFarTargets() {
        RemotePlayer friend = spawn(new RemotePlayer(mc.kT, "Alex"), 2.5D, 0.5D);
        ModuleHandler.friendList.add("Alex");
        ModuleHandler.killAuraModule.setEnabled(true);
        GameFixture.packets().clear();
        tick(4);
        assertTrue(GameFixture.packets().isEmpty());

        mc.kT.removeEntity(friend);
        spawn(new Zombie(mc.kT), 0.5D, 2.5D).dead = true;
        spawn(new Zombie(mc.kT), 6.5D, 0.5D);
        tick(4);
        assertTrue(GameFixture.packets().isEmpty());
    }

    @Test
    public void killAuraWithNoTargetDoesNothing() {
        ModuleHandler.killAuraModule.setEnabled(true);
        GameFixture.packets().clear();
        tick(8);
        assertTrue(GameFixture.packets().isEmpty());
    }

    @Test
    public void freecamLeavesACopyAndRestoresThePosition() {
        mc.kR.rotationYaw = 30F;
        ModuleHandler.freecamModule.setEnabled(true);
        RemotePlayer copy = ModuleHandler.freecamEntity;
        assertTrue(mc.kT.loadedEntities.contains(copy));
        assertEquals(0.5D, copy.posX, 0D);
        assertEquals(mc.kR.boundingBox.minY, copy.posY, 0D);
        assertEquals(30F, ModuleHandler.savedRotation, 0F);

        mc.kR.setPosition(10D, 70D, -3D);
        ModuleHandler.freecamModule.setEnabled(false);
        assertEquals(0.5D, mc.kR.posX, 0D);
        assertEquals(64D, mc.kR.posY, 0D);
        assertEquals(0.5D, mc.kR.posZ, 0D);
        assertTrue(copy.dead);
        assertNull(ModuleHandler.freecamEntity);
    }

    @Test
    public void freecamEndsOnLeavingTheWorld() {
        ModuleHandler.freecamModule.setEnabled(true);
        RemotePlayer copy = ModuleHandler.freecamEntity;
        mc.kT = null;
        tick(1);
        assertFalse(ModuleHandler.freecamModule.isEnabled());
        assertTrue(copy.dead);
        assertNull(ModuleHandler.freecamEntity);
    }

    @Test
    public void nukerDigsEveryBlockInTheBoxAndSkipsAir() {
        ModuleHandler.nukerModule.setEnabled(true);
        GameFixture.packets().clear();
        tick(1);
        List<DiggingPacket> digs = GameFixture.packets(DiggingPacket.class);
        // x and z from round(0.5 - 4) to round(0.5 + 4), y 59..69: the stone layers 60..63 only
        assertEquals(2 * 9 * 9 * 4, digs.size());
        for (int i = 0; i < digs.size(); i += 2) {
            DiggingPacket start = digs.get(i);
            DiggingPacket finish = digs.get(i + 1);
            assertEquals(0, start.status);
            assertEquals(2, finish.status);
            assertEquals(start.y, finish.y);
            assertTrue(start.y >= 60 && start.y <= 63);
            assertTrue(start.x >= -3 && start.x <= 5 && start.z >= -3 && start.z <= 5);
            assertTrue(mc.kT.getBlockId(start.x, start.y, start.z) > 0);
        }
    }

    @Test
    public void autoToolPicksTheBestHotbarSlotWhenABlockIsFirstHit() {
        mc.kR.inventory.mainInventory[0] = new ItemStack2(Items.ironShovel);
        mc.kR.inventory.mainInventory[3] = new ItemStack2(Items.ironPickaxe);
        mc.kR.inventory.currentItem = 0;
        mc.kW.startBreakingBlock(0, 63, 0, 1);
        assertEquals(0, mc.kR.inventory.currentItem);
        mc.kW.stopBreakingBlock();

        ModuleHandler.autoToolModule.setEnabled(true);
        mc.kW.startBreakingBlock(0, 63, 0, 1);
        assertEquals(3, mc.kR.inventory.currentItem);
    }

    @Test
    public void closestMobIsTheNearestLivingOtherPlayer() {
        assertNull(ModuleHandler.getClosestMob());
        spawn(new RemotePlayer(mc.kT, "Far"), 6.5D, 0.5D);
        RemotePlayer near = spawn(new RemotePlayer(mc.kT, "Near"), 3.5D, 0.5D);
        spawn(new RemotePlayer(mc.kT, "Dead"), 1.5D, 0.5D).dead = true;
        spawn(new Zombie(mc.kT), 1.0D, 0.5D);
        assertSame(near, ModuleHandler.getClosestMob());
    }

    @Test
    public void stripColorCodesRemovesSectionCodes() {
        assertEquals("Fly: 1.0 on", ModuleHandler.stripColorCodes("\u00a77Fly: \u00a7e1.0\u00a7r \u00a7Aon"));
    }

    @Test
    public void opTaskPutsTwoLinesInTheChat() {
        List lines = mc.ingameGui.getChat().getLines();
        int before = lines.size();
        new OpTask().run();
        assertEquals(before + 2, lines.size());
        // the newest line comes first
        assertTrue(lines.get(1).toString().contains("Opping " + mc.kO.username));
        assertTrue(lines.get(0).toString().contains("You are now op!"));
    }
}
