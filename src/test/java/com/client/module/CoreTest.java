package com.client.module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import net.minecraft.client.Minecraft;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.lwjgl.input.Keyboard;

import unnamed.Block;
import unnamed.Keybind;

/** The game's rules that the client's jobs rest on: the player's update and the world's blocks. */
public class CoreTest {
    private Minecraft mc;

    @Before
    public void setUp() {
        mc = GameFixture.reset();
        mc.inGameHasFocus = false;
        GameFixture.clearEntities();
    }

    @After
    public void tearDown() {
        Keybind.setPressed(Keyboard.KEY_W, false);
    }

    @Test
    public void playerStandsStillWithoutInputAndWalksWithIt() {
        for (int i = 0; i < 20; i++) {
            mc.runTick();
        }
        // standing on the stone: feet on the top of layer 63
        assertEquals(64D, mc.kR.boundingBox.minY, 0.001D);
        assertTrue(mc.kR.onGround);
        double z = mc.kR.posZ;
        mc.kR.rotationYaw = 0F;
        Keybind.setPressed(mc.kz.keyBindForward.id, true);
        for (int i = 0; i < 10; i++) {
            mc.runTick();
        }
        // yaw 0 faces +z
        assertTrue(mc.kR.posZ > z + 0.5D);
        assertEquals(64D, mc.kR.boundingBox.minY, 0.001D);
    }

    @Test
    public void blocksAndMetadataAreStoredPerPosition() {
        assertEquals(Block.stone.blockID, mc.kT.getBlockId(-8, 60, 7));
        assertEquals(0, mc.kT.getBlockId(-9, 60, 7));
        assertEquals(Block.oreDiamond.blockID, mc.kT.getBlockId(1, 61, -4));
        mc.kT.setBlock(5, 70, 5, Block.oreIron.blockID, 3);
        assertEquals(Block.oreIron.blockID, mc.kT.getBlockId(5, 70, 5));
        assertEquals(3, mc.kT.getBlockMetadata(5, 70, 5));
        mc.kT.setBlockAndNotify(5, 70, 5, 0);
        assertEquals(0, mc.kT.getBlockId(5, 70, 5));
    }
}
