/*
 * Abstract base with a width and a height, and a place method that subclasses implement at a given
 * position.
 */
package unnamed;

import java.util.Random;

public abstract class Spawnable {
    protected int width;
    protected int height;

    public abstract void place(Random random, int x, int y, int z, boolean flag);

    public int getWidth() {
        return this.width;
    }

    public int getHeight() {
        return this.height;
    }
}
