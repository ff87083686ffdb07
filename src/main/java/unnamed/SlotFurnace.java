/*
 * An output slot that refuses placement and counts how many items are taken from it. On pickup it
 * reports the count to the stack, awards an achievement matched by item id, and takes one item
 * from each non-empty stack of outputInventory. Container items are given back to the player or
 * the grid.
 */
package unnamed;

public class SlotFurnace extends Slot {
	
    private final Inventory outputInventory;
    
    private EntityPlayer furnace;
    private int craftedCount;

    public SlotFurnace(EntityPlayer furnace, Inventory inventory1, Inventory inventory2, int index, int xPos, int yPos) {
        // inventory2 backs this slot; inventory1 is kept as outputInventory, the inventory that is
        // drained on pickup.
        super(inventory2, index, xPos, yPos);
        this.furnace = furnace;
        this.outputInventory = inventory1;
    }

    @Override
    public boolean isItemValid(ItemStack2 stack) {
        return false;
    }

    @Override
    public ItemStack2 decrStackSize(int amount) {
        if (this.hasStack()) {
            // The count is capped at the stack size, so asking for 64 from a stack of 10 adds 10;
            // it is added before super removes the items.
            this.craftedCount += Math.min(amount, this.getStack().stackSize);
        }
        return super.decrStackSize(amount);
    }

    @Override
    protected void onCrafting(ItemStack2 stack, int amount) {
        this.craftedCount += amount;
        this.onCrafting(stack);
    }

    @Override
    protected void onCrafting(ItemStack2 stack) {
        // The total is passed on and then reset, so each taken item is reported once.
        stack.onCrafting(this.furnace.worldObj, this.furnace, this.craftedCount);
        this.craftedCount = 0;
        // Only the first matching id in this chain awards an achievement.
        if (stack.itemId == Block.workbench.blockID) {
            this.furnace.addStat(AchievementList.buildWorkBench, 1);
        } else if (stack.itemId == Items.woodPickaxe.id) {
            this.furnace.addStat(AchievementList.buildPickaxe, 1);
        } else if (stack.itemId == Block.furnaceIdle.blockID) {
            this.furnace.addStat(AchievementList.buildFurnace, 1);
        } else if (stack.itemId == Items.woodHoe.id) {
            this.furnace.addStat(AchievementList.buildHoe, 1);
        } else if (stack.itemId == Items.bread.id) {
            this.furnace.addStat(AchievementList.makeBread, 1);
        } else if (stack.itemId == Items.cake.id) {
            this.furnace.addStat(AchievementList.bakeCake, 1);
        } else if (stack.itemId == Items.fishCooked.id) {
            this.furnace.addStat(AchievementList.cookFish, 1);
        } else if (stack.itemId == Items.woodSword.id) {
            this.furnace.addStat(AchievementList.buildSword, 1);
        } else if (stack.itemId == Block.enchantmentTable.blockID) {
            this.furnace.addStat(AchievementList.enchantments, 1);
        } else if (stack.itemId == Block.bookshelf.blockID) {
            this.furnace.addStat(AchievementList.bookcase, 1);
        }
    }

    @Override
    public void onPickupFromSlot(ItemStack2 stack) {
        this.onCrafting(stack);
        // Every non-empty index loses exactly one item.
        for (int i = 0; i < this.outputInventory.getSizeInventory(); i++) {
            ItemStack2 stack2 = this.outputInventory.getStack(i);
            if (stack2 != null) {
                this.outputInventory.decrStackSize(i, 1);
                // stack2 is the reference read before decrStackSize and is used only to find the
                // item type.
                if (stack2.getItem().hasContainerItem()) {
                    ItemStack2 container = new ItemStack2(stack2.getItem().getContainerItem());
                    // The container returns to the grid when its item says it stays there, or when
                    // the player's inventory is full. If that grid cell is still occupied, the
                    // container is dropped instead.
                    if (!stack2.getItem().doesContainerItemLeaveCraftingGrid(stack2) ||
                            !this.furnace.inventory.addItemStackToInventory(container)) {
                        if (this.outputInventory.getStack(i) == null) {
                            this.outputInventory.setStack(i, container);
                        } else {
                            this.furnace.dropPlayerItem(container);
                        }
                    }
                }
            }
        }
    }

}
