/*
 * doubles the parent's resolution: each parent cell becomes a 2x2 block whose top-left keeps its
 * value, whose right and lower cells pick randomly between it and that neighbour, and whose
 * lower-right cell comes from pickCorner. generate fills this block grid for a slightly larger
 * parent window and crops the requested area out of it, and repeat stacks zooms
 */
package unnamed;

public class FuzzyZoom extends Layer {
	public FuzzyZoom(long l, Layer parent) {
		super(l);
		this.parent = parent;
	}

	@Override
	public int[] generate(int areaX, int areaY, int areaWidth, int areaHeight) {
		int parentX = (areaX >> 1);
		int parentY = (areaY >> 1);
		// three extra parent cells leave room for the odd-offset crop: areaWidth 5 gives a 5-wide
		// parent, 8 filled child columns, and a crop needing at most 6
		int parentWidth = (areaWidth >> 1) + 3;
		int parentHeight = (areaHeight >> 1) + 3;

		int[] parentResults = this.parent.generate(parentX, parentY, parentWidth, parentHeight);

		int[] results = IntArrayCache.allocate(parentWidth * 2 * parentHeight * 2);

		int size = parentWidth << 1;

		for (int y = 0; y < parentHeight - 1; y++) {
			int j = (y << 1) * size;

			int lastA = parentResults[(0 + 0) + (y + 0) * parentWidth];
			int upB = parentResults[(0 + 0) + (y + 1) * parentWidth];
			
			for (int x = 0; x < parentWidth - 1; x++) {
				this.initPositionSeed((x + parentX) << 1, (y + parentY) << 1);

				int a = parentResults[(x + 1) + (y + 0) * parentWidth];
				int b = parentResults[(x + 1) + (y + 1) * parentWidth];

				results[j] = lastA;
				// adding size writes into the next child row; j then advances one column
				results[j++ + size] = this.choose(lastA, upB);
				results[j] = this.choose(lastA, a);
				results[j++ + size] = this.pickCorner(lastA, a, upB, b);
				lastA = a;
				upB = b;
			}
		}

		int[] totalResults = IntArrayCache.allocate(areaWidth * areaHeight);
		for (int i = 0; i < areaHeight; ++i) {
			System.arraycopy(results, ((i + (areaY & 1)) * (parentWidth << 1) + (areaX & 1)), totalResults, i * areaWidth, areaWidth);
		}
		return totalResults;
	}

	protected int choose(int a, int b) {
		return this.nextInt(2) == 0 ? a : b;
	}

	/**
	 * returns a value shared by three cells, else one shared by a pair whose other two differ; two
	 * distinct pairs or four different values fall to a random pick
	 */
	protected int pickCorner(int a, int b, int c, int d) {
		if (b == c && c == d) {
			return b;
		} else if (a == b && a == c) {
			return a;
		} else if (a == b && a == d) {
			return a;
		} else if (a == c && a == d) {
			return a;
		} else if (a == b && c != d) {
			return a;
		} else if (a == c && b != d) {
			return a;
		} else if (a == d && b != c) {
			return a;
		} else if (b == a && c != d) {
			return b;
		} else if (b == c && a != d) {
			return b;
		} else if (b == d && a != c) {
			return b;
		} else if (c == a && b != d) {
			return c;
		} else if (c == b && a != d) {
			return c;
		} else if (c == d && a != b) {
			return c;
		} else if (d == a && b != c) {
			return c;
		} else if (d == b && a != c) {
			return c;
		} else if (d == c && a != b) {
			return c;
		} else {
			int v = this.nextInt(4);
			return v == 0 ? a : (v == 1 ? b : (v == 2 ? c : d));
		}
	}

	public static Layer repeat(long l, Layer parent, int i) {
		Layer layer = parent;


		for (int j = 0; j < i; ++j) {
			layer = new FuzzyZoom((long) (l + j), layer);
		}

		return layer;
	}
}
