/*
 * Holds the client's chunks in a map keyed by packed chunk coordinates. Lookups for chunks that
 * are not stored return one shared empty chunk rather than null. Generation, saving, structure
 * search and creature lists are not handled here; their methods return fixed values.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class MultiplayerChunkCache implements Renderer {
	private ChunkSection emptyChunk;
	private LongHashMap chunkMap = new LongHashMap();
	private List loadedChunks = new ArrayList();
	private World world;

	public MultiplayerChunkCache(World world) {
		// A single empty chunk at 0,0 is shared by every lookup that misses the map.
		this.emptyChunk = new EmptyChunk(world, 0, 0);
		this.world = world;
	}

	@Override
	public boolean shouldKeepChunk(int i, int j)
	{
		return true;
	}

	public void unloadChunk(int i, int j)
	{
		ChunkSection chunk = getChunk(i, j);
		// The chunk's unload hook runs only when it is not populated; the shared empty chunk can
		// reach here when no chunk is stored at i,j.
		if (!chunk.isPopulated())
		{
			chunk.onChunkUnload();
		}
		this.chunkMap.getValue(ChunkPos.pack(i, j));
		loadedChunks.remove(chunk);
	}

	@Override
	public ChunkSection loadChunk(int i, int j)
	{
		ChunkSection chunk = new ChunkSection(world, i, j);
		// Loading always creates a new chunk and puts it in the map under the packed key, in place
		// of any entry already there.
		chunkMap.put(ChunkPos.pack(i, j), chunk);
		chunk.isChunkLoaded = true;
		return chunk;
	}

	@Override
	public ChunkSection getChunk(int i, int j)
	{
		ChunkSection chunk = (ChunkSection)this.chunkMap.get(ChunkPos.pack(i, j));
		// Callers never get null, so they need no null check; a miss yields the shared empty
		// chunk.
		return chunk == null ? this.emptyChunk : chunk;
	}

	@Override
	public boolean chunkExists(boolean saveAll, ProgressListener progressListener)
	{
		return true;
	}

	@Override
	public boolean tick()
	{
		return false;
	}

	@Override
	public boolean canSave()
	{
		return false;
	}

	@Override
	public void populate(Renderer provider, int chunkX, int chunkZ)
	{
	}

	@Override
	public String getDebugInfo()
	{
		return "MultiplayerChunkCache: " + this.chunkMap.size();
	}

	@Override
	public List getPossibleCreatures(CreatureType category, int x, int y, int z)
	{
		return null;
	}

	@Override
	public BlockPos findNearestStructure(World world, String name, int x, int y, int z)
	{
		return null;
	}

	@Override
	public int getLoadedChunkCount()
	{
		// This count comes from loadedChunks, not from the map, so it can differ from the size
		// shown by getDebugInfo.
		return this.loadedChunks.size();
	}
}
