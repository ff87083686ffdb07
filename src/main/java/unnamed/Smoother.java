/*
 * smooths parent values by letting agreeing opposite neighbours overwrite the centre: a matching
 * left-right or up-down pair wins, a random pick settles the case where both pairs match, and the
 * centre stays otherwise
 */
package unnamed;

public class Smoother extends Layer {

	public Smoother(long l, Layer parent) {
		super(l);
		this.parent = parent;
	}

	@Override
	public int[] generate(int areaX, int areaY, int areaWidth, int areaHeight) {
		int[] results = parent.generate(areaX - 1, areaY - 1, areaWidth + 2, areaHeight + 2);
		int[] totalResults = IntArrayCache.allocate(areaWidth * areaHeight);

		for (int y = 0; y < areaHeight; ++y) {
			for (int x = 0; x < areaWidth; ++x) {
				int a = results[(x + 0) + (y + 1) * (areaWidth + 2)];
				int b = results[(x + 2) + (y + 1) * (areaWidth + 2)];
				int c = results[(x + 1) + (y + 0) * (areaWidth + 2)];
				int d = results[(x + 1) + (y + 2) * (areaWidth + 2)];
				int e = results[(x + 1) + (y + 1) * (areaWidth + 2)];

				if (a == b && c == d) {
					this.initPositionSeed(x + areaX, y + areaY);

					if (this.nextInt(2) == 0) {
						e = a;
					} else {
						e = c;
					}
				} else {
					// at most one pair matches here, so the order of these tests does not matter
					if (a == b) {
						e = a;
					}

					if (c == d) {
						e = c;
					}
				}

				totalResults[x + y * areaWidth] = e;
			}
		}

		return totalResults;
	}
}
