/*
 * A block item with subtypes whose damage value is used unchanged as metadata. It takes its icon
 * from Block.silverfishStone and names each subtype from DyeColors.NAMES.
 */
package unnamed;

public class ColoredItem extends ItemBlock
{
    public ColoredItem(int id)
    {
        super(id);
        this.setMaxDamage(0);
        this.setHasSubtypes(true);
    }

    public int getMetadata(int damage)
    {
        return damage;
    }

    public int getIconFromDamage(int damage)
    {
        return Block.silverfishStone.damageDropped(0, damage);
    }

    public String getUnlocalizedName(ItemStack2 stack)
    {
        int damage = stack.getItemDamage();

        // A damage value out of range, such as -1 or NAMES.length, falls back to entry 0 instead
        // of throwing.
        if (damage < 0 || damage >= DyeColors.NAMES.length)
        {
            damage = 0;
        }

        return super.getUnlocalizedName() + "." + DyeColors.NAMES[damage];
    }
}
