/*
 * A food that stacks to 1; after the parent's eating logic runs, it returns a bowl that replaces
 * the eaten stack.
 */
package unnamed;

public class ItemSoup extends ItemFood {

    public ItemSoup(int shiftedIndex, int halfHeartsAmount) {
        super(shiftedIndex, halfHeartsAmount, false);
        this.setMaxStackSize(1);
    }
    
    @Override
    public ItemStack2 onFoodEaten(ItemStack2 item, World world, EntityPlayer player) {
        super.onFoodEaten(item, world, player);
        return new ItemStack2(Items.bowl);
    }

}
