/*
 * Per-world storage contract covering world info loading and saving, the session lock check, a
 * chunk loader for a given provider, map storage, flushing, the world directory and the save name.
 */
package unnamed;

import java.io.File;

public interface SaveHandler
{
	WorldInfo loadWorldInfo();

	void checkSessionLock() throws ChunkLoadException;

	ChunkLoader getChunkLoader(WorldProvider worldProvider);

	void saveWorldInfoWithPlayer(WorldInfo worldInfo, CompoundTag tag);

	void saveWorldInfo(WorldInfo worldInfo);

	WorldChangeListener getMapStorage();

	void flush();

	File getWorldDirectory(String name);

	String getSaveName();
}
