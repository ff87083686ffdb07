// Stand-in for the game's piston block item.
package unnamed;

public class ItemPiston extends ItemBlock
{
    /**
     * Lacks the game's getMetadata override.
     */
    public ItemPiston(int id)
    {
        super(id);
    }
}
