// Stand-in for the game's chest screen: keeps what it is opened with (nothing is drawn).
package unnamed;

public class GuiChest extends ButtonScreen {
    public final PlayerInventory playerInventory;
    public final Inventory chest;

    public GuiChest(PlayerInventory playerInventory, Inventory chest) {
        this.playerInventory = playerInventory;
        this.chest = chest;
    }
}
