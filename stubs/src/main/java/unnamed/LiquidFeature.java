// Stand-in for the game's liquid spring feature: world generation, not rebuilt.
package unnamed;

public class LiquidFeature extends WorldFeature {
    private final int blockId;

    public LiquidFeature(int blockId) {
        this.blockId = blockId;
    }
}
