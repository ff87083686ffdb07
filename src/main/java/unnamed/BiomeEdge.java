/*
 * passes parent biome values through unchanged, except that swamp cells become river when
 * nextInt(6) returns 0 and jungle or jungle-hills cells do when nextInt(8) returns 0
 */
package unnamed;

public class BiomeEdge extends Layer {

	public BiomeEdge(long l, Layer parent) {
		super(l);
		this.parent = parent;
	}

	@Override
	public int[] generate(int areaX, int areaY, int areaWidth, int areaHeight) {
		int[] parentResults = this.parent.generate(areaX - 1, areaY - 1, areaWidth + 2, areaHeight + 2);

		int[] results = IntArrayCache.allocate(areaWidth * areaHeight);

		for (int y = 0; y < areaHeight; ++y) {
			for (int x = 0; x < areaWidth; ++x) {
				this.initPositionSeed(x + areaX, y + areaY);
				int a = parentResults[(x + 1) + (y + 1) * (areaWidth + 2)];

				// short-circuiting means nextInt is drawn only for swamp or jungle cells
				if ((a != Biome.SWAMPLAND.id || this.nextInt(6) != 0) && (a != Biome.jungle.id && a != Biome.jungleHills.id || this.nextInt(8) != 0)) {
					results[x + y * areaWidth] = a;
				} else {
					results[x + y * areaWidth] = Biome.RIVER.id;
				}
			}
		}

		return results;
	}
}
