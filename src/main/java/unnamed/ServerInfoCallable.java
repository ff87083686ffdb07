/*
 * Builds a one-line player summary, such as "3 / 20; " followed by the player list's string form,
 * through call.
 */
package unnamed;

import java.util.concurrent.Callable;
import net.minecraft.server.MinecraftServer;

public class ServerInfoCallable implements Callable {
    final MinecraftServer server;

    public ServerInfoCallable(MinecraftServer server) {
        this.server = server;
    }

    public String describe() {
        // The player count, limit and list are read by separate calls, so they are not a single
        // snapshot.
        return this.server.getPlayerManager().getPlayerCount() + " / " + this.server.getPlayerManager().getPlayerLimit() + "; " + this.server.getPlayerManager().players;
    }

    @Override
    public Object call() {
        return this.describe();
    }
}
