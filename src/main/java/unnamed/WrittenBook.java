package unnamed;

import java.util.List;

public class WrittenBook extends Items
{
    public WrittenBook(int i)
    {
        super(i);
        // Books never stack.
        this.setMaxStackSize(1);
    }

    /**
     * Checks that the given Compound Tag is a valid tag for a Book. It has to have both Title and Author strings,
     * along with a list of pages
     */
    public static boolean isValidBook(CompoundTag book)
    {
        // The title must exist and have at most 16 characters, so a 17-character title fails. The
        // author only has to be present.
        if (!WritableBook.isValidPages(book))
        {
            return false;
        }
        else if (!book.contains("title"))
        {
            return false;
        }
        else
        {
            String title = book.getString("title");
            return title == null ? false : (title.length() > 16 ? false : book.contains("author"));
        }
    }

    /**
     * Gets the displayname of the book
     */
    @Override
    public String getItemStackDisplayName(ItemStack2 itemstack)
    {
        if (itemstack.hasTagCompound())
        {
            CompoundTag nbttagcompound = itemstack.getTagCompound();
            // A title tag of any type other than StringTag throws ClassCastException here.
            StringTag nbttagstring = (StringTag)nbttagcompound.getTag("title");

            if (nbttagstring != null)
            {
                return nbttagstring.toString();
            }
        }

        return super.getItemStackDisplayName(itemstack);
    }


    @Override
    public void addInformation(ItemStack2 itemstack, List list)
    {
        if (itemstack.hasTagCompound())
        {
            CompoundTag nbttagcompound = itemstack.getTagCompound();
            StringTag nbttagstring = (StringTag)nbttagcompound.getTag("author");

            if (nbttagstring != null)
            {
                // The author name is passed to the translation, and the fixed prefix is placed
                // before the result.
                list.add("\u00a77" + String.format(Translations.translate("book.byAuthor", new Object[] {nbttagstring.value})));
            }
        }
    }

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


	@Override
	public boolean hasEffect(ItemStack2 par1ItemStack)
	{
        // Written books always render with the effect.
        return true;
	}
}
