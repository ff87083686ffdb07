/*
 * Builds a container that links a 3x3 block of the chest inventory to the player's 27 main slots
 * and 9 hotbar slots, and moves stacks between the two groups on a shift-transfer. The constructor
 * adds the slots in that order, so container indices 0–8 are the chest, 9–35 the main inventory
 * and 36–44 the hotbar. transferStackInSlot depends on that exact layout.
 */
package unnamed;

public class ContainerDispenser extends Container {
    private TileEntityDispenser chestInventory;

    public ContainerDispenser(Inventory playerInventory, TileEntityDispenser chestInv) {
        chestInventory = chestInv;
        int i;
        int j;

        for (i = 0; i < 3; ++i) {
            for (j = 0; j < 3; ++j) {
                // Chest indices run row by row, 18 pixels apart; for example, row 1, column 2
                // gives index 5 at x 98, y 35.
                addSlotToContainer(new Slot(chestInv, j + i * 3, 62 + j * 18, 17 + i * 18));
            }
        }

        for (i = 0; i < 3; ++i) {
            for (j = 0; j < 9; ++j) {
                // Player indices start at 9 because inventory indices 0–8 are the hotbar, which is
                // added in the loop below.
                addSlotToContainer(new Slot(playerInventory, j + i * 9 + 9, 8 + j * 18, 84 + i * 18));
            }
        }

        for (i = 0; i < 9; ++i) {
            addSlotToContainer(new Slot(playerInventory, i, 8 + i * 18, 142));
        }
    }

    @Override
    public boolean canInteractWith(EntityPlayer player) {
        return chestInventory.isUsableByPlayer(player);
    }

    @Override
    public ItemStack2 transferStackInSlot(int i) {
        ItemStack2 result = null;
        Slot slot = (Slot) inventorySlots.get(i);

        if (slot != null && slot.hasStack()) {
            ItemStack2 stack = slot.getStack();
            result = stack.copy();

            // A chest slot merges into the player range 9 up to 45, filling from the end (reverse
            // true). A player slot merges into chest slots 0 up to 9.
            if (i < 9) {
                if (!mergeItemStack(stack, 9, 45, true)) {
                    return null;
                }
            } else if (!mergeItemStack(stack, 0, 9, false)) {
                return null;
            }

            if (stack.stackSize == 0) {
                slot.putStack((ItemStack2) null);
            } else {
                slot.onSlotChanged();
            }

            // If nothing moved, the method returns null so the caller stops repeating the
            // transfer.
            if (stack.stackSize == result.stackSize) {
                return null;
            }

            slot.onPickupFromSlot(stack);
        }

        return result;
    }
}
