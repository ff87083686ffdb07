package unnamed;

import java.awt.Canvas;
import java.awt.Dimension;

/**
 * Empty canvas that asks layouts for a square with the given side length.
 */
class SquareCanvas extends Canvas {
	public SquareCanvas(int size) {
		setPreferredSize(new Dimension(size, size));
		setMinimumSize(new Dimension(size, size));
	}
}
