/*
 * Reports one fixed biome, rainfall and temperature for every position, overriding each query of
 * BiomeSource so neither layers nor the biome cache are read. Array methods reuse the caller's
 * array when it is long enough and fill only its first width * depth entries. The stored rainfall
 * and temperature are used as given, without the 1.0 cap BiomeSource applies.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;
import java.util.Random;

public class SingleBiomeSource extends BiomeSource
{
    private Biome biome;
    private float rainfall;
    private float temperature;

    public SingleBiomeSource(Biome biome, float rainfall, float temperature)
    {
        this.biome = biome;
        this.rainfall = rainfall;
        this.temperature = temperature;
    }

    @Override
    public Biome getBiome(int x, int z)
    {
        return this.biome;
    }

    @Override
    public Biome[] getBiomeBlocks(Biome[] biomes, int x, int z, int width, int depth)
    {
        if (biomes == null || biomes.length < width * depth)
        {
            biomes = new Biome[width * depth];
        }

        Arrays.fill(biomes, 0, width * depth, this.biome);
        return biomes;
    }

    @Override
    public float[] getRainfalls(float[] values, int x, int z, int width, int depth)
    {
        if (values == null || values.length < width * depth)
        {
            values = new float[width * depth];
        }

        Arrays.fill(values, 0, width * depth, this.rainfall);
        return values;
    }

    @Override
    public float[] getTemperatures(float[] values, int x, int z, int width, int depth)
    {
        if (values == null || values.length < width * depth)
        {
            values = new float[width * depth];
        }

        Arrays.fill(values, 0, width * depth, this.temperature);
        return values;
    }

    @Override
    public Biome[] getBiomes(Biome[] biomes, int x, int z, int width, int depth)
    {
        if (biomes == null || biomes.length < width * depth)
        {
            biomes = new Biome[width * depth];
        }

        Arrays.fill(biomes, 0, width * depth, this.biome);
        return biomes;
    }

    @Override
    public Biome[] getBiomes(Biome[] biomes, int x, int z, int width, int depth, boolean useCache)
    {
        // useCache is ignored, so both overloads give the same filled array.
        return this.getBiomes(biomes, x, z, width, depth);
    }

    @Override
    public BlockCoord findSpawnLocation(int x, int z, int range, List allowed, Random random)
    {
        // Returns null without drawing when the biome is not allowed; otherwise x and z are each
        // uniform over range blocks either side, drawn x first: x 0 with range 256 gives -256 to
        // 256.
        return allowed.contains(this.biome) ? new BlockCoord(x - range + random.nextInt(range * 2 + 1), 0, z - range + random.nextInt(range * 2 + 1)) : null;
    }

    @Override
    public boolean areBiomesViable(int x, int z, int range, List allowed)
    {
        // Coordinates and range play no part.
        return allowed.contains(this.biome);
    }
}
