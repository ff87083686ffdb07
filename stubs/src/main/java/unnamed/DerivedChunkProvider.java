// Stand-in for the game's derived chunk provider: a second world's view of another world's chunk provider.
package unnamed;

import java.util.List;

public class DerivedChunkProvider implements Renderer {
    private final Renderer source;

    public DerivedChunkProvider(Renderer source) {
        this.source = source;
    }

    @Override
    public boolean shouldKeepChunk(int chunkX, int chunkZ) {
        return this.source.shouldKeepChunk(chunkX, chunkZ);
    }

    @Override
    public ChunkSection loadChunk(int chunkX, int chunkZ) {
        return this.source.loadChunk(chunkX, chunkZ);
    }

    @Override
    public ChunkSection getChunk(int chunkX, int chunkZ) {
        return this.source.getChunk(chunkX, chunkZ);
    }

    @Override
    public boolean chunkExists(boolean saveAll, ProgressListener progressListener) {
        return this.source.chunkExists(saveAll, progressListener);
    }

    @Override
    public boolean tick() {
        return this.source.tick();
    }

    @Override
    public boolean canSave() {
        return this.source.canSave();
    }

    @Override
    public void populate(Renderer provider, int chunkX, int chunkZ) {
        this.source.populate(provider, chunkX, chunkZ);
    }

    @Override
    public String getDebugInfo() {
        return this.source.getDebugInfo();
    }

    @Override
    public List getPossibleCreatures(CreatureType category, int x, int y, int z) {
        return this.source.getPossibleCreatures(category, x, y, z);
    }

    @Override
    public BlockPos findNearestStructure(World world, String name, int x, int y, int z) {
        return this.source.findNearestStructure(world, name, x, y, z);
    }

    @Override
    public int getLoadedChunkCount() {
        return this.source.getLoadedChunkCount();
    }
}
