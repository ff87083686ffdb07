/*
 * A SaveHandler that stores nothing. Every load or lookup returns null, and every save, lock check
 * and flush does nothing. The save name is the fixed string "none". Callers holding one must cope
 * with null world info, chunk loader, map storage and directory.
 */
package unnamed;

import java.io.File;

public class EmptySaveHandler implements SaveHandler
{
    @Override
    public WorldInfo loadWorldInfo()
    {
        return null;
    }

    @Override
    public void checkSessionLock() throws ChunkLoadException
    {
    }

    @Override
    public ChunkLoader getChunkLoader(WorldProvider worldProvider)
    {
        return null;
    }

    @Override
    public void saveWorldInfoWithPlayer(WorldInfo worldInfo, CompoundTag tag)
    {
    }

    @Override
    public void saveWorldInfo(WorldInfo worldInfo)
    {
    }

    @Override
    public WorldChangeListener getMapStorage()
    {
        return null;
    }

    @Override
    public void flush()
    {
    }

    @Override
    public File getWorldDirectory(String name)
    {
        return null;
    }

    @Override
    public String getSaveName()
    {
        return "none";
    }
}
