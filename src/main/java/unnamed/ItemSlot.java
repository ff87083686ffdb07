/*
 * Enchanting menu slot that accepts any stack and keeps a reference to the menu it belongs to.
 */
package unnamed;

class ItemSlot extends Slot {

    final EnchantmentMenu enchantmentMenu;

    ItemSlot(EnchantmentMenu containerenchantmenu, Inventory iinventory, int i, int j, int k) {
        super(iinventory, i, j, k);
        enchantmentMenu = containerenchantmenu;
    }

    @Override
    public boolean isItemValid(ItemStack2 itemstack) {
        return true;
    }
}
