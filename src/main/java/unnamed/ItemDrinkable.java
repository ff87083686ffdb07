package unnamed;

public class ItemDrinkable extends Items
{
    public ItemDrinkable(int id)
    {
        super(id);
        setMaxStackSize(1);
        setCreativeTab(CreativeTabs.MISC);
    }

    @Override
    public ItemStack2 onFoodEaten(ItemStack2 stack, World world, EntityPlayer player)
    {
        // Creative players keep the drink.
        if(!player.capabilities.isCreativeMode)
        {
            stack.stackSize--;
        }

        if(!world.processingLightUpdates)
        {
            player.onPlayerDrank();
        }

        // Drinking the last unit replaces the stack with an empty glass bottle; otherwise the
        // shrunken stack is returned.
        return stack.stackSize <= 0 ? new ItemStack2(Items.glassBottle) : stack;
    }

    /**
     * How long it takes to use or consume an item
     */
    @Override
    public int getMaxItemUseDuration(ItemStack2 stack)
    {
        // Drinking takes 32 ticks.
        return 32;
    }

    /**
     * Returns the type of action that can be used on this item.
     * (Drink, Eat, etc.)
     */
    @Override
    public UseAction getItemUseAction(ItemStack2 stack)
    {
        return UseAction.drink;
    }

    @Override
    public ItemStack2 onItemRightClick(ItemStack2 stack, World world, EntityPlayer player)
    {
        // Starts the use with the full duration from getMaxItemUseDuration.
        player.setItemInUse(stack, this.getMaxItemUseDuration(stack));
        return stack;
    }
}
