/*
 * A clay block in the building-blocks tab. It drops clay balls, and its random quantity is always
 * 4.
 */
package unnamed;

import java.util.Random;

public class BlockClay
        extends Block {
    public BlockClay(final int n, final int n2) {
        super(n, n2, Material.clay);
        this.setCreativeTab(CreativeTabs.BUILDING_BLOCKS);
    }

    @Override
    public int idDropped(final int n, final Random random, final int n2) {
        return Items.clayBall.id;
    }

    @Override
    public int quantityDroppedRandom(final Random random) {
        return 4;
    }
}
