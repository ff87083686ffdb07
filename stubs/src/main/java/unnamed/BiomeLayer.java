// Stand-in for the game's biome-choosing layer: passes its parent's grid through unchanged.
package unnamed;

public class BiomeLayer extends Layer {
    private final EntityName worldType;

    public BiomeLayer(long baseSeed, Layer parent, EntityName worldType) {
        super(baseSeed);
        this.parent = parent;
        this.worldType = worldType;
    }

    @Override
    public int[] generate(int x, int z, int width, int depth) {
        return this.parent.generate(x, z, width, depth);
    }
}
