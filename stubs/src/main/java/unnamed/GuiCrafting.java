// Stand-in for the game's crafting table screen: keeps what it is opened with (nothing is drawn).
package unnamed;

public class GuiCrafting extends ButtonScreen {
    public final PlayerInventory playerInventory;
    public final World world;
    public final int x;
    public final int y;
    public final int z;

    public GuiCrafting(PlayerInventory playerInventory, World world, int x, int y, int z) {
        this.playerInventory = playerInventory;
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
    }
}
