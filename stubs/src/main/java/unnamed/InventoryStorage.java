// Stand-in for the game's holder of the creative list's shared inventory: the 45 slots the list screen shows.
package unnamed;

public class InventoryStorage {
    private static final InventoryBasic inventory = new InventoryBasic("tmp", 45);

    public static InventoryBasic getInventory() {
        return inventory;
    }
}
