// Stand-in for the game's mansion passage piece: world generation, not rebuilt.
package unnamed;

import java.util.Random;

public class PassagePiece extends MansionPiece {
    public PassagePiece(MansionContext context, int depth, Random random, BoundingBox bounds, int facing) {
        super(context, depth);
        this.coordBaseMode = facing;
        this.boundingBox = bounds;
    }

    @Override
    public boolean addComponentParts(World world, Random random, BoundingBox bounds) {
        return true;
    }
}
