package unnamed;

import java.util.Iterator;
import java.util.List;

public class InventoryBasic implements Inventory
{
	/** Inventory title. */
	private String name;

	/** Slots in the inventory. */
	private int size;

	/** Contents of the inventory. */
	private ItemStack2[] slots;
	/**
	 * markDirty notifies no one while this is null.
	 */
	private List listeners;

	public InventoryBasic(String name, int size)
	{
		this.name = name;
		this.size = size;
		this.slots = new ItemStack2[size];
	}

	@Override
	public ItemStack2 getStack(int slot)
	{
		// Slot indices are not checked, so an index out of range throws
		// ArrayIndexOutOfBoundsException.
		return this.slots[slot];
	}

	@Override
	public ItemStack2 decrStackSize(int slot, int amount)
	{
		if (this.slots[slot] != null)
		{
			ItemStack2 stack;

			// Asking for at least the whole stack hands over the original object and empties the
			// slot.
			if (this.slots[slot].stackSize <= amount)
			{
				stack = this.slots[slot];
				this.slots[slot] = null;
				this.markDirty();
				return stack;
			}
			else
			{
				// Otherwise amount is split off and the rest stays in the slot, e.g. asking 3 from
				// 10 leaves 7.
				stack = this.slots[slot].splitStack(amount);

				if (this.slots[slot].stackSize == 0)
				{
					this.slots[slot] = null;
				}

				this.markDirty();
				return stack;
			}
		}
		else
		{
			return null;
		}
	}

	/**
	 * Removes a stack from the given slot and returns it.
	 */
	@Override
	public ItemStack2 removeStack(int slot)
	{
		// Unlike decrStackSize, this does not call markDirty.
		if (this.slots[slot] != null)
		{
			ItemStack2 stack = this.slots[slot];
			this.slots[slot] = null;
			return stack;
		}
		else
		{
			return null;
		}
	}

	/**
	 * sets the given item stack to the specified slot in the inventory.
	 */
	@Override
	public void setStack(int slot, ItemStack2 stack)
	{
		// The stack is stored first and then clamped in place, so the caller's own object is also
		// trimmed to the limit of 64.
		this.slots[slot] = stack;

		if (stack != null && stack.stackSize > this.getInventoryStackLimit())
		{
			stack.stackSize = this.getInventoryStackLimit();
		}

		this.markDirty();
	}

	/**
	 * Returns the number of slots in the inventory.
	 */
	@Override
	public int getSizeInventory()
	{
		return this.size;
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
	 * Returns the maximum stack size for an inventory slot.
	 */
	@Override
	public int getInventoryStackLimit()
	{
		return 64;
	}

	/**
	 * Notifies all listeners that the inventory has changed.
	 */
	@Override
	public void markDirty()
	{
		if (this.listeners != null)
		{
			Iterator iterator = this.listeners.iterator();

			while (iterator.hasNext())
			{
				InventoryListener listener = (InventoryListener)iterator.next();
				listener.onInventoryChanged(this);
			}
		}
	}

	/**
	 * Whether the player may use this inventory.
	 */
	@Override
	public boolean isUsableByPlayer(EntityPlayer player)
	{
		return true;
	}

	@Override
	public void openInventory() {}

	@Override
	public void closeInventory() {}
}
