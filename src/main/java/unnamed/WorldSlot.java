package unnamed;

/**
 * Pairs an enchantment with an index. The Node weight comes from the enchantment's getWeight.
 */
public class WorldSlot extends Node
{
    public final Enchantment world;

    /** Index of this slot */
    public final int index;

    /**
     * Creates an index slot for the specified enchantment.
     */
    public WorldSlot(Enchantment world, int index)
    {
        super(world.getWeight());
        this.world = world;
        this.index = index;
    }
}
