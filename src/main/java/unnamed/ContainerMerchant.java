/*
 * Trading screen container with two offer slots and a result slot backed by an InventoryMerchant,
 * followed by the player's main inventory and hotbar. A change to the offers makes
 * onCraftMatrixChanged recompute the trade, and setRecipeIndex chooses which of the merchant's
 * recipes is matched. Shift-clicks use the same index layout as the furnace container: 0 and 1 are
 * offers, 2 is the result, 3 to 29 the main inventory and 30 to 38 the hotbar. On close, the
 * merchant's recipes are synced with a null player and the offer items are dropped back to the
 * player.
 */
package unnamed;

public class ContainerMerchant extends Container {

    private RecipeHolder merchant;
    private InventoryMerchant merchantInventory;
    private final World world;

    public ContainerMerchant(PlayerInventory inventoryplayer, RecipeHolder merchant, World world) {
        this.merchant = merchant;
        this.world = world;
        // The merchant inventory is created and owned here; the result slot receives the same
        // instance so that taking a trade can consume the offers.
        merchantInventory = new InventoryMerchant(inventoryplayer.player, merchant);
        addSlotToContainer(new Slot(merchantInventory, 0, 36, 53));
        addSlotToContainer(new Slot(merchantInventory, 1, 62, 53));
        addSlotToContainer(new SlotMerchantResult(inventoryplayer.player, merchant, merchantInventory, 2, 120, 53));
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 9; j++)
                addSlotToContainer(new Slot(inventoryplayer, j + i * 9 + 9, 8 + j * 18, 84 + i * 18));

        }
        for (int k = 0; k < 9; k++)
            addSlotToContainer(new Slot(inventoryplayer, k, 8 + k * 18, 142));
    }

    public InventoryMerchant getMerchantInventory() {
        return merchantInventory;
    }

    @Override
    public void addListener(ContainerListener icrafting) {
        super.addListener(icrafting);
    }

    @Override
    public void broadcastChanges() {
        super.broadcastChanges();
    }

    @Override
    public void onCraftMatrixChanged(Inventory iinventory) {
        // The trade output is refreshed before the superclass handles the change.
        merchantInventory.updateRecipe();
        super.onCraftMatrixChanged(iinventory);
    }

    public void setRecipeIndex(int i) {
        merchantInventory.setRecipeIndex(i);
    }

    /**
     * The merchant screen has no progress values, so received properties are ignored.
     */
    @Override
    public void setProperty(int i, int j) {
    }

    @Override
    public boolean canInteractWith(EntityPlayer entityplayer) {
        // Only the player the merchant reports from getPlayer may use the screen.
        return merchant.getPlayer() == entityplayer;
    }

    @Override
    public ItemStack2 transferStackInSlot(int i) {
        ItemStack2 itemstack = null;
        Slot slot = (Slot) inventorySlots.get(i);
        if (slot != null && slot.hasStack()) {
            ItemStack2 itemstack1 = slot.getStack();
            itemstack = itemstack1.copy();
            // The result goes to slots 3 to 38 with the reverse flag set; unlike the furnace there
            // is no item-type routing, only offers to the inventory and main inventory to hotbar
            // or back.
            if (i == 2) {
                if (!mergeItemStack(itemstack1, 3, 39, true))
                    return null;
                slot.onSlotChange(itemstack1, itemstack);
            } else if (i == 0 || i == 1) {
                if (!mergeItemStack(itemstack1, 3, 39, false))
                    return null;
            } else if (i >= 3 && i < 30) {
                if (!mergeItemStack(itemstack1, 30, 39, false))
                    return null;
            } else if (i >= 30 && i < 39 && !mergeItemStack(itemstack1, 3, 30, false))
                return null;
            if (itemstack1.stackSize == 0)
                slot.putStack(null);
            else
                slot.onSlotChanged();
            if (itemstack1.stackSize == itemstack.stackSize)
                return null;
            slot.onPickupFromSlot(itemstack1);
        }
        return itemstack;
    }

    @Override
    public void onContainerClosed(EntityPlayer entityplayer) {
        super.onContainerClosed(entityplayer);
        merchant.syncRecipes((EntityPlayer) null);
        super.onContainerClosed(entityplayer);
        // Items are dropped only when processingLightUpdates is false, and only the two offer
        // slots are emptied; the result slot is left in place.
        if (!world.processingLightUpdates) {
            ItemStack2 itemstack = merchantInventory.removeStack(0);
            if (itemstack != null)
                entityplayer.dropPlayerItem(itemstack);
            itemstack = merchantInventory.removeStack(1);
            if (itemstack != null)
                entityplayer.dropPlayerItem(itemstack);
        }
    }
}
