/*
 * Caches biome entries per 16x16 column area, keyed by chunk coordinates packed into one long.
 * Lookups create missing entries and stamp their access time, and evictStaleChunks later scans the
 * entry list by those stamps. The map serves keyed lookup, and the list keeps an ordered copy for
 * the eviction scan.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ChunkCache {
	private long lastEvictTime;
	private final BiomeSource world;
	private LongHashMap chunkMap;
	private List chunks;

	/**
	 * Gives same-package code the biome source behind a given cache.
	 */
	static BiomeSource getWorld(ChunkCache cache) {
		return cache.world;
	}

	public ChunkCache(BiomeSource biomeSource) {
		lastEvictTime = 0L;
		chunkMap = new LongHashMap();
		chunks = new ArrayList();
		world = biomeSource;
	}

	public BiomeCacheEntry getOrCreateChunk(int columnX, int columnZ) {
		// Block coordinates become chunk coordinates by an arithmetic shift, so -1 maps to chunk
		// -1 and 16 maps to chunk 1.
		columnX >>= 4;
		columnZ >>= 4;
		// The low 32 bits hold chunk X and the high 32 bits hold chunk Z; masking stops a negative
		// X from sign-extending over Z, so X = -1 fills only the low half.
		long combinedKey = (long)columnX & 4294967295L | ((long)columnZ & 4294967295L) << 32;
		BiomeCacheEntry chunk = (BiomeCacheEntry) this.chunkMap.get(combinedKey);
		if (chunk == null) {
			chunk = new BiomeCacheEntry(this, columnX, columnZ);
			this.chunkMap.put(combinedKey, chunk);
			this.chunks.add(chunk);
		}

		// Both new and existing entries are stamped here, and the eviction scan measures an
		// entry's age from this stamp.
		chunk.lastAccess = System.currentTimeMillis();
		return chunk;
	}

	public Biome getColumn(int columnX, int columnZ) {
		return getOrCreateChunk(columnX, columnZ).getBiome(columnX, columnZ);
	}

	// Checks at most every 7.5 seconds and drops entries unused for 30 seconds.
	public void evictStaleChunks() {
		long currentTime = System.currentTimeMillis();
		long timeSinceLastEvict = currentTime - lastEvictTime;
		// A negative difference means the clock went backwards, which also forces a scan.
		if(timeSinceLastEvict > 7500L || timeSinceLastEvict < 0L) {
			lastEvictTime = currentTime;

			for(int i = 0; i < chunks.size(); i++) {
				BiomeCacheEntry chunk = (BiomeCacheEntry)chunks.get(i);
				long age = currentTime - chunk.lastAccess;
				if (age > 30000L || age < 0L) {
					// The post-decrement keeps the loop from skipping the element that shifts into
					// the removed slot.
					chunks.remove(i--);
					long combinedKey = (long)chunk.chunkX & 4294967295L | ((long)chunk.chunkZ & 4294967295L) << 32;
					chunkMap.getValue(combinedKey);
				}
			}
		}
	}

	/**
	 * Returns the entry's own biomes array, so callers share it with the cache.
	 */
	public Biome[] getSections(int columnX, int columnZ) {
		return getOrCreateChunk(columnX, columnZ).biomes;
	}
}
