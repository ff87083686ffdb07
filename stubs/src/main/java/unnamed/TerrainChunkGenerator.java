// Stand-in for the game's overworld terrain generator (no generation: empty chunks).
package unnamed;

public class TerrainChunkGenerator extends ChunkGeneratorBase {
    public final boolean mapFeaturesEnabled;

    public TerrainChunkGenerator(World world, long seed, boolean mapFeaturesEnabled) {
        super(world, seed);
        this.mapFeaturesEnabled = mapFeaturesEnabled;
    }
}
