/*
 * Operations of a world storage format, keyed by world name: listing, loading, renaming, deleting,
 * checking and converting saves, handing out a SaveHandler per world, and flushAll.
 */
package unnamed;

import java.util.List;

public interface SaveFormat
{
	SaveHandler getSaveHandler(String worldName, boolean flag);

	List getSaveNames();

	void flushAll();

	WorldInfo loadWorldInfo(String worldName);

	void deleteWorld(String worldName);

	void renameWorld(String worldName, String newName);

	boolean isWorldPresent(String worldName);

	boolean convertWorld(String worldName, ProgressListener progressListener);
}
