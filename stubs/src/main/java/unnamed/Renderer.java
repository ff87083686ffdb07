// Stand-in for the game's chunk provider (the client world's MultiplayerChunkCache is one): gets, loads and saves chunks.
package unnamed;

import java.util.List;

public interface Renderer {
    /** Whether the chunk at these chunk coordinates exists. */
    boolean shouldKeepChunk(int chunkX, int chunkZ);

    ChunkSection loadChunk(int chunkX, int chunkZ);

    ChunkSection getChunk(int chunkX, int chunkZ);

    /** Saves the chunks (all of them when saveAll); true when done. */
    boolean chunkExists(boolean saveAll, ProgressListener progressListener);

    /** Unloads queued chunks. */
    boolean tick();

    boolean canSave();

    void populate(Renderer provider, int chunkX, int chunkZ);

    String getDebugInfo();

    List getPossibleCreatures(CreatureType category, int x, int y, int z);

    BlockPos findNearestStructure(World world, String name, int x, int y, int z);

    int getLoadedChunkCount();
}
