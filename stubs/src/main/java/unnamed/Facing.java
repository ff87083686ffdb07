// Stand-in for the game's horizontal direction table: for each direction 0-3 (+z, -x, -z, +x) its x and z step and its opposite.
package unnamed;

public class Facing {
    public static final int[] OFFSET_X = new int[] {0, -1, 0, 1};
    public static final int[] OFFSET_Z = new int[] {1, 0, -1, 0};
    public static final int[] OPPOSITE = new int[] {2, 3, 0, 1};
    /** For each block side 0-5 (down, up, -z, +z, -x, +x) its direction, -1 for up and down. */
    public static final int[] SIDE_TO_HORIZONTAL = new int[] {-1, -1, 2, 0, 1, 3};
}
