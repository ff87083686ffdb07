// Stand-in for the game's birch tree feature: world generation, not rebuilt.
package unnamed;

public class WorldGenBirchTree extends WorldFeature {
    public WorldGenBirchTree(boolean notify) {
        super(notify);
    }
}
