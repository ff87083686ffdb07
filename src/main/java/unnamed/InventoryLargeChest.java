package unnamed;

public class InventoryLargeChest implements Inventory
{
	/** Name of the chest. */
	private String name;

	/** Inventory object corresponding to double chest upper part */
	private Inventory first;

	/** Inventory object corresponding to double chest lower part */
	private Inventory second;

	public InventoryLargeChest(String name, Inventory first, Inventory second)
	{
		this.name = name;

		// A missing half is replaced by the other, so both fields then refer to one inventory and
		// its slots appear twice.
		if (first == null)
		{
			first = second;
		}

		if (second == null)
		{
			second = first;
		}

		this.first = first;
		this.second = second;
	}

	/**
	 * Returns the number of slots in both halves together.
	 */
	@Override
	public int getSizeInventory()
	{
		return this.first.getSizeInventory() + this.second.getSizeInventory();
	}

	/**
	 * Returns the name of the inventory.
	 */
	@Override
	public String getInventoryName()
	{
		return this.name;
	}

	/**
	 * Returns the stack in slot i
	 */
	@Override
	public ItemStack2 getStack(int slot)
	{
		// Slots below the size of the first half go to it. Higher slots are shifted down into the
		// second, e.g. with a first half of 27 slots, slot 30 is slot 3 of the second.
		return slot >= this.first.getSizeInventory() ? second.getStack(slot - this.first.getSizeInventory()) : this.first.getStack(slot);
	}

	@Override
	public ItemStack2 decrStackSize(int slot, int amount)
	{
		return slot >= this.first.getSizeInventory() ? second.decrStackSize(slot - this.first.getSizeInventory(), amount) : this.first.decrStackSize(slot, amount);
	}

	/**
	 * Removes a stack from the given slot and returns it.
	 */
	@Override
	public ItemStack2 removeStack(int slot)
	{
		return slot >= this.first.getSizeInventory() ? second.removeStack(slot - this.first.getSizeInventory()) : this.first.removeStack(slot);
	}

	/**
	 * sets the given item stack to the specified slot in the inventory.
	 */
	@Override
	public void setStack(int slot, ItemStack2 stack)
	{
		if (slot >= this.first.getSizeInventory())
		{
			second.setStack(slot - this.first.getSizeInventory(), stack);
		}
		else
		{
			this.first.setStack(slot, stack);
		}
	}

	/**
	 * Returns the maximum stack size for an inventory slot.
	 */
	@Override
	public int getInventoryStackLimit()
	{
		// Only the limit of the first half is used.
		return this.first.getInventoryStackLimit();
	}

	/**
	 * Marks both halves as changed.
	 */
	@Override
	public void markDirty()
	{
		// Both halves are notified. If they are the same object, it is notified twice.
		this.first.markDirty();
		this.second.markDirty();
	}

	/**
	 * Whether the player may use both halves.
	 */
	@Override
	public boolean isUsableByPlayer(EntityPlayer player)
	{
		// Usable only when both halves allow it.
		return this.first.isUsableByPlayer(player) && this.second.isUsableByPlayer(player);
	}

	@Override
	public void openInventory()
	{
		this.first.openInventory();
		this.second.openInventory();
	}

	@Override
	public void closeInventory()
	{
		this.first.closeInventory();
		this.second.closeInventory();
	}
}
