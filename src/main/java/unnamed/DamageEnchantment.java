/*
 * A bow enchantment with five levels. Its enchantability window starts at 1 plus 10 for each level
 * above the first and is 15 wide.
 */
package unnamed;

public class DamageEnchantment extends Enchantment
{
    public DamageEnchantment(int id, int weight)
    {
        super(id, weight, EnchantmentType.bow);
        setName("arrowDamage");
    }

    public int getMinEnchantability(int level)
    {
        // Level 3 gives 21, so its range is 21 to 36.
        return 1 + (level - 1) * 10;
    }

    public int getMaxEnchantability(int level)
    {
        return this.getMinEnchantability(level) + 15;
    }

    public int getMaxLevel()
    {
        return 5;
    }
}
