// Stand-in for the game's empty chunk: returned for chunks not loaded; it keeps nothing.
package unnamed;

public class EmptyChunk extends Chunk {
    public EmptyChunk(World world, int x, int z) {
        super(world, x, z);
    }

    @Override
    public boolean isEmpty() {
        return true;
    }

    @Override
    public boolean setBlockIdWithMetadata(int x, int y, int z, int id, int meta) {
        return false;
    }

    @Override
    public boolean setBlockMetadata(int x, int y, int z, int meta) {
        return false;
    }

    @Override
    public void addEntity(Entity entity) {
    }

    @Override
    public void addTileEntity(int x, int y, int z, TileEntity tileEntity) {
    }
}
