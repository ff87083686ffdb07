/*
 * zooms the parent four times by nearest-point assignment: every 2x2 group of parent cells gets
 * one jittered point per corner of a 4x4 child block, and each child cell takes the value of the
 * nearest point. The area is shifted by 2 before scaling, the block grid is filled for a larger
 * parent window, and the requested cells are cropped out using the low two bits of the shifted
 * origin
 */
package unnamed;

public class VoronoiZoom extends Layer {
	public VoronoiZoom(long l, Layer parent) {
		super(l);
		this.parent = parent;
	}

	@Override
	public int[] generate(int areaX, int areaY, int areaWidth, int areaHeight) {
		// e.g. areaX 5 and areaWidth 16 give _areaX 3, parentX 0, parentWidth 7, 24 filled child
		// columns and a crop starting at column 3
		final int
			_areaX   = (areaX -= 2),
			_areaY   = (areaY -= 2),
			parentX  = (areaX >> 2),
			parentY  = (areaY >> 2),
			parentWidth   = (areaWidth >> 2) + 3,
			parentHeight  = (areaHeight >> 2) + 3,
			sizeParentX = parentWidth  << 2,
			sizeParentY = parentHeight << 2;
		
		int[] results        = parent.generate(parentX, parentY, parentWidth, parentHeight);
		int[] resultUndercroft = IntArrayCache.allocate(sizeParentX * sizeParentY);
		
		for (int y = 0; y < parentHeight - 1; y++) {
			int a = results[(0 + 0) + ((y + 0) * parentWidth)];
			int b = results[(0 + 0) + ((y + 1) * parentWidth)];

			for (int x = 0; x < parentWidth - 1; ++x) {
				// how far each cell point may be jittered from its corner
				final double bias = (4 * 0.9);

				this.initPositionSeed(x + parentX << 2, y + parentY << 2);

				// if nextInt(1024) gives 0 to 1023, the jitter lies in [-1.8, 1.8); points b and d
				// sit 4 to the right, c and d 4 down
				double ax = (double) ((this.nextInt(1024) / 1024.0D - 0.5D) * bias);
				double ay = (double) ((this.nextInt(1024) / 1024.0D - 0.5D) * bias);

				this.initPositionSeed(x + parentX + 1 << 2, y + parentY << 2);

				double bx = (double) ((this.nextInt(1024) / 1024.0D - 0.5D) * bias + 4);
				double by = (double) ((this.nextInt(1024) / 1024.0D - 0.5D) * bias);

				this.initPositionSeed(x + parentX << 2, y + parentY + 1 << 2);

				double cx = (double) ((this.nextInt(1024) / 1024.0D - 0.5D) * bias);
				double cy = (double) ((this.nextInt(1024) / 1024.0D - 0.5D) * bias + 4);

				this.initPositionSeed(x + parentX + 1 << 2, y + parentY + 1 << 2);

				double dx = (double) ((this.nextInt(1024) / 1024.0D - 0.5D) * bias + 4);
				double dy = (double) ((this.nextInt(1024) / 1024.0D - 0.5D) * bias + 4);

				final int
					b1 = results[(x + 1) + (y + 0) * parentWidth],
					b2 = results[(x + 1) + (y + 1) * parentWidth];

				for (int offsetY = 0; offsetY < 4; ++offsetY) {
					int sizeX = ((y << 2) + offsetY) * sizeParentX + (x << 2);
					for (int offsetX = 0; offsetX < 4; ++offsetX) {
						double ad = (offsetY - ay) * (offsetY - ay) + (offsetX - ax) * (offsetX - ax);
						double bd = (offsetY - by) * (offsetY - by) + (offsetX - bx) * (offsetX - bx);
						double cd = (offsetY - cy) * (offsetY - cy) + (offsetX - cx) * (offsetX - cx);
						double dd = (offsetY - dy) * (offsetY - dy) + (offsetX - dx) * (offsetX - dx);

						// points a, b, c and d map to the upper-left, upper-right, lower-left and
						// lower-right parent values; any cell without a strict nearest among the
						// first three gets b2
						if (ad < bd && ad < cd && ad < dd) {
							resultUndercroft[sizeX++] = a;
						} else if (bd < ad && bd < cd && bd < dd) {
							resultUndercroft[sizeX++] = b1;
						} else if (cd < ad && cd < bd && cd < dd) {
							resultUndercroft[sizeX++] = b;
						} else {
							resultUndercroft[sizeX++] = b2;
						}
					}
				}

				a = b1;
				b = b2;
			}
		}

		int[] resultScaleAlign = IntArrayCache.allocate(areaWidth * areaHeight);
		for (int y = 0; y < areaHeight; ++y) {
			System.arraycopy(
				resultUndercroft,
				(y + (_areaY & 3))   * sizeParentX + (_areaX & 3),
				resultScaleAlign,
				y *    areaWidth,
			    areaWidth);
		}
		
		return resultScaleAlign;
	}
}
