// Stand-in for the game's dye colour names, indexed by dye damage value 0..15.
package unnamed;

public class DyeColors
{
    public static final String[] NAMES = new String[] {"black", "red", "green", "brown", "blue", "purple", "cyan", "silver", "gray", "pink", "lime", "yellow", "lightBlue", "magenta", "orange", "white"};
}
