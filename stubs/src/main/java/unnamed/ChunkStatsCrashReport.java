// Stand-in for the game's crash-report detail of a world's chunks: the chunk provider's debug line.
package unnamed;

import java.util.concurrent.Callable;

public class ChunkStatsCrashReport implements Callable {
    private final World world;

    public ChunkStatsCrashReport(World world) {
        this.world = world;
    }

    @Override
    public Object call() {
        return world.getChunkProvider().getDebugInfo();
    }
}
