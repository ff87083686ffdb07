// Stand-in for the game's chunk under the name the server-side cache uses (see ChunkSection).
package unnamed;

public class Chunk extends ChunkSection {
    public Chunk(World world, int x, int z) {
        super(world, x, z);
    }
}
