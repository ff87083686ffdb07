/*
 * An item that, on right click, uses up one of the held stack outside creative mode, plays a bow
 * sound and spawns a Fireball from the player.
 */
package unnamed;

public class BowItem extends Items
{

    public BowItem(int id)
    {
        super(id);
        this.maxStackSize = 16;
        this.setCreativeTab(CreativeTabs.MISC);
    }
    
    public ItemStack2 onItemRightClick(ItemStack2 stack, World world, EntityPlayer player)
    {
        if (!player.capabilities.isCreativeMode)
        {
            --stack.stackSize;
        }

        // The pitch is 0.4 divided by a random value from 0.8 to 1.2, so it lies between about
        // 0.33 and 0.5.
        world.playSoundAtEntity(player, "random.bow", 0.5F, 0.4F / (itemRand.nextFloat() * 0.4F + 0.8F));

        // The item is used up even when this check stops the spawn.
        if (!world.processingLightUpdates)
        {
            world.spawnEntity(new Fireball(world, player));
        }

        return stack;
    }
}
