/*
 * Reed block that sometimes drops a diamond instead of itself.
 */
package unnamed;

import java.util.Random;

public class FlowerGenerator extends ReedBlock {
    public FlowerGenerator(int x, int y) {
        super(x, y);
    }

    @Override
    public int idDropped(int blockMeta, Random random, int fortune) {
        // Odds are 1 in 10 at fortune 0, 1 in 7 at 1, 1 in 4 at 2 and certain at 3; past 3 the
        // bound is not positive and nextInt throws.
        return random.nextInt(10 - fortune * 3) == 0 ? Items.diamond.id : this.blockID;
    }
}
