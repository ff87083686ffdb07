/*
 * Holds a structure's pieces and one bounding box that covers them all. The placement helpers read
 * that box, so calculateBounds must run after the pieces are added and before either helper is
 * called. Both helpers move the box and every piece vertically by the same amount, which keeps the
 * pieces in the same positions relative to each other. pruneChildren then builds the pieces one
 * component box at a time.
 */
package unnamed;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.Random;

public abstract class Feature {
    protected LinkedList children = new LinkedList();
    protected BoundingBox bounds;

    public BoundingBox getBounds() {
        return this.bounds;
    }

    public LinkedList getChildren() {
        return this.children;
    }

    // Places the pieces that intersect the box and drops those whose placement returns false
    public void pruneChildren(World w, Random rand, BoundingBox componentBox) {
        Iterator iterator = this.children.iterator();

        while (iterator.hasNext()) {
            StructurePiece piece = (StructurePiece) iterator.next();

            // Pieces outside the box are kept without being placed. Removal goes through the
            // iterator, so the list can be changed while it is being walked.
            if (piece.getBoundingBox().intersects(componentBox) && !piece.addComponentParts(w, rand, componentBox)) {
                iterator.remove();
            }
        }
    }

    protected void calculateBounds() {
        // The box starts empty and grows to the union of all piece boxes.
        this.bounds = BoundingBox.createEmpty();
        Iterator iterator = this.children.iterator();

        while (iterator.hasNext()) {
            StructurePiece piece = (StructurePiece) iterator.next();
            this.bounds.expandTo(piece.getBoundingBox());
        }
    }

    /**
     * Picks a new top for the box and shifts it so that maxY equals that top. For example,
     * highestY 10 gives limit 53; a Y size of 20 gives a base top of 21, plus a random 0 to 31, so
     * the top lands between 21 and 52. If the base top is not below the limit, no random value is
     * drawn.
     */
    protected void placeAtRandomHeight(World w, Random rand, int highestY) {
        int limit = 63 - highestY;
        int newTop = this.bounds.getYSize() + 1;

        if (newTop < limit) {
            newTop += rand.nextInt(limit - newTop);
        }

        int shift = newTop - this.bounds.maxY;
        this.bounds.offset(0, shift, 0);
        Iterator iterator = this.children.iterator();

        while (iterator.hasNext()) {
            StructurePiece piece = (StructurePiece) iterator.next();
            piece.getBoundingBox().offset(0, shift, 0);
        }
    }

    protected void placeInRange(World w, Random rand, int lowestHeight, int highestHeight) {
        // Picks a random bottom in [low, low + range), but only when range exceeds 1; otherwise
        // the bottom is lowestHeight. For example, low 10, high 40 and Y size 20 give a range of
        // 11, so the bottom lands between 10 and 20.
        int range = highestHeight - lowestHeight + 1 - this.bounds.getYSize();
        byte minRange = 1;
        int newBottom;

        if (range > minRange) {
            newBottom = lowestHeight + rand.nextInt(range);
        } else {
            newBottom = lowestHeight;
        }

        // The box and each piece move by the same shift.
        int shift = newBottom - this.bounds.minY;
        this.bounds.offset(0, shift, 0);
        Iterator iterator = this.children.iterator();

        while (iterator.hasNext()) {
            StructurePiece piece = (StructurePiece) iterator.next();
            piece.getBoundingBox().offset(0, shift, 0);
        }
    }

    public boolean shouldKeep() {
        return true;
    }
}
