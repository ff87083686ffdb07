/*
 * Runs the inherited Biome decoration for the chunk, then makes 3 to 8 attempts at random spots
 * with y from 4 to 31, acting only where the block there is stone.
 */
package unnamed;

import java.util.Random;

public class PatchBiome extends Biome
{
    protected PatchBiome(int id)
    {
        super(id);
    }

    /**
     * Replaces a few random stone blocks of the chunk with emerald ore.
     */
    @Override
    public void decorate(World world, Random random, int chunkX, int chunkZ)
    {
        super.decorate(world, random, chunkX, chunkZ);
        // Drawn after the inherited decoration, so these positions depend on how many random
        // values it used.
        int count = 3 + random.nextInt(6);
        int i;
        int x;
        int y;

        for (i = 0; i < count; ++i)
        {
            x = chunkX + random.nextInt(16);
            y = random.nextInt(28) + 4;
            int z = chunkZ + random.nextInt(16);

            if (world.getBlockId(x, y, z) == Block.stone.blockID)
            {
                world.checkLightNoUpdate(x, y, z, Block.oreEmerald.blockID);
            }
        }
    }
}
