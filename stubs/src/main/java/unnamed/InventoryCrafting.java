// Stand-in for the game's crafting grid inventory: width x height stacks; changes are told to its container.
package unnamed;

public class InventoryCrafting implements Inventory
{
    private final ItemStack2[] stackList;
    private final int inventoryWidth;
    private final Container eventHandler;

    public InventoryCrafting(Container container, int width, int height)
    {
        stackList = new ItemStack2[width * height];
        eventHandler = container;
        inventoryWidth = width;
    }

    public ItemStack2 getStackInRowAndColumn(int column, int row)
    {
        if(column >= 0 && column < inventoryWidth)
        {
            int i = column + row * inventoryWidth;
            return i >= 0 && i < stackList.length ? stackList[i] : null;
        }

        return null;
    }

    public int getSizeInventory()
    {
        return stackList.length;
    }

    public ItemStack2 getStack(int slot)
    {
        return slot >= stackList.length ? null : stackList[slot];
    }

    /**
     * A negative row gives null here, whereas in the game the negative index reaches the array and
     * throws.
     */
    public ItemStack2 decrStackSize(int slot, int amount)
    {
        ItemStack2 stack = stackList[slot];

        if(stack == null)
        {
            return null;
        }

        if(stack.stackSize <= amount)
        {
            stackList[slot] = null;
        }
        else
        {
            stack = stack.splitStack(amount);

            if(stackList[slot].stackSize == 0)
            {
                stackList[slot] = null;
            }
        }

        eventHandler.onCraftMatrixChanged(this);
        return stack;
    }

    public ItemStack2 removeStack(int slot)
    {
        ItemStack2 stack = stackList[slot];
        stackList[slot] = null;
        return stack;
    }

    public void setStack(int slot, ItemStack2 stack)
    {
        stackList[slot] = stack;
        eventHandler.onCraftMatrixChanged(this);
    }

    public String getInventoryName()
    {
        return "container.crafting";
    }

    public int getInventoryStackLimit()
    {
        return 64;
    }

    public void markDirty()
    {
    }

    public boolean isUsableByPlayer(EntityPlayer player)
    {
        return true;
    }

    public void openInventory()
    {
    }

    public void closeInventory()
    {
    }
}
