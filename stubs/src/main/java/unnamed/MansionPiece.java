// Stand-in for the game's mansion piece base: a structure piece that knows its mansion and depth (not rebuilt).
package unnamed;

public abstract class MansionPiece extends StructurePiece {
    protected MansionContext context;

    protected MansionPiece(MansionContext context, int depth) {
        super(depth);
        this.context = context;
    }

    protected static boolean isValidBounds(BoundingBox bounds) {
        return bounds != null;
    }

    protected int getGroundLevel(World world, BoundingBox bounds) {
        // Always -1, which the game's pieces return only when no ground was found under the box.
        return -1;
    }

    protected int getYOffset(int index) {
        return 0;
    }

    protected void placeFurniture(World world, BoundingBox bounds, int x, int y, int z, int facing) {
    }
}
