package unnamed;

/**
 * Single-slot result inventory. setStack does not enforce the 64 limit.
 */
public class ResultInventory implements IInventory {

    private ItemStack stacks[];

    public ResultInventory() {
        stacks = new ItemStack[1];
    }

    @Override
    public int getSizeInventory() {
        return 1;
    }

    @Override
    public ItemStack getStack(int i) {
        return stacks[i];
    }

    @Override
    public String getInventoryName() {
        return "Result";
    }

    @Override
    public ItemStack decrStackSize(int i, int j) {
        if (stacks[i] != null) {
            ItemStack itemstack = stacks[i];
            stacks[i] = null;
            return itemstack;
        } else {
            return null;
        }
    }

    @Override
    public ItemStack removeStack(int i) {
        if (stacks[i] != null) {
            ItemStack itemstack = stacks[i];
            stacks[i] = null;
            return itemstack;
        } else {
            return null;
        }
    }

    @Override
    public void setStack(int i, ItemStack itemstack) {
        stacks[i] = itemstack;
    }

    @Override
    public int getInventoryStackLimit() {
        return 64;
    }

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
