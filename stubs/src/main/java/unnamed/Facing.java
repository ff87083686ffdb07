// Stand-in for the game's horizontal direction table: each direction 0-3 turned half round.
package unnamed;

public class Facing {
    public static final int[] rotation = new int[] {2, 3, 0, 1};
}
