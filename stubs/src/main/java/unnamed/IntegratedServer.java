// Stand-in for the game's integrated server listen thread (the server is not rebuilt): it opens nothing.
package unnamed;

import java.io.IOException;

public class IntegratedServer extends ServerThread {
    private final IntegratedServer2 server;

    public IntegratedServer(IntegratedServer2 server) throws IOException {
        this.server = server;
    }

    /** Whether the local player has paused the game. */
    public boolean isPlayerReady() {
        return false;
    }

    /** The address the server is opened to the LAN on; nothing is opened here. */
    public String getLanAddress() throws IOException {
        throw new IOException("The integrated server is not run here");
    }
}
