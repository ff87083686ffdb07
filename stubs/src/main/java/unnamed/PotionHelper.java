// Stand-in for the game's brewing rules: what an ingredient does to a potion's damage value (no brewing here).
package unnamed;

public class PotionHelper
{
    public static boolean isHarmful(int damage)
    {
        return false;
    }

    /** The potion damage value after brewing in an ingredient's potion effect; unchanged here. */
    public static int mix(int damage, String ingredientEffect)
    {
        return damage;
    }
}
