// Stand-in for the game's enchantment-and-level pair, as the enchanting table reads it.
package unnamed;

public class ItemEntry
{
    public final Enchantment enchantment;
    public final int level;

    public ItemEntry(Enchantment enchantment, int level)
    {
        this.enchantment = enchantment;
        this.level = level;
    }
}
