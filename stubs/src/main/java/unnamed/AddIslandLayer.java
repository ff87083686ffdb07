// Stand-in for the game's island-adding biome layer: passes its parent's grid through unchanged.
package unnamed;

public class AddIslandLayer extends Layer {
    public AddIslandLayer(long baseSeed, Layer parent) {
        super(baseSeed);
        this.parent = parent;
    }

    @Override
    public int[] generate(int x, int z, int width, int depth) {
        return this.parent.generate(x, z, width, depth);
    }
}
