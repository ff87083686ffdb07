// Stand-in for the game's big tree feature: world generation, not rebuilt.
package unnamed;

public class WorldGenBigTree extends WorldFeature {
    public WorldGenBigTree(boolean notify) {
        super(notify);
    }
}
