package unnamed;

public interface Inventory
{
	int getSizeInventory();

	ItemStack2 getStack(int slot);

	/**
	 * Takes up to amount items from the slot and returns them as a stack.
	 */
	ItemStack2 decrStackSize(int slot, int amount);

	ItemStack2 removeStack(int slot);

	void setStack(int slot, ItemStack2 stack);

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
