/*
 * Holds the state shared by all pieces of one structure: its own lists of primary and secondary
 * weight entries, the entry picked last, and the pieces added so far.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class ComponentStart extends StartPieceBase {

    public PieceWeight2 lastPiece;
    public List primaryPieces     = new ArrayList();
    public List secondaryPieces;
    public ArrayList childPieces   = new ArrayList();

    public ComponentStart(Random random, int chunkX, int chunkZ) {
        super(random, chunkX, chunkZ);

        // Zeroing each count lets the maxCount limits start over for this structure.
        for (PieceWeight2 piece : PieceWeights.getPrimaryWeights()) {
            piece.count = 0;
            primaryPieces.add(piece);
        }

        secondaryPieces = new ArrayList();

        for (PieceWeight2 piece : PieceWeights.getSecondaryWeights()) {
            piece.count = 0;
            secondaryPieces.add(piece);
        }

    }

}
