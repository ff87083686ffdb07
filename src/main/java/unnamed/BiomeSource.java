/*
 * Answers biome, temperature and rainfall queries for rectangles of coordinates by running two
 * layers from Layer.createLayers and mapping each id through Biome.biomeList. Element 1 feeds
 * temperatures, rainfall and getBiomes; element 0 feeds getBiomeBlocks and the two area checks,
 * which address it in cells of four blocks. Single lookups and chunk-aligned 16 by 16 getBiomes
 * requests go through a ChunkCache built around this source, which clearCache asks to evict stale
 * chunks.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class BiomeSource
{
    private Layer coarseLayer;
    private Layer detailLayer;
    private ChunkCache biomeCache;
    private List spawnBiomes;

    /**
     * Leaves both layers null; SingleBiomeSource builds through this constructor and overrides
     * each method that reads a layer or the cache.
     */
    protected BiomeSource()
    {
        this.biomeCache = new ChunkCache(this);
        // getSpawnBiomes hands out this list itself, so a change made by a caller affects every
        // later call.
        this.spawnBiomes = new ArrayList();
        this.spawnBiomes.add(Biome.forest);
        this.spawnBiomes.add(Biome.plains);
        this.spawnBiomes.add(Biome.taiga);
        this.spawnBiomes.add(Biome.taigaHills);
        this.spawnBiomes.add(Biome.forestHills);
        this.spawnBiomes.add(Biome.jungle);
        this.spawnBiomes.add(Biome.jungleHills);
    }

    public BiomeSource(long seed, EntityName type)
    {
        this();
        Layer[] layers = Layer.createLayers(seed, type);
        this.coarseLayer = layers[0];
        this.detailLayer = layers[1];
    }

    public BiomeSource(World world)
    {
        this(world.getSeed(), world.getWorldInfo().getTerrainType());
    }

    public List getSpawnBiomes()
    {
        return this.spawnBiomes;
    }

    public Biome getBiome(int x, int z)
    {
        return this.biomeCache.getColumn(x, z);
    }

    /**
     * Reuses the caller's array when it holds width * depth values and otherwise allocates one, so
     * callers must keep the returned array. Each value is the biome's integer temperature over
     * 65536, capped at 1.0 with no lower bound: 52428 gives about 0.8 and 80000 gives 1.0.
     */
    public float[] getTemperatures(float[] values, int x, int z, int width, int depth)
    {
        IntArrayCache.reset();

        if (values == null || values.length < width * depth)
        {
            values = new float[width * depth];
        }

        int[] ids = this.detailLayer.generate(x, z, width, depth);

        for (int i = 0; i < width * depth; ++i)
        {
            float value = (float)Biome.biomeList[ids[i]].getTemperatureInt() / 65536.0F;

            if (value > 1.0F)
            {
                value = 1.0F;
            }

            values[i] = value;
        }

        return values;
    }

    /**
     * Ignores y and returns the temperature unchanged.
     */
    public float adjustTemperature(float temperature, int y)
    {
        return temperature;
    }

    /**
     * Same array reuse, scaling and cap as getTemperatures, using the rainfall integer.
     */
    public float[] getRainfalls(float[] values, int x, int z, int width, int depth)
    {
        IntArrayCache.reset();

        if (values == null || values.length < width * depth)
        {
            values = new float[width * depth];
        }

        int[] ids = this.detailLayer.generate(x, z, width, depth);

        for (int i = 0; i < width * depth; ++i)
        {
            float value = (float)Biome.biomeList[ids[i]].getRainfallInt() / 65536.0F;

            if (value > 1.0F)
            {
                value = 1.0F;
            }

            values[i] = value;
        }

        return values;
    }

    public Biome[] getBiomeBlocks(Biome[] biomes, int x, int z, int width, int depth)
    {
        IntArrayCache.reset();

        if (biomes == null || biomes.length < width * depth)
        {
            biomes = new Biome[width * depth];
        }

        int[] ids = this.coarseLayer.generate(x, z, width, depth);

        for (int i = 0; i < width * depth; ++i)
        {
            biomes[i] = Biome.biomeList[ids[i]];
        }

        return biomes;
    }

    public Biome[] getBiomes(Biome[] biomes, int x, int z, int width, int depth)
    {
        return this.getBiomes(biomes, x, z, width, depth, true);
    }

    public Biome[] getBiomes(Biome[] biomes, int x, int z, int width, int depth, boolean useCache)
    {
        IntArrayCache.reset();

        if (biomes == null || biomes.length < width * depth)
        {
            biomes = new Biome[width * depth];
        }

        // The cache path needs useCache and an exact chunk-aligned 16 by 16 request: x 32, z -16
        // qualifies, since -16 & 15 is 0, while x 33 falls through to the layer. The cached values
        // are copied into the caller's array.
        if (useCache && width == 16 && depth == 16 && (x & 15) == 0 && (z & 15) == 0)
        {
            System.arraycopy(this.biomeCache.getSections(x, z), 0, biomes, 0, width * depth);
            return biomes;
        }
        else
        {
            int[] ids = this.detailLayer.generate(x, z, width, depth);

            for (int i = 0; i < width * depth; ++i)
            {
                biomes[i] = Biome.biomeList[ids[i]];
            }

            return biomes;
        }
    }

    public boolean areBiomesViable(int x, int z, int range, List allowed)
    {
        // Subtraction binds tighter than the shift, so this is (x - range) >> 2, an arithmetic
        // shift that floors: x 10 with range 20 gives cells -3 to 7, width 11.
        int minX = x - range >> 2;
        int minZ = z - range >> 2;
        int maxX = x + range >> 2;
        int maxZ = z + range >> 2;
        int width = maxX - minX + 1;
        int depth = maxZ - minZ + 1;
        int[] ids = this.coarseLayer.generate(minX, minZ, width, depth);

        for (int i = 0; i < width * depth; ++i)
        {
            Biome biome = Biome.biomeList[ids[i]];

            // Stops at the first cell whose biome is not in the list, so the result is true only
            // when every cell matches.
            if (!allowed.contains(biome))
            {
                return false;
            }
        }

        return true;
    }

    public BlockCoord findSpawnLocation(int x, int z, int range, List allowed, Random random)
    {
        int minX = x - range >> 2;
        int minZ = z - range >> 2;
        int maxX = x + range >> 2;
        int maxZ = z + range >> 2;
        int width = maxX - minX + 1;
        int depth = maxZ - minZ + 1;
        int[] ids = this.coarseLayer.generate(minX, minZ, width, depth);
        BlockCoord result = null;
        int found = 0;

        // Reservoir sampling: the n-th matching cell replaces the result with chance 1/n, so each
        // match is equally likely, and the null check skips the draw for the first match. The
        // result is the cell's corner in blocks with y 0, or null when nothing matches.
        for (int i = 0; i < ids.length; ++i)
        {
            int blockX = (minX + i % width) * 4;
            int blockZ = (minZ + i / width) * 4;
            Biome biome = Biome.biomeList[ids[i]];

            if (allowed.contains(biome) && (result == null || random.nextInt(found + 1) == 0))
            {
                result = new BlockCoord(blockX, 0, blockZ);
                ++found;
            }
        }

        return result;
    }

    public void clearCache()
    {
        this.biomeCache.evictStaleChunks();
    }
}
