// Stand-in for the game's foliage colour table: leaf tints (the colour map is not loaded, so no tint).
package unnamed;

public class ColorizerFoliage
{
    public static int getFoliageColor(double temperature, double rainfall)
    {
        return 0xFFFFFF;
    }

    /**
     * The game's table returns a fixed green for spruce, birch and the default, not white.
     */
    public static int getSpruceColor()
    {
        return 0xFFFFFF;
    }

    public static int getBirchColor()
    {
        return 0xFFFFFF;
    }

    public static int getDefaultColor()
    {
        return 0xFFFFFF;
    }
}
