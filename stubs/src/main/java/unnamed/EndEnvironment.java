// Stand-in for the game's End dimension provider (dimension 1): the plain world provider.
package unnamed;

public class EndEnvironment extends WorldProvider {
    public EndEnvironment() {
        dimensionId = 1;
    }
}
