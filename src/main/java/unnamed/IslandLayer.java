/*
 * Turns every cell whose parent value is positive into a random 2 or 3, and every other cell into
 * 0. The roll comes from a generator seeded with the cell's world coordinates, so a cell always
 * gets the same value for a given world seed.
 */
package unnamed;

public class IslandLayer extends Layer {
    public IslandLayer(long baseSeed, Layer parent) {
        super(baseSeed);
        this.parent = parent;
    }

    @Override
    public int[] generate(int x, int z, int width, int depth) {
        int[] input = this.parent.generate(x, z, width, depth);
        int[] output = IntArrayCache.allocate(width * depth);

        for (int dz = 0; dz < depth; ++dz) {
            for (int dx = 0; dx < width; ++dx) {
                this.initPositionSeed((long)(dx + x), (long)(dz + z));
                output[dx + dz * width] = input[dx + dz * width] > 0 ? this.nextInt(2) + 2 : 0;
            }
        }

        return output;
    }
}
