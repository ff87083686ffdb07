/*
 * Decides which chunks start this structure. The chunk grid is split into 32 by 32 regions, and a
 * region-seeded random picks one candidate chunk in each. That chunk starts the structure only if
 * the biome check at its centre block passes.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;
import java.util.Random;

public class VillageGenerator extends MapGenStructure {

    private static List validBiomes = Arrays.asList(new Biome[]{Biome.firstSpawnBiome, Biome.secondSpawnBiome, Biome.alternateSpawnBiome});

    @Override
    protected boolean canSpawnStructureAtCoords(int x, int z) {
        int spacing     = 32;
        int separation  = 8;
        int origX   = x;
        int origZ   = z;

        // Shifting negatives by 31 makes the division round down: x -1 becomes -32 and lands in
        // region -1, not 0.
        if (x < 0) {
            x -= spacing - 1;
        }

        if (z < 0) {
            z -= spacing - 1;
        }

        // one candidate chunk per region, chosen with a region-seeded random
        int regionX = x / spacing;
        int regionZ = z / spacing;
        Random regionRandom = this.world.getRandomSeededForChunk(regionX, regionZ, 14357617);
        regionX *= spacing;
        regionZ *= spacing;
        // The offset runs from 0 to 23, which keeps candidates out of the last 8 chunks of each
        // region.
        regionX += regionRandom.nextInt(spacing - separation);
        regionZ += regionRandom.nextInt(spacing - separation);

        if (origX == regionX && origZ == regionZ) {
            return this.world.getBiomeProvider().areBiomesViable(origX * 16 + 8, origZ * 16 + 8, 0, validBiomes);
        }

        return false;
    }

    @Override
    protected Feature createStructureStart(int x, int z) {
        return new FeatureStart(this.world, this.rand, x, z);
    }

}
