/*
 * Holds one weighted option for pickPiece: the piece class, its weight, the number placed so far,
 * a limit maxCount where 0 means no limit, and whether it may follow itself.
 */
package unnamed;

class PieceWeight2 {

    public Class pieceClass;
    public final int weight;
    public int count;
    public int maxCount;
    public boolean allowRepeat;

    public PieceWeight2(Class clazz, int weight, int maxCount, boolean allowRepeat) {
        this.pieceClass     = clazz;
        this.weight         = weight;
        this.maxCount       = maxCount;
        this.allowRepeat    = allowRepeat;
    }

    public PieceWeight2(Class clazz, int weight, int maxCount) {
        this(clazz, weight, maxCount, false);
    }

    public boolean canPlaceAtDepth(int depth) {
        return maxCount == 0 || this.count < maxCount;
    }

    public boolean hasRoom() {
        return maxCount == 0 || this.count < maxCount;
    }

}
