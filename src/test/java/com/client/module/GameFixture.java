package com.client.module;

import java.io.File;
import java.io.FileWriter;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;

import com.qualevo.client.util.Config;
import com.qualevo.client.util.Module;

import unnamed.Entity;
import unnamed.Packet;

/** Starts the game as the start does, without a window: game directory in a temporary home, config, then the modules. */
public class GameFixture {
    public static final File HOME;
    public static final File CONFIG;
    public static final Minecraft mc;

    static {
        try {
            HOME = Files.createTempDirectory("xenon-home").toFile();
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
        System.setProperty("user.home", HOME.getAbsolutePath());
        CONFIG = new File(Minecraft.getMinecraftDir(), "Xenon" + File.separator + "config.txt");
        // a later start: the file is there, and fly is moved to G
        write("#  comment  #\r\n\r\nkey-fly:G\r\nkey-tracer:NOSUCHKEY\r\n");
        mc = new Minecraft();
        Config.loadConfig();
        mc.loadWorld();
        ModuleHandler.onTick(mc);
    }

    public static void write(String text) {
        try {
            CONFIG.getParentFile().mkdirs();
            FileWriter writer = new FileWriter(CONFIG);
            writer.write(text);
            writer.close();
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    /** A fresh world and every module off. */
    public static Minecraft reset() {
        for (Object module : new ArrayList(ModuleHandler.hotkeyModules)) {
            if (((Module) module).isEnabled()) {
                ((Module) module).setEnabled(false);
            }
        }
        ModuleHandler.friendList.clear();
        mc.loadWorld();
        return mc;
    }

    /** Removes every entity but the local player. */
    public static void clearEntities() {
        for (Object entity : new ArrayList(mc.kT.loadedEntities)) {
            if (entity != mc.kR) {
                mc.kT.removeEntity((Entity) entity);
            }
        }
    }

    public static List<Packet> packets() {
        return mc.getNetHandler().sentPackets;
    }

    public static <T> List<T> packets(Class<T> type) {
        List<T> found = new ArrayList<T>();
        for (Packet packet : packets()) {
            if (type.isInstance(packet)) {
                found.add(type.cast(packet));
            }
        }
        return found;
    }
}
