/*
 * Callback that InventoryBasic.markDirty invokes on every registered listener.
 */
package unnamed;

public interface InventoryListener
{
	void onInventoryChanged(InventoryBasic inventory);
}
