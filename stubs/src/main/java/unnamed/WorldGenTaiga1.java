// Stand-in for the game's taiga tree feature: world generation, not rebuilt.
package unnamed;

public class WorldGenTaiga1 extends WorldFeature {
    public WorldGenTaiga1(boolean notify) {
        super(notify);
    }
}
