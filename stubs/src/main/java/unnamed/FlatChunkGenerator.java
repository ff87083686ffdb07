// Stand-in for the game's flat-world chunk generator (no generation: empty chunks).
package unnamed;

public class FlatChunkGenerator extends ChunkGeneratorBase {
    public final boolean mapFeaturesEnabled;

    public FlatChunkGenerator(World world, long seed, boolean mapFeaturesEnabled) {
        super(world, seed);
        this.mapFeaturesEnabled = mapFeaturesEnabled;
    }
}
