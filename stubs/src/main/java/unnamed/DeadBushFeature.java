// Stand-in for the game's dead bush feature: world generation, not rebuilt.
package unnamed;

public class DeadBushFeature extends WorldFeature {
    private final int blockId;

    public DeadBushFeature(int blockId) {
        this.blockId = blockId;
    }
}
