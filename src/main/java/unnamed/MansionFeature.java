/*
 * Allows one mansion per 32x32-chunk cell, at a random chunk inside the cell, and only when that
 * chunk's centre lies in one of the two listed biomes. createStructureStart hands seedSalt on to
 * each MansionStart.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;
import java.util.Random;

public class MansionFeature extends MapGenStructure
{

	public static List spawnBiomes = Arrays.asList(new Biome[] {
    		Biome.D, Biome.C});
	private final int seedSalt;
	
	public MansionFeature(int mansionData)
	{
		seedSalt = mansionData;
	}

	@Override
	protected boolean canSpawnStructureAtCoords(int i, int j)
	{
		int chunk = 32;
		int offset = 8;
		int ogI = i;
		int ogJ = j;
		// Negative coordinates are moved down by 31 before dividing, so division rounds toward
		// negative infinity. For example, chunk -1 gives -32 / 32 = -1, not 0. The offsets from
		// nextInt(24) keep the candidate within 0 to 23 chunks of the cell origin.
		if(i < 0)
			i -= chunk - 1;
		if(j < 0)
			j -= chunk - 1;
		int k = i / chunk;
		int l = j / chunk;
		Random rand = world.getRandomSeededForChunk(k, l, 10387312);
		k *= chunk;
		l *= chunk;
		k += rand.nextInt(chunk - offset);
		l += rand.nextInt(chunk - offset);
		if((ogI == k) && (ogJ == l) && (world.getBiomeProvider().areBiomesViable(ogI * 16 + 8, ogJ * 16 + 8, 0, spawnBiomes)))
		{
			return true;
		} else
		{
			return false;
		}
	}

	@Override
	protected Feature createStructureStart(int i, int j)
	{
		return new MansionStart(world, rand, i, j, seedSalt);
	}

}
