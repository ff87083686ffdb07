/*
 * A Slot ties one index of an Inventory to a screen position. Reads and writes go straight to that
 * inventory, and every write and pickup marks it dirty. isItemValid, onCrafting and
 * onPickupFromSlot are hooks that subclasses override; here they allow everything and do nothing
 * extra.
 */
package unnamed;

public class Slot {
	
    private final int slotIndex;
    public final Inventory inventory;
    /**
     * slotNumber is not set by the constructor.
     */
    public int slotNumber;
    public int xPos;
    public int yPos;

    public Slot(Inventory inventory, int slotIndex, int xPos, int yPos) {
        this.inventory = inventory;
        this.slotIndex = slotIndex;
        this.xPos = xPos;
        this.yPos = yPos;
    }

    public void onSlotChange(ItemStack2 a, ItemStack2 b) {
        // Only a growth of the same item triggers the hook: a of size 3 and b of size 5 call
        // onCrafting(a, 2). Null stacks, different ids or no growth do nothing.
        if (a != null && b != null && a.itemId == b.itemId) {
            int amount = b.stackSize - a.stackSize;
            if (amount > 0) {
                this.onCrafting(a, amount);
            }
        }
    }

    protected void onCrafting(ItemStack2 stack, int amount) {}

    protected void onCrafting(ItemStack2 stack) {}

    public void onPickupFromSlot(ItemStack2 stack) {
        this.onSlotChanged();
    }

    public boolean isItemValid(ItemStack2 stack) {
        return true;
    }

    public ItemStack2 getStack() {
        return this.inventory.getStack(this.slotIndex);
    }

    public boolean hasStack() {
        return this.getStack() != null;
    }

    public void putStack(ItemStack2 stack) {
        this.inventory.setStack(this.slotIndex, stack);
        this.onSlotChanged();
    }

    public void onSlotChanged() {
        this.inventory.markDirty();
    }

    public int getSlotStackLimit() {
        return this.inventory.getInventoryStackLimit();
    }
    
    public int getMaxStackOverride() {
        // -1 is the default returned when there is no override.
        return -1;
    }

    public ItemStack2 decrStackSize(int amount) {
        return this.inventory.decrStackSize(this.slotIndex, amount);
    }

    public boolean isSlot(Inventory inv, int index) {
        // Matching needs the same inventory object by reference and the same index.
        return inv == this.inventory && index == this.slotIndex;
    }

    /** The icon drawn in an empty slot; -1 for none. */
    public int getBackgroundIconIndex() {
        return -1;
    }
}
