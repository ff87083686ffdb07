// Stand-in for the game's start piece base: the first branching piece of a structure, placed at the chunk (not rebuilt).
package unnamed;

import java.util.Random;

public abstract class StartPieceBase extends BranchingPiece {
    protected StartPieceBase(Random random, int x, int z) {
        super(0);
        this.boundingBox = new BoundingBox(x, z, x, z);
    }

    @Override
    public boolean addComponentParts(World world, Random random, BoundingBox bounds) {
        return true;
    }
}
