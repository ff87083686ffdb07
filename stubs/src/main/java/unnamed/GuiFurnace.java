// Stand-in for the game's furnace screen: keeps what it is opened with (nothing is drawn).
package unnamed;

public class GuiFurnace extends ButtonScreen {
    public final PlayerInventory playerInventory;
    public final FurnaceEntity furnace;

    public GuiFurnace(PlayerInventory playerInventory, FurnaceEntity furnace) {
        this.playerInventory = playerInventory;
        this.furnace = furnace;
    }
}
