/*
 * Holds the enchanting menu's single item with a stack limit of one, and tells the owning menu
 * each time its contents are marked changed.
 */
package unnamed;

class EnchantSlot extends InventoryBasic {

    final EnchantmentMenu menu;

    EnchantSlot(EnchantmentMenu menu, String name, int size) {
        super(name, size);
        this.menu = menu;
    }

    public int getInventoryStackLimit() {
        return 1;
    }

    public void markDirty() {
        super.markDirty();
        menu.onEnchantSlotChanged(this);
    }
}
