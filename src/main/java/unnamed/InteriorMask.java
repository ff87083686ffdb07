/*
 * marks cells whose value is nonzero and matches all four orthogonal neighbours with -1, and every
 * other cell with the river id; MixLayer's rivers[i] >= 0 test passes over the -1 cells
 */
package unnamed;

public class InteriorMask extends Layer {
	public InteriorMask(long l, Layer parent) {
		super(l);
		this.parent = parent;
	}

	@Override
	public int[] generate(int areaX, int areaY, int areaWidth, int areaHeight) {
		int[] parentResults = this.parent.generate(areaX - 1, areaY - 1, areaWidth + 2, areaHeight + 2);
		
		int[] totalResults = IntArrayCache.allocate(areaWidth * areaHeight);

		for (int y = 0; y < areaHeight; ++y) {
			for (int x = 0; x < areaWidth; ++x) {
				int a = parentResults[(x + 0) + (y + 1) * (areaWidth + 2)];
				int b = parentResults[(x + 2) + (y + 1) * (areaWidth + 2)];
				int c = parentResults[(x + 1) + (y + 0) * (areaWidth + 2)];
				int d = parentResults[(x + 1) + (y + 2) * (areaWidth + 2)];
				int e = parentResults[(x + 1) + (y + 1) * (areaWidth + 2)];

				// a zero centre or neighbour always yields the river id, even in a uniform region
				if (e != 0 && a != 0 && b != 0 && c != 0 && d != 0 && e == a && e == c && e == b && e == d) {
					totalResults[x + y * areaWidth] = -1;
				} else {
					totalResults[x + y * areaWidth] = Biome.RIVER.id;
				}
			}
		}

		return totalResults;
	}
}
