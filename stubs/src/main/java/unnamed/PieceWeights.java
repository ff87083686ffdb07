// Stand-in for the game's branching-piece weight tables: which pieces a start may add (not rebuilt).
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class PieceWeights {
    public static List<PieceWeight2> getPrimaryWeights() {
        return new ArrayList<PieceWeight2>();
    }

    public static List<PieceWeight2> getSecondaryWeights() {
        return new ArrayList<PieceWeight2>();
    }

    public static BranchingPiece createPiece(PieceWeight2 weight, List pieces, Random random, int x, int y, int z, int facing, int depth) {
        return null;
    }
}
