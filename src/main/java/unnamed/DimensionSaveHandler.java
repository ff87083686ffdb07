/*
 * Picks where chunk data is stored by environment type, using a separate subdirectory for sky and
 * end environments and the base save directory otherwise. It also stamps a fixed save version on
 * world info before the parent writes it, and drains pending writes on flush.
 */
package unnamed;

import java.io.File;

public class DimensionSaveHandler extends FileSaveHandler
{
	public DimensionSaveHandler(File directory, String worldName, boolean flag)
	{
		super(directory, worldName, flag);
	}

	@Override
	public ChunkLoader getChunkLoader(WorldProvider provider)
	{
		File saveDir = getSaveDirectory();

		if (provider instanceof SkyEnvironment)
		{
			File dimensionDir = new File(saveDir, "DIM-1");
			dimensionDir.mkdirs();
			return new FileChunkLoader(dimensionDir);
		}
		else if (provider instanceof EndEnvironment)
		{
			File dimensionDir = new File(saveDir, "DIM1");
			dimensionDir.mkdirs();
			return new FileChunkLoader(dimensionDir);
		}
		else
		{
			return new FileChunkLoader(saveDir);
		}
	}
	
	@Override
	public void saveWorldInfoWithPlayer(WorldInfo worldInfo, CompoundTag tag)
	{
		worldInfo.setSaveVersion(19133);
		super.saveWorldInfoWithPlayer(worldInfo, tag);
	}
	
	@Override
	public void flush()
	{
		try 
		{
			FileIoThread.instance.flush();
		}
		catch (InterruptedException e) 
		{
			// An interruption is only printed, and the region cache is still cleared afterwards.
			e.printStackTrace();
		}
		
		RegionFileCache.clearCache();
	}
}
