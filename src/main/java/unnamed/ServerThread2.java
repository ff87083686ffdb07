/*
 * A named thread whose run hands control to the server's run method.
 */
package unnamed;

import net.minecraft.server.MinecraftServer;

public class ServerThread2 extends Thread {
    final MinecraftServer server;

    public ServerThread2(MinecraftServer server, String name) {
        super(name);
        this.server = server;
    }

    @Override
    public void run() {
        this.server.run();
    }
}
