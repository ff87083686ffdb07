// Stand-in for the game's crash-report detail of a world's players: how many there are.
package unnamed;

import java.util.concurrent.Callable;

public class PlayersCrashReport implements Callable {
    private final World world;

    public PlayersCrashReport(World world) {
        this.world = world;
    }

    @Override
    public Object call() {
        // Only the count, unlike the game, which also lists the players.
        return world.playerEntities.size() + " total";
    }
}
