/*
 * merges a biome layer and a river layer generated over the same area, cell by cell; initSeed
 * seeds both inputs before itself
 */
package unnamed;

public class MixLayer extends Layer {
	private Layer biomeLayer;
	private Layer riverLayer;

	public MixLayer(long l, Layer biomeLayer, Layer riverLayer) {
		super(l);
		this.biomeLayer = biomeLayer;
		this.riverLayer = riverLayer;
	}

	@Override
	public void initSeed(long l) {
		this.biomeLayer.initSeed(l);
		this.riverLayer.initSeed(l);
		super.initSeed(l);
	}

	@Override
	public int[] generate(int areaX, int areaY, int areaWidth, int areaHeight) {
		int[] biomes = this.biomeLayer.generate(areaX, areaY, areaWidth, areaHeight);
		int[] rivers = this.riverLayer.generate(areaX, areaY, areaWidth, areaHeight);

		int[] results = IntArrayCache.allocate(areaWidth * areaHeight);

		for (int i = 0; i < areaWidth * areaHeight; ++i) {
			// ocean always wins; otherwise a nonnegative river value replaces the biome, turning
			// into frozen river on ice plains and mushroom shore on mushroom biomes, while
			// negative river values leave the biome as is
			if (biomes[i] == Biome.OCEAN.id) {
				results[i] = biomes[i];
			} else if (rivers[i] >= 0) {
				if (biomes[i] == Biome.icePlains.id) {
					results[i] = Biome.FROZEN_RIVER.id;
				} else if (biomes[i] == Biome.MUSHROOM_ISLAND.id || biomes[i] == Biome.MUSHROOM_SHORE.id) {
					results[i] = Biome.MUSHROOM_SHORE.id;
				} else {
					results[i] = rivers[i];
				}
			} else {
				results[i] = biomes[i];
			}
		}

		return results;
	}
}
