// Stand-in for the game's pond feature: world generation, not rebuilt.
package unnamed;

public class PondFeature extends WorldFeature {
    public PondFeature() {
    }
}
