// Stand-in for the game's snow-marking biome layer: passes its parent's grid through unchanged.
package unnamed;

public class AddSnowLayer extends Layer {
    public AddSnowLayer(long baseSeed, Layer parent) {
        super(baseSeed);
        this.parent = parent;
    }

    @Override
    public int[] generate(int x, int z, int width, int depth) {
        return this.parent.generate(x, z, width, depth);
    }
}
