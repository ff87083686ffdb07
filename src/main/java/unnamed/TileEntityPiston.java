/*
 * Tile entity type adding no fields or behaviour to TileEntity.
 */
package unnamed;

public class TileEntityPiston extends TileEntity
{
}
