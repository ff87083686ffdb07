// Stand-in for the game's rare feature: world generation, not rebuilt.
package unnamed;

public class RareFeature extends WorldFeature {
    public RareFeature() {
    }
}
