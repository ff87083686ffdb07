// Stand-in for the game's sapling block item: the item damage is the sapling kind placed.
package unnamed;

public class ItemSapling extends ItemBlock
{
    public ItemSapling(int id)
    {
        super(id);
        setMaxDamage(0);
        setHasSubtypes(true);
    }

    @Override
    public int getIconFromDamage(int damage)
    {
        return Block.sapling.damageDropped(0, damage);
    }

    @Override
    public int getMetadata(int damage)
    {
        return damage;
    }
}
