/*
 * Trade output slot: the player can only take from it, and taking a trade consumes the offered
 * items. Counts taken through decrStackSize build up in amountCrafted until onCrafting reports
 * them to the stack. onPickupFromSlot reads the current recipe from the merchant inventory,
 * subtracts the recipe's buy amounts from the two offer slots in either order, writes the results
 * back, which recomputes the output, and passes the recipe to the merchant's addRecipe.
 */
package unnamed;

public class SlotMerchantResult extends Slot {

    private final InventoryMerchant merchantInventory;
    private EntityPlayer player;
    private int amountCrafted;
    private final RecipeHolder merchant;

    public SlotMerchantResult(EntityPlayer entityplayer, RecipeHolder merchant, InventoryMerchant merchantinventory, int i, int j, int k) {
        super(merchantinventory, i, j, k);
        player = entityplayer;
        this.merchant = merchant;
        merchantInventory = merchantinventory;
    }

    @Override
    public boolean isItemValid(ItemStack2 itemstack) {
        return false;
    }

    @Override
    public ItemStack2 decrStackSize(int i) {
        if (hasStack())
            amountCrafted += Math.min(i, getStack().stackSize);
        return super.decrStackSize(i);
    }

    @Override
    protected void onCrafting(ItemStack2 itemstack, int i) {
        amountCrafted += i;
        onCrafting(itemstack);
    }

    @Override
    protected void onCrafting(ItemStack2 itemstack) {
        itemstack.onCrafting(player.worldObj, player, amountCrafted);
        amountCrafted = 0;
    }

    @Override
    public void onPickupFromSlot(ItemStack2 itemstack) {
        onCrafting(itemstack);
        Recipe activerecipe = merchantInventory.getCurrentRecipe();
        if (activerecipe != null) {
            ItemStack2 itemstack1 = merchantInventory.getStack(0);
            ItemStack2 itemstack2 = merchantInventory.getStack(1);
            // The offers are tried in slot order first, then swapped, so a trade works whichever
            // slot holds the first buy item; the first order that matches is used.
            if (tryConsume(activerecipe, itemstack1, itemstack2) || tryConsume(activerecipe, itemstack2, itemstack1)) {
                // Stacks reduced to zero or less are replaced by null before being written back.
                if (itemstack1 != null && itemstack1.stackSize <= 0)
                    itemstack1 = null;
                if (itemstack2 != null && itemstack2.stackSize <= 0)
                    itemstack2 = null;
                // Writing slot 0 and then slot 1 each triggers updateRecipe in the merchant
                // inventory, so the output reflects what remains.
                merchantInventory.setStack(0, itemstack1);
                merchantInventory.setStack(1, itemstack2);
                merchant.addRecipe(activerecipe);
            }
        }
    }

    private boolean tryConsume(Recipe activerecipe, ItemStack2 itemstack, ItemStack2 itemstack1) {
        ItemStack2 itemstack2 = activerecipe.getBuy();
        ItemStack2 itemstack3 = activerecipe.getBuyB();
        // Only item ids are compared. A second buy item needs a matching second offer, and a
        // recipe without one needs the other slot empty; for example, a recipe buying 3 of an item
        // with no second buy, offered 5 in slot 0 and nothing in slot 1, leaves 2.
        if (itemstack != null && itemstack.itemId == itemstack2.itemId) {
            if (itemstack3 != null && itemstack1 != null && itemstack3.itemId == itemstack1.itemId) {
                itemstack.stackSize -= itemstack2.stackSize;
                itemstack1.stackSize -= itemstack3.stackSize;
                return true;
            }
            if (itemstack3 == null && itemstack1 == null) {
                itemstack.stackSize -= itemstack2.stackSize;
                return true;
            }
        }
        return false;
    }
}
