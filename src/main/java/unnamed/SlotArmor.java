/*
 * Armor slot that holds one item of a single armor type.
 */
package unnamed;

class SlotArmor extends Slot {

    final int armorType;
    final ContainerPlayer container;

    SlotArmor(ContainerPlayer containerplayer, Inventory iinventory, int i, int j, int k, int l) {
        super(iinventory, i, j, k);
        container = containerplayer;
        armorType = l;
    }

    @Override
    public int getSlotStackLimit() {
        return 1;
    }

    /**
     * Armor must match this slot's type, a pumpkin fits only type 0, and anything else is refused.
     */
    @Override
    public boolean isItemValid(ItemStack2 itemstack) {
        if (itemstack.getItem() instanceof ItemArmor)
            return ((ItemArmor) itemstack.getItem()).armorType == armorType;
        if (itemstack.getItem().id == Block.pumpkin.blockID)
            return armorType == 0;
        else
            return false;
    }

    @Override
    public int getBackgroundIconIndex() {
        // Icon indexes are 16 apart per type: type 0 gives 15 and type 3 gives 63.
        return 15 + armorType * 16;
    }
}
