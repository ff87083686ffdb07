// Stand-in for the game's big mushroom feature: world generation, not rebuilt.
package unnamed;

public class BigMushroomFeature extends WorldFeature {
    private final int type;

    public BigMushroomFeature(int type) {
        this.type = type;
    }
}
