package com.qualevo.client.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.nio.file.Files;

import org.junit.Test;
import org.lwjgl.input.Keyboard;

import com.client.module.GameFixture;
import com.client.module.ModuleHandler;

public class ConfigTest {

    @Test
    public void laterStartReadsKeysBeforeTheModulesAreMade() {
        // the fixture started the game with this file, so the modules took its keys
        GameFixture.write("#  comment  #\r\n\r\nkey-fly:G\r\nkey-tracer:NOSUCHKEY\r\n");
        Config.loadConfig();
        // comment and blank lines are skipped; an unknown key name gives no key
        assertEquals(Keyboard.KEY_G, Config.flyKey);
        assertEquals(Keyboard.KEY_G, ModuleHandler.flightModule.getKeyCode());
        assertEquals(Keyboard.KEY_NONE, Config.tracerKey);
        assertEquals(Keyboard.KEY_X, ModuleHandler.xrayModule.getKeyCode());
    }

    @Test
    public void firstStartWritesTheDefaultKeys() throws Exception {
        GameFixture.CONFIG.delete();
        GameFixture.CONFIG.getParentFile().delete();
        Config.loadConfig();
        String text = new String(Files.readAllBytes(GameFixture.CONFIG.toPath()), "UTF-8");
        assertTrue(text.startsWith("#  Xenon Config"));
        assertTrue(text.contains("key-fly:R\r\n"));
        assertTrue(text.endsWith("key-nuker:COMMA"));
        Config.loadConfig();
        assertEquals(Keyboard.KEY_R, Config.flyKey);
        assertEquals(Keyboard.KEY_UP, Config.guiKey);
    }

    @Test
    public void lineWithoutColonEndsTheReading() {
        int stepKey = Config.stepKey;
        int nukerKey = Config.nukerKey;
        GameFixture.write("key-sneak:J\r\nkey-step\r\nkey-nuker:M\r\n");
        Config.loadConfig();
        assertEquals(Keyboard.KEY_J, Config.sneakKey);
        assertEquals(stepKey, Config.stepKey);
        assertEquals(nukerKey, Config.nukerKey);
    }
}
