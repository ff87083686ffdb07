// Stand-in for the game's chunk provider under the names the server-side cache uses; it is a Renderer (the chunk provider).
package unnamed;

import java.util.List;

public interface ChunkSource extends Renderer {
    boolean chunkExists(int chunkX, int chunkZ);

    @Override
    Chunk getChunk(int chunkX, int chunkZ);

    Chunk getOrLoadChunk(int chunkX, int chunkZ);

    void populate(ChunkSource source, int chunkX, int chunkZ);

    boolean saveAll(boolean saveAll, ProgressListener progress);

    String getDebugString();

    List getMobsToSpawn(CreatureType creatureType, int x, int y, int z);

    @Override
    default boolean shouldKeepChunk(int chunkX, int chunkZ) {
        return chunkExists(chunkX, chunkZ);
    }

    @Override
    default ChunkSection loadChunk(int chunkX, int chunkZ) {
        return getOrLoadChunk(chunkX, chunkZ);
    }

    @Override
    default boolean chunkExists(boolean saveAll, ProgressListener progressListener) {
        return saveAll(saveAll, progressListener);
    }

    @Override
    default void populate(Renderer provider, int chunkX, int chunkZ) {
        if (provider instanceof ChunkSource) {
            populate((ChunkSource)provider, chunkX, chunkZ);
        }
    }

    @Override
    default String getDebugInfo() {
        return getDebugString();
    }

    @Override
    default List getPossibleCreatures(CreatureType category, int x, int y, int z) {
        return getMobsToSpawn(category, x, y, z);
    }
}
