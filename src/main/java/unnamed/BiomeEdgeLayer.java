/*
 * Adds hill variants inside large uniform biome areas, one output cell at a time, from a parent
 * grid padded by one cell on each side. Each cell seeds the layer's random generator from its
 * world coordinates before rolling. Only the listed biomes have a variant. A variant is written
 * only if the roll succeeds and all four direct neighbours match the centre cell.
 */
package unnamed;

public class BiomeEdgeLayer extends Layer {
    public BiomeEdgeLayer(long baseSeed, Layer parent) {
        super(baseSeed);
        this.parent = parent;
    }

    @Override
    public int[] generate(int x, int z, int width, int depth) {
        // The parent grid is read with a row stride of width + 2, and output cell (dx, dz) sits at
        // padded index (dx + 1, dz + 1). For example, with width 4 the stride is 6 and output (0,
        // 0) reads padded index 7.
        int[] input = this.parent.generate(x - 1, z - 1, width + 2, depth + 2);
        int[] output = IntArrayCache.allocate(width * depth);

        for (int dz = 0; dz < depth; ++dz) {
            for (int dx = 0; dx < width; ++dx) {
                // The seed depends on world coordinates, not on the requested window, so a cell
                // gets the same roll whichever area it is generated in.
                this.initPositionSeed((long)(dx + x), (long)(dz + z));
                int center = input[dx + 1 + (dz + 1) * (width + 2)];

                // With a 1 in 3 chance, a biome surrounded on all four sides by itself becomes its variant
                if (this.nextInt(3) == 0) {
                    int variant = center;

                    if (center == Biome.desert.id) {
                        variant = Biome.desertHills.id;
                    } else if (center == Biome.forest.id) {
                        variant = Biome.forestHills.id;
                    } else if (center == Biome.taiga.id) {
                        variant = Biome.taigaHills.id;
                    } else if (center == Biome.plains.id) {
                        // Plains become forest rather than a hills biome.
                        variant = Biome.forest.id;
                    } else if (center == Biome.icePlains.id) {
                        variant = Biome.iceMountains.id;
                    } else if (center == Biome.jungle.id) {
                        variant = Biome.jungleHills.id;
                    }

                    // Biomes without a variant are copied unchanged, and their neighbours are not
                    // read.
                    if (variant == center) {
                        output[dx + dz * width] = center;
                    } else {
                        int north = input[dx + 1 + (dz + 1 - 1) * (width + 2)];
                        int east = input[dx + 1 + 1 + (dz + 1) * (width + 2)];
                        int west = input[dx + 1 - 1 + (dz + 1) * (width + 2)];
                        int south = input[dx + 1 + (dz + 1 + 1) * (width + 2)];
                        boolean surrounded = north == center && east == center && west == center && south == center;

                        if (surrounded) {
                            output[dx + dz * width] = variant;
                        } else {
                            output[dx + dz * width] = center;
                        }
                    }
                } else {
                    output[dx + dz * width] = center;
                }
            }
        }

        return output;
    }
}
