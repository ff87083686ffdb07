// Stand-in for the game's cactus feature: world generation, not rebuilt.
package unnamed;

public class CactusFeature extends WorldFeature {
    public CactusFeature() {
    }
}
