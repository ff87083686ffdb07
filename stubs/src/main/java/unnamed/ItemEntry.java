// Stand-in for the game's enchantment-and-level pair, as the enchanting table reads it.
package unnamed;

public class ItemEntry
{
    public final Enchantment world;
    public final int index;

    public ItemEntry(Enchantment enchantment, int level)
    {
        world = enchantment;
        index = level;
    }
}
