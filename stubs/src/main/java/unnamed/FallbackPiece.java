// Stand-in for the game's fallback branching piece: placed when no weighted piece fits (not rebuilt).
package unnamed;

import java.util.List;
import java.util.Random;

public class FallbackPiece {
    public static BranchingPiece create(List pieces, Random random, int x, int y, int z, int facing, int depth) {
        return null;
    }
}
