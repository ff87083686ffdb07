/*
 * A block item with subtypes whose damage value is used unchanged as metadata. Its icon comes from
 * the given variantTable block and its name from StoneBrickSmoothBlock.variantNames.
 */
package unnamed;

public class VariantBlock extends ItemBlock
{
    
    private Block variantTable;
    
    public VariantBlock(int id, Block variantTable)
    {
        super(id);
        this.variantTable = variantTable;
        setMaxDamage(0);
        setHasSubtypes(true);
    }
    
    @Override
    public int getIconFromDamage(int damage)
    {
        return variantTable.damageDropped(2, damage);
    }

    @Override
    public int getMetadata(int damage)
    {
        return damage;
    }
    
    @Override
    public String getUnlocalizedName(ItemStack2 stack)
    {
        int damage = stack.getItemDamage();

        // A damage value outside the name table, such as -1, falls back to the first name instead
        // of throwing.
        if (damage < 0 || damage >= StoneBrickSmoothBlock.variantNames.length)
        {
            damage = 0;
        }

        return super.getUnlocalizedName() + "." + StoneBrickSmoothBlock.variantNames[damage];
    }
}
