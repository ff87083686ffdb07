// Stand-in for the game's mob spawner: whether a creature type may spawn at a block (spawning is not rebuilt).
package unnamed;

public class MobSpawner {
    public static boolean canSpawnAt(CreatureType type, World world, int x, int y, int z) {
        // Always false; the game checks the blocks at the spot.
        return false;
    }
}
