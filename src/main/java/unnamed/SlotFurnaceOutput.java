/*
 * Furnace output slot that the player cannot place into and that rewards taking items. Counts
 * taken through decrStackSize add to amountCrafted, and onCrafting then reports that count to the
 * stack, spawns experience orbs based on the recipe's smelting experience, resets the count and
 * grants achievements for iron ingots and cooked fish.
 */
package unnamed;

public class SlotFurnaceOutput extends Slot {

    private EntityPlayer player;
    private int amountCrafted;

    public SlotFurnaceOutput(EntityPlayer entityplayer, Inventory iinventory, int i, int j, int k) {
        super(iinventory, i, j, k);
        player = entityplayer;
    }

    @Override
    public boolean isItemValid(ItemStack2 itemstack) {
        return false;
    }

    @Override
    public ItemStack2 decrStackSize(int i) {
        // Adds no more than the stack holds, so asking 64 from a stack of 10 counts 10.
        if (hasStack())
            amountCrafted += Math.min(i, getStack().stackSize);
        return super.decrStackSize(i);
    }

    @Override
    public void onPickupFromSlot(ItemStack2 itemstack) {
        onCrafting(itemstack);
        super.onPickupFromSlot(itemstack);
    }

    @Override
    protected void onCrafting(ItemStack2 itemstack, int i) {
        amountCrafted += i;
        onCrafting(itemstack);
    }

    @Override
    protected void onCrafting(ItemStack2 itemstack) {
        itemstack.onCrafting(player.worldObj, player, amountCrafted);
        if (!player.worldObj.processingLightUpdates) {
            int i = amountCrafted;
            // At 1.0 or more the orb total is the item count unchanged; only 0 and fractions below
            // 1 change it.
            float f = FurnaceRecipes.getInstance().getSmeltingExperience(itemstack.itemId);
            if (f == 0.0F)
                i = 0;
            else if (f < 1.0F) {
                // Fractional experience is rounded up with matching probability
                int j = MathHelper.floorFloat((float) i * f);
                if (j < MathHelper.ceilFloat((float) i * f) && (float) Math.random() < (float) i * f - (float) j)
                    j++;
                i = j;
            }
            // getXPSplit sets each orb's share, and the loop runs until the total is used up.
            while (i > 0) {
                int k = EntityXPOrb.getXPSplit(i);
                i -= k;
                player.worldObj.spawnEntity(new EntityXPOrb(player.worldObj, player.posX, player.posY + 0.5D, player.posZ + 0.5D, k));
            }

        }
        // Reset so the next pickup counts from zero.
        amountCrafted = 0;
        if (itemstack.itemId == Items.ironIngot.id)
            player.addStat(AchievementList.acquireIron, 1);
        if (itemstack.itemId == Items.fishCooked.id)
            player.addStat(AchievementList.cookFish, 1);
    }
}
