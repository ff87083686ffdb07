/*
 * Fills rainfall, temperature and biome arrays for one 16 by 16 block area once, from the source
 * that ChunkCache.getWorld returns for the owning cache. Chunk coordinates become block
 * coordinates by shifting left 4, so chunk 2 starts at block 32.
 */
package unnamed;

public class BiomeCacheEntry
{
    public float[] temperatures;
    public float[] rainfalls;
    public Biome[] biomes;
    public int chunkX;
    public int chunkZ;
    public long lastAccess;

    /** The ChunkCache this object belongs to */
    final ChunkCache owner;

    public BiomeCacheEntry(ChunkCache owner, int chunkX, int chunkZ)
    {
        this.owner = owner;
        this.temperatures = new float[256];
        this.rainfalls = new float[256];
        this.biomes = new Biome[256];
        this.chunkX = chunkX;
        this.chunkZ = chunkZ;
        ChunkCache.getWorld(owner).getRainfalls(this.rainfalls, chunkX << 4, chunkZ << 4, 16, 16);
        ChunkCache.getWorld(owner).getTemperatures(this.temperatures, chunkX << 4, chunkZ << 4, 16, 16);
        ChunkCache.getWorld(owner).getBiomes(this.biomes, chunkX << 4, chunkZ << 4, 16, 16, false);
    }

    public Biome getBiome(int x, int z)
    {
        // The low four bits of x and z pick the cell, with x varying fastest: x 18, z 3 gives 2 +
        // 48 = 50, and x -1 wraps to 15.
        return this.biomes[x & 15 | (z & 15) << 4];
    }
}
