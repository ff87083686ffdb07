/*
 * Fills an area with 1 in roughly one cell in ten and 0 elsewhere, each cell fixed by its world
 * position. The origin is forced to 1 whenever it lies inside the area.
 */
package unnamed;

public class RandomNoiseLayer extends Layer {

    public RandomNoiseLayer(long seed) {

        super(seed);
    }

    @Override
    public int[] generate(int x, int z, int width, int depth) {

        int[] ints = IntArrayCache.allocate(width * depth);

        for(int dz = 0; dz < depth; ++dz) {

            for(int dx = 0; dx < width; ++dx) {

                this.initPositionSeed((long)(x + dx), (long)(z + dz));
                ints[dx + dz * width] = this.nextInt(10) == 0 ? 1 : 0;
            }
        }

        // The origin is always set when it lies inside the area
        if(x > -width && x <= 0 && z > -depth && z <= 0) {

            // For example, x=-3, z=-2 and width 8 put the origin at index 3 + 2*8 = 19.
            ints[-x + -z * width] = 1;
        }

        return ints;
    }
}
