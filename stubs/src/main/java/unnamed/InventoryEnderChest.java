// Stand-in for the game's ender chest inventory: the player's own 27 slots, opened through whichever ender chest was used.
package unnamed;

public class InventoryEnderChest extends InventoryBasic
{
    private TileEntityPortal associatedChest;

    public InventoryEnderChest()
    {
        // Only stored; the game's inventory also consults it.
        super("container.enderchest", 27);
    }

    public void bindToTile(TileEntityPortal chest)
    {
        this.associatedChest = chest;
    }
}
