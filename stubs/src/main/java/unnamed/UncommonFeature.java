// Stand-in for the game's uncommon feature: world generation, not rebuilt.
package unnamed;

public class UncommonFeature extends WorldFeature {
    public UncommonFeature() {
    }
}
