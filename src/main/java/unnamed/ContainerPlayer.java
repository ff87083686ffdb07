/*
 * Builds the player's own inventory screen: a 2 by 2 crafting grid with a result slot, four armor
 * slots, the main inventory and the hotbar. Any change to the grid recomputes the result through
 * the crafting manager, and the constructor calls that once so the result matches the grid from
 * the start. Index 0 is the result, 1 to 4 the grid, 5 to 8 armor, 9 to 35 the main inventory and
 * 36 to 44 the hotbar, and transferStackInSlot relies on that order. Closing drops whatever is
 * left in the grid and clears the result.
 */
package unnamed;

public class ContainerPlayer extends Container {

    public InventoryCrafting craftMatrix;
    public Inventory craftResult;
    public boolean isLocalWorld;

    /**
     * The flag defaults to true.
     */
    public ContainerPlayer(PlayerInventory playerinventory) {
        this(playerinventory, true);
    }

    public ContainerPlayer(PlayerInventory playerinventory, boolean flag) {
        // The grid is created with this container so that it can report changes to
        // onCraftMatrixChanged.
        craftMatrix = new InventoryCrafting(this, 2, 2);
        craftResult = new ResultInventory();
        isLocalWorld = false;
        isLocalWorld = flag;
        addSlotToContainer(new SlotFurnace(playerinventory.player, craftMatrix, craftResult, 0, 144, 36));
        for (int i = 0; i < 2; i++) {
            for (int j = 0; j < 2; j++)
                addSlotToContainer(new Slot(craftMatrix, j + i * 2, 88 + j * 18, 26 + i * 18));

        }
        // Armor slot k uses the k-th inventory index counted back from the end and armor type k,
        // so type 0 takes the last index and type 3 the fourth from last.
        for (int k = 0; k < 4; k++)
            addSlotToContainer(new SlotArmor(this, playerinventory, playerinventory.getSizeInventory() - 1 - k, 8, 8 + k * 18, k));
        // Main inventory slots use index (row + 1) * 9 + column, giving 9 to 35.
        for (int l = 0; l < 3; l++) {
            for (int i1 = 0; i1 < 9; i1++)
                addSlotToContainer(new Slot(playerinventory, i1 + (l + 1) * 9, 8 + i1 * 18, 84 + l * 18));

        }
        for (int j1 = 0; j1 < 9; j1++)
            addSlotToContainer(new Slot(playerinventory, j1, 8 + j1 * 18, 142));
        onCraftMatrixChanged(craftMatrix);
    }

    @Override
    public void onCraftMatrixChanged(Inventory iinventory) {
        craftResult.setStack(0, CraftingManager.getInstance().findMatchingRecipe(craftMatrix));
    }

    @Override
    public void onContainerClosed(EntityPlayer entityplayer) {
        super.onContainerClosed(entityplayer);
        // All four grid cells are emptied, and any stack found is dropped at the player.
        for (int i = 0; i < 4; i++) {
            ItemStack2 itemstack = craftMatrix.removeStack(i);
            if (itemstack != null)
                entityplayer.dropPlayerItem(itemstack);
        }

        // The result is cleared so that no output is left behind once the grid is empty.
        craftResult.setStack(0, null);
    }

    @Override
    public boolean canInteractWith(EntityPlayer entityplayer) {
        return true;
    }

    @Override
    public ItemStack2 transferStackInSlot(int i) {
        ItemStack2 itemstack = null;
        Slot slot = (Slot) inventorySlots.get(i);
        if (slot != null && slot.hasStack()) {
            ItemStack2 itemstack1 = slot.getStack();
            itemstack = itemstack1.copy();
            // The result goes to 9 to 44 with the reverse flag set, then onSlotChange gets the
            // stack after and before the move.
            if (i == 0) {
                if (!mergeItemStack(itemstack1, 9, 45, true))
                    return null;
                slot.onSlotChange(itemstack1, itemstack);
            } else if (i >= 1 && i < 5) {
                if (!mergeItemStack(itemstack1, 9, 45, false))
                    return null;
            } else if (i >= 5 && i < 9) {
                if (!mergeItemStack(itemstack1, 9, 45, false))
                    return null;
            } else if (itemstack.getItem() instanceof ItemArmor && !((Slot) inventorySlots.get(5 + ((ItemArmor) itemstack.getItem()).armorType)).hasStack()) {
                int j = 5 + ((ItemArmor) itemstack.getItem()).armorType;
                if (!mergeItemStack(itemstack1, j, j + 1, false))
                    return null;
            } else if (i >= 9 && i < 36) {
                if (!mergeItemStack(itemstack1, 36, 45, false))
                    return null;
            } else if (i >= 36 && i < 45) {
                if (!mergeItemStack(itemstack1, 9, 36, false))
                    return null;
            } else if (!mergeItemStack(itemstack1, 9, 45, false))
                return null;
            if (itemstack1.stackSize == 0)
                slot.putStack(null);
            else
                slot.onSlotChanged();
            // Returns null when the stack size did not change, meaning nothing moved.
            if (itemstack1.stackSize == itemstack.stackSize)
                return null;
            slot.onPickupFromSlot(itemstack1);
        }
        return itemstack;
    }
}
