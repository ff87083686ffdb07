// Stand-in for the game's dispenser screen: keeps what it is opened with (nothing is drawn).
package unnamed;

public class GuiDispenser extends ButtonScreen {
    public final PlayerInventory playerInventory;
    public final TileEntityDispenser dispenser;

    public GuiDispenser(PlayerInventory playerInventory, TileEntityDispenser dispenser) {
        this.playerInventory = playerInventory;
        this.dispenser = dispenser;
    }
}
