package unnamed;

public interface Inventory
{
	int getSizeInventory();

	ItemStack getStack(int slot);

	/**
	 * Takes up to amount items from the slot and returns them as a stack.
	 */
	ItemStack decrStackSize(int slot, int amount);

	ItemStack removeStack(int slot);

	void setStack(int slot, ItemStack stack);

	String getInventoryName();

	/**
	 * setStack implementations may clamp stacks to this size.
	 */
	int getInventoryStackLimit();

	/**
	 * Marks the inventory as changed.
	 */
	void markDirty();

	/**
	 * Whether the player may use this inventory.
	 */
	boolean isUsableByPlayer(EntityPlayer player);

	void openInventory();

	void closeInventory();
}
