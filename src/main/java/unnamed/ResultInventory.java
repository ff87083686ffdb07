/*
 * Single-slot inventory holding one output stack, such as the crafting result in the player
 * container. Taking from it by decrStackSize or removeStack returns the whole stack and empties
 * the slot, and setStack stores the given stack without trimming it to the 64 limit.
 */
package unnamed;

public class ResultInventory implements Inventory {

    private ItemStack2 stacks[];

    public ResultInventory() {
        stacks = new ItemStack2[1];
    }

    @Override
    public int getSizeInventory() {
        return 1;
    }

    @Override
    public ItemStack2 getStack(int i) {
        return stacks[i];
    }

    @Override
    public String getInventoryName() {
        return "Result";
    }

    /**
     * The requested count j is ignored; the output is taken whole.
     */
    @Override
    public ItemStack2 decrStackSize(int i, int j) {
        if (stacks[i] != null) {
            ItemStack2 itemstack = stacks[i];
            stacks[i] = null;
            return itemstack;
        } else {
            return null;
        }
    }

    @Override
    public ItemStack2 removeStack(int i) {
        if (stacks[i] != null) {
            ItemStack2 itemstack = stacks[i];
            stacks[i] = null;
            return itemstack;
        } else {
            return null;
        }
    }

    @Override
    public void setStack(int i, ItemStack2 itemstack) {
        stacks[i] = itemstack;
    }

    @Override
    public int getInventoryStackLimit() {
        return 64;
    }

    /**
     * Nothing here depends on changes, so marking dirty does nothing.
     */
    @Override
    public void markDirty() {
    }

    @Override
    public boolean isUsableByPlayer(EntityPlayer entityplayer) {
        return true;
    }

    @Override
    public void openInventory() {
    }

    @Override
    public void closeInventory() {
    }
}
