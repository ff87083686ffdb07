/*
 * Reports whether the server looks modified, based on its mod name, through call.
 */
package unnamed;

import java.util.concurrent.Callable;
import net.minecraft.server.MinecraftServer;

public class ServerBrandCallable implements Callable {
    final MinecraftServer server;

    public ServerBrandCallable(MinecraftServer server) {
        this.server = server;
    }

    public String describe() {
        String brand = this.server.getServerModName();
        // Any name other than "vanilla" is quoted back. For example, "x" gives Definitely; 'x'.
        // "vanilla" gives the unknown message.
        return !brand.equals("vanilla") ? "Definitely; \'" + brand + "\'" : "Unknown (can\'t tell)";
    }

    @Override
    public Object call() {
        return this.describe();
    }
}
