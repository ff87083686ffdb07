/*
 * A single-level bow enchantment named arrowInfinite. Any level passed maps to the fixed
 * enchantability range 20 to 50.
 */
package unnamed;

public class InfinityEnchantment extends Enchantment
{
    public InfinityEnchantment(int id, int weight)
    {
        super(id, weight, EnchantmentType.bow);
        setName("arrowInfinite");
    }

    public int getMinEnchantability(int level)
    {
        return 20;
    }

    public int getMaxEnchantability(int level)
    {
        return 50;
    }

    public int getMaxLevel()
    {
        return 1;
    }
}
