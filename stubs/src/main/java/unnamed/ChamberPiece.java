// Stand-in for the game's mansion chamber piece: world generation, not rebuilt.
package unnamed;

import java.util.List;
import java.util.Random;

public class ChamberPiece extends MansionPiece {
    public ChamberPiece(MansionContext context, int depth, Random random, BoundingBox bounds, int facing) {
        super(context, depth);
        this.coordBaseMode = facing;
        this.boundingBox = bounds;
    }

    public static BoundingBox findBounds(MansionContext context, List pieces, Random random, int x, int y, int z, int facing) {
        return null;
    }

    @Override
    public boolean addComponentParts(World world, Random random, BoundingBox bounds) {
        return true;
    }
}
