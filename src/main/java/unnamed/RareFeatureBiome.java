/*
 * Biome with sand as both top and filler block and an empty creature list; its decorator skips big
 * trees and adds dead bushes, ponds and melons, and decorate adds a very rare extra feature.
 */
package unnamed;

import java.util.Random;

public class RareFeatureBiome extends Biome
{
    public RareFeatureBiome(int id)
    {
        super(id);
        this.creatureList.clear();
        this.topBlock = (byte)Block.sand.blockID;
        this.fillerBlock = (byte)Block.sand.blockID;
        // -999 stays negative even with the one-in-ten bonus, so no big trees are attempted.
        this.decorator.bigTreeCount = -999;
        this.decorator.deadBushCount = 2;
        this.decorator.pondCount = 50;
        this.decorator.melonCount = 10;
    }

    /**
     * Rarely generates a rare feature on the surface of the chunk.
     */
    @Override
    public void decorate(World world, Random random, int chunkX, int chunkZ)
    {
        super.decorate(world, random, chunkX, chunkZ);

        // Happens in one chunk in 1000, placed one block above the precipitation height.
        if (random.nextInt(1000) == 0)
        {
            int x = chunkX + random.nextInt(16) + 8;
            int z = chunkZ + random.nextInt(16) + 8;
            RareFeature feature = new RareFeature();
            feature.generate(world, random, x, world.getPrecipitationHeight(x, z) + 1, z);
        }
    }
}
