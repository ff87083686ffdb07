/*
 * Defines a biome with no spawn entries, sand for its top and filler blocks, and adjusted
 * decorator counts.
 */
package unnamed;

public class BlankChunkData extends Biome
{
	public BlankChunkData(int id)	{
		super(id);

		spawnList.clear();
		topBlock = (byte)Block.sand.blockID;
		fillerBlock = (byte)Block.sand.blockID;

		decorator.bigTreeCount = -999;
		decorator.deadBushCount = 0;
		decorator.pondCount = 0;
		decorator.melonCount = 0;
	}
}
