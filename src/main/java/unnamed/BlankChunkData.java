package unnamed;

public class BlankChunkData extends Biome
{
	public BlankChunkData(int id)	{
		super(id);

		// This biome has no spawns and uses sand for both its top and filler layers.
		spawnList.clear();
		topBlock = (byte)Block.sand.blockID;
		fillerBlock = (byte)Block.sand.blockID;

		decorator.lastX = -999;
		decorator.lastZ = 0;
		decorator.pendingCount = 0;
		decorator.pendingFlag = 0;
	}
}
