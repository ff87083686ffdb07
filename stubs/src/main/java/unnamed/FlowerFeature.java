// Stand-in for the game's flower patch feature: world generation, not rebuilt.
package unnamed;

public class FlowerFeature extends WorldFeature {
    private final int value;
    private final int blockId;

    public FlowerFeature(int value, int blockId) {
        this.value = value;
        this.blockId = blockId;
    }
}
