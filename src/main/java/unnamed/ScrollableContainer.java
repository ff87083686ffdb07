/*
 * Container showing a five-by-nine window onto itemList, with the nine hotbar slots below it. The
 * window slots belong to the inventory from InventoryStorage.getInventory(), and scrollTo refills
 * them from itemList whenever the scroll position changes. Shift-clicks only empty hotbar slots,
 * and the transfer never returns a stack.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

class ScrollableContainer extends Container {

	public List itemList = new ArrayList();

	public ScrollableContainer(EntityPlayer player) {
		PlayerInventory playerInventory = player.inventory;
		int row;
		int col;
		for (row = 0; row < 5; ++row) {
			for (col = 0; col < 9; ++col) {
				addSlotToContainer(new Slot(InventoryStorage.getInventory(),  col + row * 9, 9 + col * 18, 18 + row * 18));
			}
		}

		for (row = 0; row < 9; ++row) {
			// hotbar slots
			addSlotToContainer(new Slot(playerInventory, row, 9 + row * 18, 112));
		}

		// itemList is still empty here, so this sets all 45 window slots to null.
		scrollTo(0.0F);
	}

	@Override
	public boolean canInteractWith(EntityPlayer player) {
		return true;
	}

	public void scrollTo(float position) {
		// Scrolls over full rows beyond the five visible: with 90 items there are 90 / 9 - 5 + 1 =
		// 6 positions, and 0.5 gives (int) 3.5 = 3. Fewer than 45 items make this negative, hence
		// the clamp.
		int firstRow = (int) (position * (itemList.size() / 9 - 5 + 1) + 0.5);
		if (firstRow < 0) {
			firstRow = 0;
		}

		for (int row = 0; row < 5; ++row) {
			for (int col = 0; col < 9; ++col) {
				int itemIndex = col + (row + firstRow) * 9;
				// Window slots past the end of the list are cleared rather than left holding stale
				// stacks.
				if (itemIndex >= 0 && itemIndex < itemList.size()) {
					InventoryStorage.getInventory().setStack(col + row * 9, (ItemStack2) this.itemList.get(itemIndex));
				} else {
					InventoryStorage.getInventory().setStack(col + row * 9, (ItemStack2) null);
				}
			}
		}
	}

	public boolean canScroll() {
		// More items than the 45 window slots.
		return this.itemList.size() > 45;
	}

	@Override
	protected void retrySlotClick(int slotIndex, int button, boolean shift, EntityPlayer player) {
	}

	@Override
	public ItemStack2 transferStackInSlot(int index) {
		// Only the last nine slots, the hotbar, are cleared; the window slots are left untouched.
		if (index >= inventorySlots.size() - 9 && index < inventorySlots.size()) {
			Slot slot = (Slot) inventorySlots.get(index);
			if (slot != null && slot.hasStack()) {
				slot.putStack((ItemStack2) null);
			}
		}

		return null;
	}
}
