// Stand-in for the game's grass colour table: the tint for a temperature and rainfall (the colour map is not loaded, so no tint).
package unnamed;

public class ColorizerGrass
{
    public static int getGrassColor(double temperature, double rainfall)
    {
        return 0xFFFFFF;
    }
}
