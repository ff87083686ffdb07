// Stand-in for the game's block side table: the step of each side 0-5 (down, up, -z, +z, -x, +x) and its opposite side.
package unnamed;

public class HorizontalMeta {
    public static final int[] offsetX = new int[] {0, 0, 0, 0, -1, 1};
    public static final int[] offsetY = new int[] {-1, 1, 0, 0, 0, 0};
    public static final int[] offsetZ = new int[] {0, 0, -1, 1, 0, 0};
    public static final int[] opposite = new int[] {1, 0, 3, 2, 5, 4};
}
