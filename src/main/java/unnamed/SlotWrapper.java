/*
 * Slot with its own index that forwards its stack, validity, limit, icon and pickup calls to
 * another slot, and records the InventoryStorage it belongs to. getWrappedSlot lets code in the
 * same package reach the inner slot.
 */
package unnamed;

class SlotWrapper extends Slot {

	private final Slot wrapped;

	final InventoryStorage owner;

	public SlotWrapper(InventoryStorage owner, Slot wrapped, int slotIndex) {
		// Takes the wrapped slot's inventory but the given index and a zero position; stack access
		// goes through the overrides below to the wrapped slot.
		super(wrapped.inventory, slotIndex, 0, 0);
		this.owner = owner;
		this.wrapped = wrapped;
	}

	@Override
	public void onPickupFromSlot(ItemStack2 stack) {
		wrapped.onPickupFromSlot(stack);
	}

	@Override
	public boolean isItemValid(ItemStack2 stack) {
		return wrapped.isItemValid(stack);
	}

	@Override
	public ItemStack2 getStack() {
		return wrapped.getStack();
	}

	@Override
	public boolean hasStack() {
		return wrapped.hasStack();
	}

	@Override
	public void putStack(ItemStack2 stack) {
		wrapped.putStack(stack);
	}

	@Override
	public void onSlotChanged() {
		wrapped.onSlotChanged();
	}

	@Override
	public int getSlotStackLimit() {
		return wrapped.getSlotStackLimit();
	}

	@Override
	public int getBackgroundIconIndex() {
		return wrapped.getBackgroundIconIndex();
	}

	@Override
	public ItemStack2 decrStackSize(int index) {
		return wrapped.decrStackSize(index);
	}

	@Override
	public boolean isSlot(Inventory inventory, int index) {
		return wrapped.isSlot(inventory, index);
	}

	/**
	 * Static so that package code holding only a SlotWrapper can reach the private inner slot.
	 */
	static Slot getWrappedSlot(SlotWrapper slotWrapper) {
		return slotWrapper.wrapped;
	}

}
