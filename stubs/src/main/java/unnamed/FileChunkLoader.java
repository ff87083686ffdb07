// Stand-in for the game's file chunk loader: chunks of a save folder (saving is not rebuilt: loads nothing, stores nothing).
package unnamed;

import java.io.File;

public class FileChunkLoader implements ChunkLoader {
    private final File directory;

    public FileChunkLoader(File directory) {
        this.directory = directory;
    }

    @Override
    public Chunk loadChunk(World world, int chunkX, int chunkZ) {
        return null;
    }

    @Override
    public void saveChunk(World world, Chunk chunk) {
    }

    @Override
    public void saveEntities(World world, Chunk chunk) {
    }

    @Override
    public void saveExtraData() {
    }

    @Override
    public void flush() {
    }
}
