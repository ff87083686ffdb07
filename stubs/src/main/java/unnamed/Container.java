// Stand-in for the game's container: the slots of an open inventory screen and moving stacks between them.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public abstract class Container
{
    /** The slots, in slot-number order; for the player's container 36..44 are the hotbar. */
    public List inventorySlots = new ArrayList();
    /** The stacks last seen in each slot. */
    public List inventoryItemStacks = new ArrayList();
    protected List listeners = new ArrayList();
    public int windowId;

    protected Slot addSlotToContainer(Slot slot)
    {
        slot.slotNumber = inventorySlots.size();
        inventorySlots.add(slot);
        inventoryItemStacks.add(null);
        return slot;
    }

    public void addListener(ContainerListener listener)
    {
        if(!listeners.contains(listener))
        {
            listeners.add(listener);
            listener.sendContainerAndContentsToPlayer(this, getInventory());
            broadcastChanges();
        }
    }

    public List getInventory()
    {
        ArrayList list = new ArrayList();

        for(int i = 0; i < inventorySlots.size(); i++)
        {
            list.add(((Slot)inventorySlots.get(i)).getStack());
        }

        return list;
    }

    /** Tells the listeners of every slot whose stack changed since the last call. */
    public void broadcastChanges()
    {
        for(int i = 0; i < inventorySlots.size(); i++)
        {
            ItemStack2 now = ((Slot)inventorySlots.get(i)).getStack();
            ItemStack2 seen = (ItemStack2)inventoryItemStacks.get(i);

            if(!ItemStack2.areItemStacksEqual(seen, now))
            {
                seen = now == null ? null : now.copy();
                inventoryItemStacks.set(i, seen);

                for(int j = 0; j < listeners.size(); j++)
                {
                    ((ContainerListener)listeners.get(j)).sendSlotContents(this, i, seen);
                }
            }
        }
    }

    public Slot getSlot(int index)
    {
        return (Slot)inventorySlots.get(index);
    }

    public ItemStack2 transferStackInSlot(int index)
    {
        Slot slot = getSlot(index);
        return slot != null ? slot.getStack() : null;
    }

    /**
     * Does nothing in this stub; the game's container drops the stack the player's mouse still
     * holds and clears it.
     */
    public void onContainerClosed(EntityPlayer player)
    {
    }

    public void onCraftMatrixChanged(Inventory inventory)
    {
        broadcastChanges();
    }

    public void putStackInSlot(int index, ItemStack2 stack)
    {
        getSlot(index).putStack(stack);
    }

    public void setProperty(int id, int value)
    {
    }

    public abstract boolean canInteractWith(EntityPlayer player);

    /** Merges the stack into the slots from start (inclusive) to end (exclusive); true if any of it moved. */
    protected boolean mergeItemStack(ItemStack2 stack, int start, int end, boolean backwards)
    {
        boolean moved = false;
        int i = backwards ? end - 1 : start;

        if(stack.isStackable())
        {
            while(stack.stackSize > 0 && (!backwards && i < end || backwards && i >= start))
            {
                Slot slot = getSlot(i);
                ItemStack2 there = slot.getStack();

                if(there != null && there.itemId == stack.itemId && (!stack.getItem().getHasSubtypes() || stack.getItemDamage() == there.getItemDamage()) && ItemStack2.areStacksEqualTags(stack, there))
                {
                    int total = there.stackSize + stack.stackSize;

                    if(total <= stack.getMaxStackSize())
                    {
                        stack.stackSize = 0;
                        there.stackSize = total;
                        slot.onSlotChanged();
                        moved = true;
                    }
                    else if(there.stackSize < stack.getMaxStackSize())
                    {
                        stack.stackSize -= stack.getMaxStackSize() - there.stackSize;
                        there.stackSize = stack.getMaxStackSize();
                        slot.onSlotChanged();
                        moved = true;
                    }
                }

                i += backwards ? -1 : 1;
            }
        }

        if(stack.stackSize > 0)
        {
            i = backwards ? end - 1 : start;

            while(!backwards && i < end || backwards && i >= start)
            {
                Slot slot = getSlot(i);

                if(slot.getStack() == null)
                {
                    slot.putStack(stack.copy());
                    slot.onSlotChanged();
                    stack.stackSize = 0;
                    moved = true;
                    break;
                }

                i += backwards ? -1 : 1;
            }
        }

        return moved;
    }

    private short transactionId;

    public short nextTransactionId(PlayerInventory inventory)
    {
        return ++transactionId;
    }

    /**
     * A click on a slot with the stack the mouse holds (the inventory's item stack): shift moves the
     * slot's stack across, otherwise the held stack is put down, picked up, merged or swapped.
     * Button 1 takes or puts half / one. Slot -999 (outside) is left to the caller.
     */
    public ItemStack2 slotClick(int slotId, int button, boolean shift, EntityPlayer player)
    {
        if(slotId < 0 || slotId >= inventorySlots.size())
        {
            return null;
        }

        PlayerInventory inventory = player.inventory;
        Slot slot = getSlot(slotId);
        ItemStack2 result = null;

        if(shift)
        {
            ItemStack2 moved = transferStackInSlot(slotId);
            return moved != null ? moved.copy() : null;
        }

        ItemStack2 inSlot = slot.getStack();
        ItemStack2 held = inventory.getItemStack();

        if(inSlot != null)
        {
            result = inSlot.copy();
        }

        if(inSlot == null)
        {
            if(held != null && slot.isItemValid(held))
            {
                int n = button == 0 ? held.stackSize : 1;
                n = Math.min(n, slot.getSlotStackLimit());
                slot.putStack(held.splitStack(n));

                if(held.stackSize == 0)
                {
                    inventory.setItemStack(null);
                }
            }
        }
        else if(held == null)
        {
            int n = button == 0 ? inSlot.stackSize : (inSlot.stackSize + 1) / 2;
            inventory.setItemStack(slot.decrStackSize(n));

            if(inSlot.stackSize == 0)
            {
                slot.putStack(null);
            }

            slot.onPickupFromSlot(inventory.getItemStack());
        }
        else if(slot.isItemValid(held))
        {
            if(inSlot.itemId == held.itemId && inSlot.getItemDamage() == held.getItemDamage() && ItemStack2.areStacksEqualTags(inSlot, held))
            {
                int n = button == 0 ? held.stackSize : 1;
                n = Math.min(n, Math.min(slot.getSlotStackLimit(), held.getMaxStackSize()) - inSlot.stackSize);

                if(n > 0)
                {
                    held.splitStack(n);
                    inSlot.stackSize += n;

                    if(held.stackSize == 0)
                    {
                        inventory.setItemStack(null);
                    }
                }
            }
            else if(held.stackSize <= slot.getSlotStackLimit())
            {
                slot.putStack(held);
                inventory.setItemStack(inSlot);
            }
        }

        // A held stack over a slot that takes no items, such as a crafting output, is left alone
        // here, whereas the game adds the slot's matching stack to the held one.
        slot.onSlotChanged();
        return result;
    }

    /** Whether the container holds more items than it shows at once; plain containers do not. */
    public boolean canScroll()
    {
        return false;
    }

    /** Clicks the slot again after a shift-click moved a stack out of it. */
    protected void retrySlotClick(int slotId, int button, boolean shift, EntityPlayer player)
    {
        this.slotClick(slotId, 1, true, player);
    }
}
