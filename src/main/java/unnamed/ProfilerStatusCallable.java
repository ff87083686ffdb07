/*
 * Reports the profiler's current section, or "N/A (disabled)" when profiling is off, through call.
 */
package unnamed;

import java.util.concurrent.Callable;
import net.minecraft.server.MinecraftServer;

public class ProfilerStatusCallable implements Callable {
    final MinecraftServer server;

    public ProfilerStatusCallable(MinecraftServer server) {
        this.server = server;
    }

    public String describe() {
        return this.server.profiler.enabled ? this.server.profiler.getCurrentSection() : "N/A (disabled)";
    }

    @Override
    public Object call() {
        return this.describe();
    }
}
