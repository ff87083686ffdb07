// Stand-in for the game's gravel block: a falling block like sand.
package unnamed;

public class GravelBlock extends ReedBlock {
    public GravelBlock(int id, int texture) {
        super(id, texture);
    }
}
