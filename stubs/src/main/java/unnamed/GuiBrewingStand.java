// Stand-in for the game's brewing stand screen: keeps what it is opened with (nothing is drawn).
package unnamed;

public class GuiBrewingStand extends ButtonScreen {
    public final PlayerInventory playerInventory;
    public final BrewingStandTileEntity brewingStand;

    public GuiBrewingStand(PlayerInventory playerInventory, BrewingStandTileEntity brewingStand) {
        this.playerInventory = playerInventory;
        this.brewingStand = brewingStand;
    }
}
