/*
 * Item stacking to 16 that, on right click, uses one and casts a FishingHook.
 */
package unnamed;

public class ThrowableItem extends Items
{
    public ThrowableItem(int i)
    {
        super(i);
        maxStackSize = 16;
        setCreativeTab(CreativeTabs.MISC);
    }

    /**
     * Throws a fishing hook, unless the player is in creative mode or already has one out.
     */
    @Override
    public ItemStack2 onItemRightClick(ItemStack2 itemstack, World world, EntityPlayer entityplayer)
    {
        // Creative mode returns before any sound or spawn, so it casts nothing rather than casting
        // for free.
        if (entityplayer.capabilities.isCreativeMode)
        {
            return itemstack;
        }

        // A player with a fishEntity already out cannot cast another.
        if (entityplayer.fishEntity != null)
        {
            return itemstack;
        }

        itemstack.stackSize--;
        world.playSoundAtEntity(entityplayer, "random.bow", 0.5F, 0.4F / (itemRand.nextFloat() * 0.4F + 0.8F));

        if (!world.processingLightUpdates)
        {
            world.spawnEntity(new FishingHook(world, entityplayer));
        }

        return itemstack;
    }
}
