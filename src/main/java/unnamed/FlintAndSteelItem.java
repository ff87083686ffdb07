package unnamed;

public class FlintAndSteelItem extends Items
{
    public FlintAndSteelItem(int i)
    {
        super(i);
        setCreativeTab(CreativeTabs.MISC);
    }


    /**
     * Callback for item usage. If the item does something special on right clicking, he will have one of those. Return
     * True if something happen and false if it don't. This is for ITEMS, not BLOCKS
     */
    @Override
    public boolean onItemUse(ItemStack2 itemstack, EntityPlayer entityplayer, World world, int i, int j, int k, int l, float f, float f1, float f2)
    {
        // While processingLightUpdates is set, this reports success and changes nothing.
        if (world.processingLightUpdates)
        {
            return true;
        }
        else
        {
            // l selects the neighbour block: 0 and 1 move y by -1 and +1, 2 and 3 move z, 4 and 5
            // move x. Any other value keeps the clicked block.
            if (l == 0)
            {
                j--;
            }

            if (l == 1)
            {
                j++;
            }

            if (l == 2)
            {
                k--;
            }

            if (l == 3)
            {
                k++;
            }

            if (l == 4)
            {
                i--;
            }

            if (l == 5)
            {
                i++;
            }

            if (!entityplayer.canPlayerEdit(i, j, k))
            {
                return false;
            }
            else
            {
                // Fire is placed only into block id 0.
                if (world.getBlockId(i, j, k) == 0)
                {
                    world.playSound((double)i + 0.5D, (double)j + 0.5D, (double)k + 0.5D, "fire.ignite", 1.0F, itemRand.nextFloat() * 0.4F + 0.8F);
                    world.setBlockAndNotify(i, j, k, Block.fire.blockID);
                }

                // The item is used up whenever editing is allowed, even if no fire was placed.
                if (!entityplayer.capabilities.isCreativeMode)
                {
                    itemstack.stackSize--;
                }

                return true;
            }
        }
    }
}
