// Stand-in for the game's server (the host's part; not rebuilt here): its player list, profiler and log.
package net.minecraft.server;

import java.util.logging.Logger;
import unnamed.PlayerList;
import unnamed.Profiler;

public class MinecraftServer implements Runnable {
    public static final Logger logger = Logger.getLogger("Minecraft");
    private static MinecraftServer instance;
    public final Profiler profiler = new Profiler();
    protected PlayerList playerManager;

    public MinecraftServer() {
        instance = this;
    }

    public static MinecraftServer getServer() {
        return instance;
    }

    public PlayerList getPlayerManager() {
        return this.playerManager;
    }

    public int getCurrentPlayerCount() {
        return this.playerManager == null ? 0 : this.playerManager.getPlayerCount();
    }

    public int getMaxPlayers() {
        return this.playerManager == null ? 0 : this.playerManager.getPlayerLimit();
    }

    public String[] getAllUsernames() {
        return this.playerManager == null ? new String[0] : this.playerManager.getUsernames();
    }

    public String getServerModName() {
        return "vanilla";
    }

    /**
     * Unlike the game's server, whose run method loads the worlds and ticks them until the server
     * is stopped, this returns at once.
     */
    @Override
    public void run() {
    }

    /** Whether stopServer was asked for, and whether the world was to be saved then. */
    public boolean stopped;
    public boolean saveOnStop;

    public void stopServer(boolean save) {
        this.stopped = true;
        this.saveOnStop = save;
    }
}
