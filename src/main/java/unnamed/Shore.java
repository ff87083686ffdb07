/*
 * adds shore biomes from each cell's four orthogonal neighbours, read through a one-cell border
 * around the requested area: mushroom islands touching ocean become mushroom shore, most land
 * touching ocean becomes beach, and extreme hills not fully enclosed by extreme hills become their
 * edge variant. Diagonal neighbours are never looked at
 */
package unnamed;

public class Shore extends Layer {
	public Shore(long l, Layer parent) {
		super(l);
		this.parent = parent;
	}

	@Override
	public int[] generate(int areaX, int areaY, int areaWidth, int areaHeight) {
		int[] parentResults = this.parent.generate(areaX - 1, areaY - 1, areaWidth + 2, areaHeight + 2);

		int[] totalResults = IntArrayCache.allocate(areaWidth * areaHeight);

		for (int y = 0; y < areaHeight; ++y) {
			for (int x = 0; x < areaWidth; ++x) {
				this.initPositionSeed(x + areaX, y + areaY);

				// parent rows are areaWidth + 2 wide, so (x + 1, y + 1) is the centre and a step
				// of one reaches each neighbour
				int centre = parentResults[(x + 1) + (y + 1) * (areaWidth + 2)];

				if (centre == Biome.MUSHROOM_ISLAND.id) {
					int north = parentResults[(x + 1) + (y + 1 - 1) * (areaWidth + 2)];
					int east  = parentResults[(x + 1 + 1) + (y + 1) * (areaWidth + 2)];
					int west  = parentResults[(x + 1 - 1) + (y + 1) * (areaWidth + 2)];
					int south = parentResults[(x + 1) + (y + 1 + 1) * (areaWidth + 2)];

					if (north == Biome.OCEAN.id || east == Biome.OCEAN.id || west == Biome.OCEAN.id || south == Biome.OCEAN.id) {
						totalResults[x + y * areaWidth] = Biome.MUSHROOM_SHORE.id;
					} else {
						totalResults[x + y * areaWidth] = centre;
					}
				} else if (centre != Biome.OCEAN.id && centre != Biome.RIVER.id && centre != Biome.SWAMPLAND.id && centre != Biome.EXTREME_HILLS.id) {
					int north = parentResults[(x + 1) + (y + 1 - 1) * (areaWidth + 2)];
					int east  = parentResults[(x + 1 + 1) + (y + 1) * (areaWidth + 2)];
					int west  = parentResults[(x + 1 - 1) + (y + 1) * (areaWidth + 2)];
					int south = parentResults[(x + 1) + (y + 1 + 1) * (areaWidth + 2)];

					// one ocean neighbour is enough to make a beach
					if (north != Biome.OCEAN.id && east != Biome.OCEAN.id && west != Biome.OCEAN.id && south != Biome.OCEAN.id) {
						totalResults[x + y * areaWidth] = centre;
					} else {
						totalResults[x + y * areaWidth] = Biome.BEACH.id;
					}
				} else if (centre == Biome.EXTREME_HILLS.id) {
					int north = parentResults[(x + 1) + (y + 1 - 1) * (areaWidth + 2)];
					int east  = parentResults[(x + 1 + 1) + (y + 1) * (areaWidth + 2)];
					int west  = parentResults[(x + 1 - 1) + (y + 1) * (areaWidth + 2)];
					int south = parentResults[(x + 1) + (y + 1 + 1) * (areaWidth + 2)];

					// e.g. hills to the north but plains to the east gives the edge biome
					if (north == Biome.EXTREME_HILLS.id && east == Biome.EXTREME_HILLS.id && west == Biome.EXTREME_HILLS.id && south == Biome.EXTREME_HILLS.id) {
						totalResults[x + y * areaWidth] = centre;
					} else {
						totalResults[x + y * areaWidth] = Biome.EXTREME_HILLS_EDGE.id;
					}
				} else {
					totalResults[x + y * areaWidth] = centre;
				}
			}
		}

		return totalResults;
	}
}
