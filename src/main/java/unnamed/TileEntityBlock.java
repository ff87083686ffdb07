/*
 * Base class for blocks that own a TileEntity at their position. Adding the block stores a new
 * instance from createBlockEntity, breaking it removes that instance, and block events are
 * forwarded to it.
 */
package unnamed;

public abstract class TileEntityBlock extends Block
{
    protected TileEntityBlock(int id, Material material)
    {
        super(id, material);
        this.isTileEntityProvider = true;
    }

    protected TileEntityBlock(int id, int texture, Material material)
    {
        super(id, texture, material);
        this.isTileEntityProvider = true;
    }

    @Override
    public void onBlockAdded(World world, int x, int y, int z)
    {
        super.onBlockAdded(world, x, y, z);
        // A fresh tile entity from the subclass replaces whatever was at this position, and this
        // happens only after the superclass's onBlockAdded.
        world.setTileEntity(x, y, z, this.createBlockEntity(world));
    }

    @Override
    public void breakBlock(World world, int x, int y, int z, int blockId, int metadata)
    {
        super.breakBlock(world, x, y, z, blockId, metadata);
        // Removal comes after the superclass breakBlock, so the tile entity still exists while
        // that runs.
        world.removeTileEntity(x, y, z);
    }

    public abstract TileEntity createBlockEntity(World world);

    @Override
    public void onBlockEventReceived(World world, int x, int y, int z, int eventId, int eventParam)
    {
        super.onBlockEventReceived(world, x, y, z, eventId, eventParam);
        TileEntity tileEntity = world.getTileEntity(x, y, z);

        // Events at a position without a tile entity stop after the superclass has seen them.
        if (tileEntity != null)
        {
            tileEntity.receiveClientEvent(eventId, eventParam);
        }
    }
}
