// Stand-in for the game's structure generator base: holds the world and random of a structure map (not rebuilt).
package unnamed;

import java.util.Random;

public abstract class StructureGenerator {
    protected World world;
    protected Random rand = new Random();

    protected void tryGenerateStart(World world, int chunkX, int chunkZ, int originChunkX, int originChunkZ, byte[] blocks) {
    }
}
