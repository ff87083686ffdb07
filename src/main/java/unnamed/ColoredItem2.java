package unnamed;

public class ColoredItem2 extends ItemBlock
{
    /** The block whose icons this item uses */
    private Block block;

    public ColoredItem2(int i, Block block)
    {
        super(i);
        this.block = block;
        setMaxDamage(0);
        setHasSubtypes(true);
    }

    /**
     * Gets an icon index based on an item's damage value
     */
    @Override
    public int getIconFromDamage(int i)
    {
        // Passes a fixed 2 and the item damage to the block.
        return block.damageDropped(2, i);
    }

    /**
     * Converts the given ItemStack damage value into a metadata value to be placed in the world when this Item is
     * placed as a Block (mostly used with ItemBlocks).
     */
    @Override
    public int getMetadata(int i)
    {
        // The item damage is used unchanged as block metadata.
        return i;
    }

    @Override
    public String getUnlocalizedName(ItemStack2 itemstack)
    {
        int i = itemstack.getItemDamage();

        // Out-of-range damage, such as -1 or woodTypes.length, falls back to index 0 instead of
        // throwing.
        if (i < 0 || i >= LeavesBlock.woodTypes.length)
        {
            i = 0;
        }

        return super.getUnlocalizedName() + "." + LeavesBlock.woodTypes[i];
    }
}
