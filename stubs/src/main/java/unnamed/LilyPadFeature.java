// Stand-in for the game's lily pad feature: world generation, not rebuilt.
package unnamed;

public class LilyPadFeature extends WorldFeature {
    public LilyPadFeature() {
    }
}
