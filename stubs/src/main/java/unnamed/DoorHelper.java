// Stand-in for the game's door placer used by structures: world generation, not rebuilt.
package unnamed;

public class DoorHelper {
    public static void place(World world, int x, int y, int z, int facing, Block door) {
    }
}
