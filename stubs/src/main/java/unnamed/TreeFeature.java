// Stand-in for the game's tree feature: world generation, not rebuilt.
package unnamed;

public class TreeFeature extends WorldFeature {
    private final int baseHeight;

    public TreeFeature(int baseHeight) {
        this.baseHeight = baseHeight;
    }
}
