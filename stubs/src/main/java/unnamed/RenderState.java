// Stand-in for the game's nether chunk generator (no generation: empty chunks).
package unnamed;

public class RenderState extends ChunkGeneratorBase {
    public RenderState(World world, long seed) {
        super(world, seed);
    }
}
