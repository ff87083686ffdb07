// Stand-in for the game's plant patch feature: world generation, not rebuilt.
package unnamed;

public class PlantFeature extends WorldFeature {
    private final int blockId;

    public PlantFeature(int blockId) {
        this.blockId = blockId;
    }
}
