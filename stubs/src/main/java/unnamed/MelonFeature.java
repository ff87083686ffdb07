// Stand-in for the game's melon patch feature: world generation, not rebuilt.
package unnamed;

public class MelonFeature extends WorldFeature {
    public MelonFeature() {
    }
}
