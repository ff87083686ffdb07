// Stand-in for the game's enchantment table tile entity (the floating book).
package unnamed;

/**
 * With no per-tick update, the book fields here never change, unlike the game's table.
 */
public class TileEntityEnchantTable extends TileEntity {
    /** Ticks since placed; the book bobs with it. */
    public int tickCount;
    /** How far the book is turned, and how far open; each with its value one tick ago. */
    public float bookRotation;
    public float prevBookRotation;
    public float pageFlip;
    public float prevPageFlip;
    public float bookSpread;
    public float prevBookSpread;
}
