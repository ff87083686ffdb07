/*
 * A LeafBlock variant whose drop id is always obsidian and whose base drop count is fixed at one,
 * whatever the metadata or fortune.
 */
package unnamed;

import java.util.Random;

public class FixedDropBlock extends LeafBlock {

    public FixedDropBlock( int id, int texture ) {
        super(id, texture);
    }

    @Override
    public int quantityDroppedRandom(Random random) {
        return 1;
    }

    @Override
    public int idDropped(int meta, Random random, int fortune) {
        return Block.obsidian.blockID;
    }
}
