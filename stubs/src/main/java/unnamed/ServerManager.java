// Stand-in for the game's holder of the running integrated server: keeps it until cleared.
package unnamed;

import net.minecraft.server.MinecraftServer;

public class ServerManager {
    private static MinecraftServer server;

    public static void setServer(MinecraftServer running) {
        server = running;
    }

    public static MinecraftServer getServer() {
        return server;
    }

    /** Forgets the server when it is the one kept. */
    public static void clearServer(MinecraftServer stopped) {
        if (server == stopped) {
            server = null;
        }
    }
}
