// Stand-in for the game's enchantment target: the kind of item an enchantment fits.
package unnamed;

public enum EnchantmentType
{
    all,
    armor,
    armor_feet,
    armor_legs,
    armor_torso,
    armor_head,
    weapon,
    digger,
    bow;

    public boolean canEnchantItem(Items item)
    {
        if(this == all)
        {
            return true;
        }

        if(item instanceof ItemArmor)
        {
            if(this == armor)
            {
                return true;
            }

            int type = ((ItemArmor)item).armorType;
            return type == 0 ? this == armor_head : (type == 2 ? this == armor_legs : (type == 1 ? this == armor_torso : (type == 3 && this == armor_feet)));
        }

        return item instanceof FoodItem ? this == weapon : (item instanceof ToolItem ? this == digger : (item instanceof ItemBow2 && this == bow));
    }
}
