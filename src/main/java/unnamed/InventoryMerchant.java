/*
 * Three-slot inventory for trading: slots 0 and 1 hold the offered items and slot 2 the output.
 * Each change to an offer slot, through setStack, decrStackSize or markDirty, runs updateRecipe,
 * which looks up a recipe in the merchant's list for this player and the current recipe index and
 * fills slot 2 with a copy of its sell stack. The matched recipe is kept in currentRecipe, where
 * the result slot reads it when a trade is taken.
 */
package unnamed;

public class InventoryMerchant implements Inventory {

    private final RecipeHolder merchant;
    private ItemStack2 slots[];
    private final EntityPlayer player;
    private Recipe currentRecipe;
    /**
     * Index passed to findRecipe; setRecipeIndex changes it and also recomputes the output.
     */
    private int recipeIndex;

    public InventoryMerchant(EntityPlayer entityplayer, RecipeHolder merchant) {
        slots = new ItemStack2[3];
        player = entityplayer;
        this.merchant = merchant;
    }

    @Override
    public int getSizeInventory() {
        return slots.length;
    }

    @Override
    public ItemStack2 getStack(int i) {
        return slots[i];
    }

    @Override
    public ItemStack2 decrStackSize(int i, int j) {
        if (slots[i] != null) {
            // The output slot is taken whole, whatever count is asked for, and does not trigger a
            // recipe update.
            if (i == 2) {
                ItemStack2 itemstack1 = slots[i];
                slots[i] = null;
                return itemstack1;
            }
            // Asking for at least the full stack removes it; for example, asking 5 from 3 returns
            // all 3 and empties the slot.
            if (slots[i].stackSize <= j) {
                ItemStack2 itemstack = slots[i];
                slots[i] = null;
                if (isTradeSlot(i))
                    updateRecipe();
                return itemstack;
            }
            // Otherwise the count is split off; asking 2 from 5 leaves 3 in the slot.
            ItemStack2 itemstack2 = slots[i].splitStack(j);
            if (slots[i].stackSize == 0)
                slots[i] = null;
            if (isTradeSlot(i))
                updateRecipe();
            return itemstack2;
        } else {
            return null;
        }
    }

    private boolean isTradeSlot(int i) {
        return i == 0 || i == 1;
    }

    @Override
    public ItemStack2 removeStack(int i) {
        // Removes without triggering updateRecipe.
        if (slots[i] != null) {
            ItemStack2 itemstack = slots[i];
            slots[i] = null;
            return itemstack;
        } else {
            return null;
        }
    }

    @Override
    public void setStack(int i, ItemStack2 itemstack) {
        slots[i] = itemstack;
        // Oversized stacks are trimmed in place to the 64 limit, so a stack of 70 becomes 64.
        if (itemstack != null && itemstack.stackSize > getInventoryStackLimit())
            itemstack.stackSize = getInventoryStackLimit();
        // Writing slot 2 from updateRecipe does not recurse, because only slots 0 and 1 trigger
        // it.
        if (isTradeSlot(i))
            updateRecipe();
    }

    @Override
    public String getInventoryName() {
        return "mob.villager";
    }

    @Override
    public int getInventoryStackLimit() {
        return 64;
    }

    @Override
    public boolean isUsableByPlayer(EntityPlayer entityplayer) {
        return merchant.getPlayer() == entityplayer;
    }

    @Override
    public void openInventory() {
    }

    @Override
    public void closeInventory() {
    }

    @Override
    public void markDirty() {
        updateRecipe();
    }

    public void updateRecipe() {
        // currentRecipe is cleared first, so it stays null unless a match is found below.
        currentRecipe = null;
        ItemStack2 itemstack = slots[0];
        ItemStack2 itemstack1 = slots[1];
        // When slot 0 is empty, slot 1 is treated as the first offer and the second offer is taken
        // as empty.
        if (itemstack == null) {
            itemstack = itemstack1;
            itemstack1 = null;
        }
        if (itemstack == null)
            setStack(2, null);
        else {
            RecipeList merchantrecipelist = merchant.getRecipes(player);
            // When the merchant returns no list, the output slot keeps its old contents while
            // currentRecipe stays null.
            if (merchantrecipelist != null) {
                // The two offered stacks are tried in both orders
                Recipe merchantrecipe = merchantrecipelist.findRecipe(itemstack, itemstack1, recipeIndex);
                if (merchantrecipe != null) {
                    currentRecipe = merchantrecipe;
                    setStack(2, currentRecipe.getSell().copy());
                } else if (itemstack1 != null) {
                    merchantrecipe = merchantrecipelist.findRecipe(itemstack1, itemstack, recipeIndex);
                    if (merchantrecipe != null) {
                        currentRecipe = merchantrecipe;
                        setStack(2, currentRecipe.getSell().copy());
                    } else {
                        setStack(2, null);
                    }
                } else {
                    setStack(2, null);
                }
            }
        }
    }

    public Recipe getCurrentRecipe() {
        return currentRecipe;
    }

    public void setRecipeIndex(int i) {
        recipeIndex = i;
        updateRecipe();
    }
}
