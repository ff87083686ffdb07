// Stand-in for the game's player inventory: 36 main slots (0..8 the hotbar), 4 armor slots, the selected hotbar slot.
package unnamed;

public class PlayerInventory implements Inventory
{
    public ItemStack2[] mainInventory = new ItemStack2[36];
    public ItemStack2[] armorInventory = new ItemStack2[4];
    /** The selected hotbar slot, 0..8. */
    public int currentItem;
    public EntityPlayer player;
    /** The stack held by the mouse while an inventory screen is open. */
    private ItemStack2 itemStack;
    public boolean inventoryChanged;

    public PlayerInventory(EntityPlayer player)
    {
        this.player = player;
    }

    public ItemStack2 getCurrentItem()
    {
        return currentItem >= 0 && currentItem < 9 ? mainInventory[currentItem] : null;
    }

    public int getCurrentSlotIndex()
    {
        return currentItem;
    }

    private int getInventorySlotContainItem(int itemId)
    {
        for(int i = 0; i < mainInventory.length; i++)
        {
            if(mainInventory[i] != null && mainInventory[i].itemId == itemId)
            {
                return i;
            }
        }

        return -1;
    }

    public boolean hasItem(int itemId)
    {
        return getInventorySlotContainItem(itemId) >= 0;
    }

    public boolean hasItemStack(ItemStack2 stack)
    {
        for(ItemStack2[] part : new ItemStack2[][] {armorInventory, mainInventory})
        {
            for(ItemStack2 s : part)
            {
                if(s != null && s.isSameItemAndDamage(stack))
                {
                    return true;
                }
            }
        }

        return false;
    }

    public boolean consumeInventoryItem(int itemId)
    {
        int slot = getInventorySlotContainItem(itemId);

        if(slot < 0)
        {
            return false;
        }

        if(--mainInventory[slot].stackSize <= 0)
        {
            mainInventory[slot] = null;
        }

        return true;
    }

    /** Adds the stack to matching stacks first, then to empty slots; true when all of it went in. */
    public boolean addItemStackToInventory(ItemStack2 stack)
    {
        if(stack == null || stack.stackSize <= 0)
        {
            return false;
        }

        if(stack.isStackable())
        {
            for(int i = 0; i < mainInventory.length && stack.stackSize > 0; i++)
            {
                ItemStack2 s = mainInventory[i];

                if(s != null && s.itemId == stack.itemId && s.getItemDamage() == stack.getItemDamage() && ItemStack2.areStacksEqualTags(s, stack))
                {
                    int room = Math.min(s.getMaxStackSize(), getInventoryStackLimit()) - s.stackSize;
                    int n = Math.min(room, stack.stackSize);

                    if(n > 0)
                    {
                        s.stackSize += n;
                        stack.stackSize -= n;
                        inventoryChanged = true;
                    }
                }
            }
        }

        for(int i = 0; i < mainInventory.length && stack.stackSize > 0; i++)
        {
            if(mainInventory[i] == null)
            {
                int n = Math.min(stack.stackSize, Math.min(stack.getMaxStackSize(), getInventoryStackLimit()));
                mainInventory[i] = stack.splitStack(n);
                inventoryChanged = true;
            }
        }

        return stack.stackSize <= 0;
    }

    public float getStrVsBlock(Block block)
    {
        ItemStack2 stack = getCurrentItem();
        return stack != null ? stack.getStrVsBlock(block) : 1.0F;
    }

    public boolean canHarvestBlock(Block block)
    {
        ItemStack2 stack = getCurrentItem();
        return stack != null && stack.canHarvestBlock(block);
    }

    public ItemStack2 getItemStack()
    {
        return itemStack;
    }

    public void setItemStack(ItemStack2 stack)
    {
        itemStack = stack;
    }

    public int getSizeInventory()
    {
        return mainInventory.length + armorInventory.length;
    }

    public ItemStack2 getStack(int slot)
    {
        return slot >= mainInventory.length ? armorInventory[slot - mainInventory.length] : mainInventory[slot];
    }

    public ItemStack2 decrStackSize(int slot, int amount)
    {
        ItemStack2 stack = getStack(slot);

        if(stack == null)
        {
            return null;
        }

        if(stack.stackSize <= amount)
        {
            setStack(slot, null);
            return stack;
        }

        ItemStack2 part = stack.splitStack(amount);
        markDirty();
        return part;
    }

    public ItemStack2 removeStack(int slot)
    {
        ItemStack2 stack = getStack(slot);
        setStack(slot, null);
        return stack;
    }

    public void setStack(int slot, ItemStack2 stack)
    {
        if(slot >= mainInventory.length)
        {
            armorInventory[slot - mainInventory.length] = stack;
        }
        else
        {
            mainInventory[slot] = stack;
        }

        markDirty();
    }

    public String getInventoryName()
    {
        return "container.inventory";
    }

    public int getInventoryStackLimit()
    {
        return 64;
    }

    public void markDirty()
    {
        inventoryChanged = true;
    }

    public boolean isUsableByPlayer(EntityPlayer player)
    {
        // Checks only that the player is the owner, unlike the game's inventory, which refuses a
        // dead owner and otherwise allows any player within 8 blocks.
        return this.player == player;
    }

    public void openInventory()
    {
    }

    public void closeInventory()
    {
    }
}
