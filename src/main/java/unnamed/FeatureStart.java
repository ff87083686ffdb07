/*
 * Chooses between two start components by the biome at block chunk * 16 + 8 (chunk 3 gives 56),
 * builds it at the chunk's corner block, then computes the bounds.
 */
package unnamed;

import java.util.Random;

public class FeatureStart extends Feature {

    public FeatureStart(World world, Random random, int chunkX, int chunkZ) {
        int bx = chunkX * 16 + 8;
        int bz = chunkZ * 16 + 8;
        if (world.getBiome(bx, bz) == Biome.alternateSpawnBiome) {
            AlternateComponent start = new AlternateComponent(random, chunkX * 16, chunkZ * 16);
            this.children.add(start);
        } else {
            DefaultComponent start = new DefaultComponent(random, chunkX * 16, chunkZ * 16);
            this.children.add(start);
        }
        this.calculateBounds();
    }

}
