// Stand-in for the game's sandstone block item: the item damage is the sandstone variant placed.
package unnamed;

public class ItemSandstone extends ItemBlock
{
    private final Block block;

    public ItemSandstone(int id, Block block)
    {
        super(id);
        this.block = block;
        setMaxDamage(0);
        setHasSubtypes(true);
    }

    @Override
    public int getIconFromDamage(int damage)
    {
        return block.damageDropped(2, damage);
    }

    @Override
    public int getMetadata(int damage)
    {
        return damage;
    }
}
