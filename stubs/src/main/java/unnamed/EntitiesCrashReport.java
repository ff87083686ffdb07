// Stand-in for the game's crash-report detail of a world's entities: how many are loaded.
package unnamed;

import java.util.concurrent.Callable;

public class EntitiesCrashReport implements Callable {
    private final World world;

    public EntitiesCrashReport(World world) {
        this.world = world;
    }

    @Override
    public Object call() {
        return world.loadedEntities.size() + " total";
    }
}
