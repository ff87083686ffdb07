// Stand-in for the game's ore vein feature: world generation, not rebuilt.
package unnamed;

public class OreFeature extends WorldFeature {
    private final int blockId;
    private final int size;

    public OreFeature(int blockId, int size) {
        this.blockId = blockId;
        this.size = size;
    }
}
