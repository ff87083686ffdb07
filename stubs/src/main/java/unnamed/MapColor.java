// Stand-in for the game's map colour: the colour index a material shows on a map.
package unnamed;

public class MapColor {
    public static final MapColor airColor = new MapColor(0);
    public static final MapColor waterColor = new MapColor(12);

    public final int colorIndex;

    private MapColor(int colorIndex) {
        this.colorIndex = colorIndex;
    }
}
