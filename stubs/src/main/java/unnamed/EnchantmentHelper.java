// Stand-in for the game's enchanting helper (the table's levels and its random choice of enchantments).
package unnamed;

import java.util.List;
import java.util.Random;

public class EnchantmentHelper
{
    public static int calcEnchantLevel(Random random, int slot, int bookshelves, ItemStack2 stack)
    {
        // Always 0 here, unlike the game's bookshelf-based level.
        return 0;
    }

    public static List buildEnchantmentList(Random random, ItemStack2 stack, int level)
    {
        return null;
    }
}
