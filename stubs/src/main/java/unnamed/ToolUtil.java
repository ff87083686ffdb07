// Stand-in for the game's enchantment reader: an enchantment's level on a stack, read from its "ench" tag list.
package unnamed;

public class ToolUtil
{
    public static int getEnchantmentLevel(int effectId, ItemStack2 stack)
    {
        if(stack == null)
        {
            return 0;
        }

        ListTag list = stack.getEnchantmentTagList();

        if(list == null)
        {
            return 0;
        }

        for(int i = 0; i < list.size(); i++)
        {
            CompoundTag tag = (CompoundTag)list.get(i);

            if(tag.getShort("id") == effectId)
            {
                return tag.getShort("lvl");
            }
        }

        return 0;
    }

    /** The unbreaking level of the held stack. */
    public static int getEnchantmentLevel(PlayerInventory inventory)
    {
        return getEnchantmentLevel(34, inventory.getCurrentItem());
    }

    public static boolean hasSilkTouch(PlayerInventory inventory)
    {
        return getEnchantmentLevel(Enchantment.silkTouch.effectId, inventory.getCurrentItem()) > 0;
    }

    public static int getFortuneLevel(PlayerInventory inventory)
    {
        return getEnchantmentLevel(Enchantment.fortune.effectId, inventory.getCurrentItem());
    }
}
