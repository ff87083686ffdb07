/*
 * Base for grid layers that each take a parent layer's output, transform it and pass an int array
 * upward. createLayers chains two branches, merges them in a MixLayer and puts a VoronoiZoom on
 * top. Randomness comes from a three-stage seed: the constructor scrambles a per-layer base seed,
 * initSeed mixes in the world seed down the whole chain, and initPositionSeed derives a per-cell
 * state that nextInt steps through.
 */
package unnamed;

public abstract class Layer {
    private long seed;
    protected Layer parent;
    private long positionSeed;
    private long baseSeed;

    // Creates the world map
    public static Layer[] createLayers(long seed, EntityName version) {
        // Generate base noise layer
        RandomNoiseLayer noiseLayer = new RandomNoiseLayer(1L);
        ZoomLayer zoomLayer = new ZoomLayer(2000L, noiseLayer);
        AddIslandLayer island = new AddIslandLayer(1L, zoomLayer);
        FuzzyZoom expandedIsland = new FuzzyZoom(2001L, island);
        AddIslandLayer semiFinalLayer = new AddIslandLayer(2L, expandedIsland);
        AddSnowLayer semiFinalLayer2 = new AddSnowLayer(2L, semiFinalLayer);
        FuzzyZoom merger = new FuzzyZoom(2002L, semiFinalLayer2);
        AddIslandLayer merger2 = new AddIslandLayer(3L, merger);
        FuzzyZoom merger3 = new FuzzyZoom(2003L, merger2);
        AddIslandLayer islandAdder = new AddIslandLayer(4L, merger3);
        AddMushroomIslandLayer baseBiome = new AddMushroomIslandLayer(5L, islandAdder);
        // Sets how many detail zooms the biome branch gets: 4 normally, 6 for largeBiomes. The
        // island branch also uses it, with 2 added.
        int numZooms = 4;

        if (version == EntityName.largeBiomes)
            numZooms = 6;

        // Create smaller island layer
        Layer smallIsland = FuzzyZoom.repeat(1000L, baseBiome, 0);
        Layer smallIsland2 = new IslandLayer(100L, smallIsland);
        Layer smallIsland3 = FuzzyZoom.repeat(1000L, smallIsland2, numZooms + 2);
        InteriorMask interiorMask = new InteriorMask(1L, smallIsland3);
        Smoother hMap = new Smoother(1000L, interiorMask);
        Layer hugeBiome = FuzzyZoom.repeat(1000L, baseBiome, 0);
        Layer hugeBiome2 = FuzzyZoom.repeat(1000L, new BiomeLayer(200L, hugeBiome, version), 2);
        Layer branchLayer = new BiomeEdgeLayer(1000L, hugeBiome2);

        // Give the layer some more detail
        Layer fuzzLayer;
        Layer shoreLayer;
        for (int zoomIndex = 0; zoomIndex < numZooms; ++zoomIndex) {
            // Each pass uses seed 1000 + index, so the passes roll differently.
            fuzzLayer = new FuzzyZoom(1000 + zoomIndex, branchLayer);

            if (zoomIndex == 0) {
                fuzzLayer = new AddIslandLayer(3L, fuzzLayer);
            }

            if (zoomIndex == 1) {
                shoreLayer = new Shore(1000L, fuzzLayer);
                fuzzLayer = new BiomeEdge(1000L, shoreLayer);
            }

            branchLayer = fuzzLayer;
        }

        Layer oMap = new Smoother(1000L, branchLayer);
        MixLayer mix = new MixLayer(100L, oMap, hMap);

        // Create the final zoomed layer and seed both outputs
        VoronoiZoom voronoi = new VoronoiZoom(10L, mix);
        // initSeed recurses through the parents, so seeding mix seeds its whole tree. The voronoi
        // call seeds voronoi itself, and re-seeding mix gives the same values.
        mix.initSeed(seed);
        voronoi.initSeed(seed);
        return new Layer[] { mix, voronoi, mix };
    }

    // Scrambles the base seed of this layer
    public Layer(long baseSeed) {
        // Runs three rounds of multiply-add, adding the original base seed back after each round.
        // The result is mixed into the world seed by initSeed.
        this.baseSeed = baseSeed;
        this.baseSeed *= this.baseSeed * 6364136223846793005L + 1442695040888963407L;
        this.baseSeed += baseSeed;
        this.baseSeed *= this.baseSeed * 6364136223846793005L + 1442695040888963407L;
        this.baseSeed += baseSeed;
        this.baseSeed *= this.baseSeed * 6364136223846793005L + 1442695040888963407L;
        this.baseSeed += baseSeed;
    }

    /**
     * Parents are seeded first, and then this layer mixes the world seed with its own scrambled
     * base seed in three rounds.
     */
    public void initSeed(long seed) {
        this.seed = seed;

        if (this.parent != null) {
            this.parent.initSeed(seed);
        }

        this.seed *= this.seed * 6364136223846793005L + 1442695040888963407L;
        this.seed += this.baseSeed;
        this.seed *= this.seed * 6364136223846793005L + 1442695040888963407L;
        this.seed += this.baseSeed;
        this.seed *= this.seed * 6364136223846793005L + 1442695040888963407L;
        this.seed += this.baseSeed;
    }

    /**
     * Must run before nextInt for each cell. It mixes x and z in twice, so the same world seed and
     * coordinates always give the same sequence.
     */
    public void initPositionSeed(long x, long z) {
        this.positionSeed = this.seed;
        this.positionSeed *= this.positionSeed * 6364136223846793005L + 1442695040888963407L;
        this.positionSeed += x;
        this.positionSeed *= this.positionSeed * 6364136223846793005L + 1442695040888963407L;
        this.positionSeed += z;
        this.positionSeed *= this.positionSeed * 6364136223846793005L + 1442695040888963407L;
        this.positionSeed += x;
        this.positionSeed *= this.positionSeed * 6364136223846793005L + 1442695040888963407L;
        this.positionSeed += z;
    }

    protected int nextInt(int i) {
        // Uses the bits from 24 upward. Java's remainder keeps the sign, so negative results are
        // moved into [0, i): for example, -5 % 3 is -2, which becomes 1. An i of 0 makes the long
        // division throw ArithmeticException.
        int j = (int) ((this.positionSeed >> 24L) % (long) i);

        if (j < 0) {
            j += i;
        }

        // Steps the state and adds the layer seed, so repeated calls on one cell give different
        // values.
        this.positionSeed *= this.positionSeed * 6364136223846793005L + 1442695040888963407L;
        this.positionSeed += this.seed;
        return j;
    }

    /**
     * Returns width * depth values in row-major order, with cell (dx, dz) at index dx + dz *
     * width.
     */
    public abstract int[] generate(int x, int z, int width, int depth);
}
