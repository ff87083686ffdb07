/*
 * Base for pieces that attach further pieces just outside their own bounding box. generateLeft,
 * generateRight and generateForward turn coordBaseMode and the box into an adjacent position and a
 * facing. createPiece then checks the distance to the start piece and picks one of the start's
 * weight lists, and pickPiece makes a weighted choice built through PieceWeights. All pieces of
 * one structure share state on the ComponentStart and its PieceWeight2 entries: lastPiece, each
 * entry's count, and the lists, from which full entries are removed.
 */
package unnamed;

import java.util.List;
import java.util.Random;

abstract class BranchingPiece extends StructurePiece {

    protected BranchingPiece(int componentType) {
        super(componentType);
    }

    // Total weight, or -1 if no piece with a limit has placements left
    private int countWeight(List pieces) {
        boolean hasMax  = false;
        int total       = 0;

        // Entries with maxCount 0 add weight but never set hasMax, so a list with one unlimited
        // entry and one limited entry whose count has reached maxCount returns -1.
        for (PieceWeight2 weight : (List<PieceWeight2>) pieces) {
            if (weight.maxCount > 0 && weight.count < weight.maxCount) {
                hasMax = true;
            }
            total += weight.weight;
        }
        return hasMax ? total : -1;
    }

    private BranchingPiece pickPiece(ComponentStart start, List pieces, List list, Random random, int chunkX, int chunkY, int chunkZ, int facing, int depth) {
        int weight      = this.countWeight(pieces);
        // A total of zero or less, or a depth beyond 30, skips every roll and goes straight to the
        // fallback.
        boolean flag    = weight > 0 && depth <= 30;
        int tries       = 0;

        while (tries < 5 && flag) {
            tries++;

            // With weights 30, 10 and 20 (total 60), a roll of 35 leaves 5 after the first entry
            // and -5 after the second, so the second entry is chosen.
            int weightRoll = random.nextInt(weight);

            for (PieceWeight2 piece  : (List<PieceWeight2>) pieces) {
                weightRoll -= piece.weight;

                if (weightRoll < 0) {
                    // The break spends this roll without building, so an entry that is full, or
                    // that was picked last and has allowRepeat false, is never placed twice in a
                    // row.
                    if (!piece.canPlaceAtDepth(depth) || piece == start.lastPiece && !piece.allowRepeat) {
                        break;
                    }

                    BranchingPiece nextPiece = PieceWeights.createPiece(piece, list, random, chunkX, chunkY, chunkZ, facing, depth);

                    // A null build leaves the roll negative, so each later entry is tried in turn
                    // within the same roll. Count, lastPiece and removal change only after a
                    // successful build.
                    if (nextPiece != null) {
                        piece.count++;
                        start.lastPiece = piece;

                        if (!piece.hasRoom()) {
                            pieces.remove(piece);
                        }

                        return nextPiece;
                    }
                }
            }
        }
        return FallbackPiece.create(list, random, chunkX, chunkY, chunkZ, facing, depth);
    }

    /**
     * The caller's type serves as its depth, and pickPiece receives type + 1, so each generation
     * step goes one level deeper until the limit of 30.
     */
    private StructurePiece createPiece(ComponentStart start, List list, Random random, int chunkX, int chunkY, int chunkZ, int facing, int type, boolean primary) {
        // only branch out within 112 blocks of the start piece
        if (Math.abs(chunkX - start.getBoundingBox().minX) <= 112 && Math.abs(chunkZ - start.getBoundingBox().minZ) <= 112) {
            List pieces = start.primaryPieces;

            // A true primary flag selects secondaryPieces, and false keeps primaryPieces.
            if (primary) {
                pieces = start.secondaryPieces;
            }

            BranchingPiece piece = this.pickPiece(start, pieces, list, random, chunkX, chunkY, chunkZ, facing, type + 1);

            // Adding the piece to the shared list lets later createRoom calls test new boxes
            // against it through findIntersecting.
            if (piece != null) {
                list.add(piece);
                start.childPieces.add(piece);
            }

            return piece;
        }
        return FallbackPiece.create(list, random, chunkX, chunkY, chunkZ, facing, type);
    }

    /**
     * Each coordBaseMode picks the face just outside the box (maxZ + 1, minX - 1, minZ - 1 or maxX
     * + 1). chunkX offsets along that face, chunkY rises from minY, and the child keeps this
     * piece's facing. Any other mode returns null.
     */
    protected StructurePiece generateLeft(ComponentStart start, List list, Random random, int chunkX, int chunkY, boolean primary) {
        switch (this.coordBaseMode) {
            case 0:
                return this.createPiece(start, list, random, this.boundingBox.minX + chunkX, this.boundingBox.minY + chunkY, this.boundingBox.maxZ + 1, this.coordBaseMode, this.getComponentType(), primary);
            case 1:
                return this.createPiece(start, list, random, this.boundingBox.minX - 1, this.boundingBox.minY + chunkY, this.boundingBox.minZ + chunkX, this.coordBaseMode, this.getComponentType(), primary);
            case 2:
                return this.createPiece(start, list, random, this.boundingBox.minX + chunkX, this.boundingBox.minY + chunkY, this.boundingBox.minZ - 1, this.coordBaseMode, this.getComponentType(), primary);
            case 3:
                return this.createPiece(start, list, random, this.boundingBox.maxX + 1, this.boundingBox.minY + chunkY, this.boundingBox.minZ + chunkX, this.coordBaseMode, this.getComponentType(), primary);
            default:
                return null;
        }
    }

    /**
     * This method takes chunkY before chunkX. Modes 0 and 2 place the child past minX with facing
     * 1, and modes 1 and 3 past minZ with facing 2.
     */
    protected StructurePiece generateRight(ComponentStart start, List list, Random random, int chunkY, int chunkX, boolean primary) {
        switch (this.coordBaseMode) {
            case 0:
                return this.createPiece(start, list, random, this.boundingBox.minX - 1, this.boundingBox.minY + chunkY, this.boundingBox.minZ + chunkX, 1, this.getComponentType(), primary);
            case 1:
                return this.createPiece(start, list, random, this.boundingBox.minX + chunkX, this.boundingBox.minY + chunkY, this.boundingBox.minZ - 1, 2, this.getComponentType(), primary);
            case 2:
                return this.createPiece(start, list, random, this.boundingBox.minX - 1, this.boundingBox.minY + chunkY, this.boundingBox.minZ + chunkX, 1, this.getComponentType(), primary);
            case 3:
                return this.createPiece(start, list, random, this.boundingBox.minX + chunkX, this.boundingBox.minY + chunkY, this.boundingBox.minZ - 1, 2, this.getComponentType(), primary);
            default:
                return null;
        }
    }

    /**
     * Modes 0 and 2 place the child past maxX with facing 3, and modes 1 and 3 past maxZ with
     * facing 0.
     */
    protected StructurePiece generateForward(ComponentStart start, List list, Random random, int chunkY, int chunkX, boolean primary) {
        switch (this.coordBaseMode) {
            case 0:
                return this.createPiece(start, list, random, this.boundingBox.maxX + 1, this.boundingBox.minY + chunkY, this.boundingBox.minZ + chunkX, 3, this.getComponentType(), primary);
            case 1:
                return this.createPiece(start, list, random, this.boundingBox.minX + chunkX, this.boundingBox.minY + chunkY, this.boundingBox.maxZ + 1, 0, this.getComponentType(), primary);
            case 2:
                return this.createPiece(start, list, random, this.boundingBox.maxX + 1, this.boundingBox.minY + chunkY, this.boundingBox.minZ + chunkX, 3, this.getComponentType(), primary);
            case 3:
                return this.createPiece(start, list, random, this.boundingBox.minX + chunkX, this.boundingBox.minY + chunkY, this.boundingBox.maxZ + 1, 0, this.getComponentType(), primary);
            default:
                return null;
        }
    }

    /**
     * A box with minY 10 fails and one with minY 11 passes.
     */
    protected static boolean isBigEnough(BoundingBox bb) {
        return bb != null && bb.minY > 10;
    }

}
