/*
 * Single-stack item that opens the book GUI on right click and renders in full 3D; isValidPages
 * checks a tag's pages list.
 */
package unnamed;

public class WritableBook extends Items
{
    public WritableBook(int i)
    {
        super(i);
        setMaxStackSize(1);
    }

    /**
     * Opens the book for the player.
     */
    @Override
    public ItemStack2 onItemRightClick(ItemStack2 itemstack, World world, EntityPlayer entityplayer)
    {
    	entityplayer.displayGUIBook(itemstack);
        return itemstack;
    }


    /**
     * If false, the item will only render in 2D, like rods, staffs, bows etcetera.
     */
    @Override
    public boolean isFull3D()
    {
        return true;
    }

    public static boolean isValidPages(CompoundTag book)
    {
        // A null tag or one without pages is invalid, while an empty pages list is valid.
        if (book == null)
        {
            return false;
        }
        else if (!book.contains("pages"))
        {
            return false;
        }
        else
        {
            // A pages tag that is not a ListTag, or an entry that is not a StringTag, throws
            // ClassCastException rather than returning false.
            ListTag nbttaglist = (ListTag)book.getTag("pages");

            for (int i = 0; i < nbttaglist.size(); ++i)
            {
                StringTag nbttagstring = (StringTag)nbttaglist.get(i);

                if (nbttagstring.value == null)
                {
                    return false;
                }

                // A page of 256 characters passes; 257 fails.
                if (nbttagstring.value.length() > 256)
                {
                    return false;
                }
            }

            return true;
        }
    }
}
