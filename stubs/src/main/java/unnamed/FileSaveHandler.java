// Stand-in for the game's file save handler: one world's folder in the saves directory (saving is not rebuilt).
package unnamed;

import java.io.File;

public class FileSaveHandler implements SaveHandler {
    private final File saveDirectory;
    private final String saveName;

    public FileSaveHandler(File directory, String worldName, boolean createPlayersDir) {
        // createPlayersDir is ignored and no folder is created, unlike the game's save handler,
        // which makes the world folders here.
        this.saveDirectory = new File(directory, worldName);
        this.saveName = worldName;
    }

    protected File getSaveDirectory() {
        return this.saveDirectory;
    }

    @Override
    public WorldInfo loadWorldInfo() {
        return null;
    }

    @Override
    public void checkSessionLock() throws ChunkLoadException {
    }

    @Override
    public ChunkLoader getChunkLoader(WorldProvider worldProvider) {
        return null;
    }

    @Override
    public void saveWorldInfoWithPlayer(WorldInfo worldInfo, CompoundTag tag) {
    }

    @Override
    public void saveWorldInfo(WorldInfo worldInfo) {
    }

    @Override
    public WorldChangeListener getMapStorage() {
        return null;
    }

    @Override
    public void flush() {
    }

    @Override
    public File getWorldDirectory(String name) {
        return new File(this.saveDirectory, name + ".dat");
    }

    @Override
    public String getSaveName() {
        return this.saveName;
    }
}
