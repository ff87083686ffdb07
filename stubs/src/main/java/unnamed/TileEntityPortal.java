// Stand-in for the game's ender chest tile entity: the tile the ender chest block keeps at its position.
package unnamed;

public class TileEntityPortal extends TileEntity
{
}
