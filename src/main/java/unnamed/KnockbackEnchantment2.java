/*
 * A bow enchantment with two levels. Its window starts at 12 plus 20 for each level above the
 * first and is 25 wide.
 */
package unnamed;

public class KnockbackEnchantment2 extends Enchantment
{
    public KnockbackEnchantment2(int id, int weight)
    {
        super(id, weight, EnchantmentType.bow);
        setName("arrowKnockback");
    }

    public int getMinEnchantability(int level)
    {
        // Level 2 gives 32, so its range is 32 to 57.
        return 12 + (level - 1) * 20;
    }

    public int getMaxEnchantability(int level)
    {
        return this.getMinEnchantability(level) + 25;
    }

    public int getMaxLevel()
    {
        return 2;
    }
}
