// Stand-in for the game's door piece factory: makes the piece beyond a doorway (not rebuilt).
package unnamed;

import java.util.List;
import java.util.Random;

public class DoorPieceFactory {
    public static StructurePiece create(ComponentContext context, List pieces, Random random, int x, int y, int z, int facing, int type) {
        return null;
    }
}
