/*
 * Links a furnace's input, fuel and output slots with the player's 36 inventory slots in one
 * container, and keeps the furnace's three progress counters in step with listeners. Slots are
 * added in a fixed order: index 0 is input, 1 fuel, 2 output, 3 to 29 the main inventory and 30 to
 * 38 the hotbar, and transferStackInSlot relies on that numbering. addListener sends every counter
 * once, broadcastChanges then sends only the ones that moved, and setProperty writes received
 * values back into the furnace.
 */
package unnamed;

import java.util.List;

public class ContainerFurnace extends Container {

    /**
     * Shared furnace; its cookTime, burnTime and totalBurnTime are read for syncing and written by
     * setProperty.
     */
    private FurnaceEntity furnace;
    /**
     * Values last broadcast, compared with the furnace on each broadcastChanges so unchanged
     * counters are skipped.
     */
    private int lastCookTime;
    private int lastBurnTime;
    private int lastTotalBurnTime;

    public ContainerFurnace(PlayerInventory playerinventory, FurnaceEntity furnace) {
        lastCookTime = 0;
        lastBurnTime = 0;
        lastTotalBurnTime = 0;
        this.furnace = furnace;
        addSlotToContainer(new Slot(furnace, 0, 56, 17));
        addSlotToContainer(new Slot(furnace, 1, 56, 53));
        // Output slot at index 2 is given the player so it can award experience and stats when
        // items are taken.
        addSlotToContainer(new SlotFurnaceOutput(playerinventory.player, furnace, 2, 116, 35));
        // Player inventory indexes 9 to 35 fill three rows of nine; for example row 1, column 4 is
        // index 4 + 9 + 9 = 22, drawn at x 80, y 102.
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 9; j++)
                addSlotToContainer(new Slot(playerinventory, j + i * 9 + 9, 8 + j * 18, 84 + i * 18));

        }
        // Hotbar indexes 0 to 8 become container slots 30 to 38 along y 142.
        for (int k = 0; k < 9; k++)
            addSlotToContainer(new Slot(playerinventory, k, 8 + k * 18, 142));
    }

    @Override
    public void addListener(ContainerListener icrafting) {
        super.addListener(icrafting);
        // Property ids 0, 1 and 2 match the cases handled in setProperty.
        icrafting.sendProgressBarUpdate(this, 0, furnace.cookTime);
        icrafting.sendProgressBarUpdate(this, 1, furnace.burnTime);
        icrafting.sendProgressBarUpdate(this, 2, furnace.totalBurnTime);
    }

    @Override
    public void broadcastChanges() {
        super.broadcastChanges();
        // Each listener is sent a counter only if it differs from the last broadcast value.
        for (ContainerListener icrafting : (List<ContainerListener>) listeners) {
            if (lastCookTime != furnace.cookTime) {
                icrafting.sendProgressBarUpdate(this, 0, furnace.cookTime);
            }
            if (lastBurnTime != furnace.burnTime) {
                icrafting.sendProgressBarUpdate(this, 1, furnace.burnTime);
            }
            if (lastTotalBurnTime != furnace.totalBurnTime) {
                icrafting.sendProgressBarUpdate(this, 2, furnace.totalBurnTime);
            }
        }

        // The snapshot is updated after the loop so every listener sees the same change; updating
        // inside the loop would send it to the first listener only.
        lastCookTime = furnace.cookTime;
        lastBurnTime = furnace.burnTime;
        lastTotalBurnTime = furnace.totalBurnTime;
    }

    @Override
    public void setProperty(int id, int value) {
        if (id == 0) {
            furnace.cookTime = value;
        }
        if (id == 1) {
            furnace.burnTime = value;
        }
        if (id == 2) {
            furnace.totalBurnTime = value;
        }
    }

    @Override
    public boolean canInteractWith(EntityPlayer entityplayer) {
        return furnace.isUsableByPlayer(entityplayer);
    }

    @Override
    public ItemStack2 transferStackInSlot(int i) {
        ItemStack2 itemstack = null;
        Slot slot = (Slot) inventorySlots.get(i);
        if (slot != null && slot.hasStack()) {
            ItemStack2 itemstack1 = slot.getStack();
            itemstack = itemstack1.copy();
            // Output is moved into slots 3 to 38 with the reverse flag set, then onSlotChange gets
            // the stack after and before the move.
            if (i == 2) {
                if (!mergeItemStack(itemstack1, 3, 39, true))
                    return null;
                slot.onSlotChange(itemstack1, itemstack);
            } else if (i == 1 || i == 0) {
                if (!mergeItemStack(itemstack1, 3, 39, false))
                    return null;
            } else if (FurnaceRecipes.getInstance().getSmeltingResult(itemstack1.getItem().id) != null) {
                if (!mergeItemStack(itemstack1, 0, 1, false))
                    return null;
            } else if (FurnaceEntity.isItemFuel(itemstack1)) {
                if (!mergeItemStack(itemstack1, 1, 2, false))
                    return null;
            } else if (i >= 3 && i < 30) {
                if (!mergeItemStack(itemstack1, 30, 39, false))
                    return null;
            } else if (i >= 30 && i < 39 && !mergeItemStack(itemstack1, 3, 30, false))
                return null;
            // An emptied source slot is cleared; otherwise the slot is told its stack changed.
            if (itemstack1.stackSize == 0)
                slot.putStack(null);
            else
                slot.onSlotChanged();
            // Returns null when the stack size did not change; otherwise returns the copy taken
            // before the move.
            if (itemstack1.stackSize == itemstack.stackSize)
                return null;
            slot.onPickupFromSlot(itemstack1);
        }
        return itemstack;
    }
}
