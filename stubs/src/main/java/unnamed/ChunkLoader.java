// Stand-in for the game's chunk loader: reads and writes the chunks of one dimension.
package unnamed;

import java.io.IOException;

public interface ChunkLoader {
    Chunk loadChunk(World world, int chunkX, int chunkZ) throws IOException;

    void saveChunk(World world, Chunk chunk) throws ChunkLoadException, IOException;

    void saveEntities(World world, Chunk chunk);

    void saveExtraData();

    void flush();
}
