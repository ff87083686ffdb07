/*
 * Right click uses one item outside creative mode, plays the bow sound and spawns a
 * ThrownExpBottle, and hasEffect always returns true.
 */
package unnamed;

public class BowItem2 extends Items
{
    public BowItem2(int i)
    {
        super(i);
        setCreativeTab(CreativeTabs.MISC);
    }


	@Override
	public boolean hasEffect(ItemStack2 par1ItemStack)
	{
        return true;
	}    


    @Override
    public ItemStack2 onItemRightClick(ItemStack2 itemstack, World world, EntityPlayer entityplayer)
    {
        if (!entityplayer.capabilities.isCreativeMode)
        {
            itemstack.stackSize--;
        }

        // Pitch is 0.4 over a random 0.8 to 1.2, so it runs from 0.5 down to about 0.33.
        world.playSoundAtEntity(entityplayer, "random.bow", 0.5F, 0.4F / (itemRand.nextFloat() * 0.4F + 0.8F));

        if (!world.processingLightUpdates)
        {
            world.spawnEntity(new ThrownExpBottle(world, entityplayer));
        }

        return itemstack;
    }
}
