package unnamed;

public class ItemColoredBlock extends ItemBlock
{
    public ItemColoredBlock(int itemId)
    {
        super(itemId);
        this.setMaxDamage(0);
        this.setHasSubtypes(true);
    }

    @Override
    public int getMetadata(int damage)
    {
        // Bit 4 is always set on placement, and the low bits keep the damage: damage 1 places
        // metadata 5.
        return damage | 4;
    }

    /**
     * Gets an icon index based on an item's damage value
     */
    @Override
    public int getIconFromDamage(int damage)
    {
        return Block.leaves.damageDropped(0, damage);
    }

    /**
     * Returns the foliage color for the specified meta data.
     */
    @Override
    public int getColorFromDamage(int damage, int renderPass)
    {
        // Bit 1 selects birch; otherwise bit 2 selects pine. Damage 3 is birch.
        return (damage & 1) == 1 ? ColorizerFoliage.getBirchColor() : ((damage & 2) == 2 ? ColorizerFoliage.getSpruceColor() : ColorizerFoliage.getDefaultColor());
    }

    /**
     * Returns the unlocalized name of this item. This version accepts an ItemStack so different stacks can have
     * different names based on their damage or NBT.
     */
    @Override
    public String getUnlocalizedName(ItemStack2 stack)
    {
        int damage = stack.getItemDamage();

        // Out-of-range damage falls back to the first name, so the array index stays in bounds.
        if(damage < 0 || damage >= LeavesBlock3.woodNames.length)
        {
            damage = 0;
        }

        return super.getUnlocalizedName() + "." + LeavesBlock3.woodNames[damage];
    }
}
