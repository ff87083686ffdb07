/*
 * Fixed tool tiers, each holding a harvest level, durability, mining efficiency, attack damage and
 * enchantability, read through getters. GOLD pairs the highest efficiency and enchantability with
 * the lowest durability and harvest level 0.
 */
package unnamed;

public enum ToolMaterial
{
    /**
     * Arguments are harvest level, max uses, efficiency, attack damage and enchantability; for
     * example, IRON has level 2, 250 uses and efficiency 6.0.
     */
    WOOD(0, 59, 2.0F, 0, 15),
    STONE(1, 131, 4.0F, 1, 5),
    IRON(2, 250, 6.0F, 2, 14),
    EMERALD(3, 1561, 8.0F, 3, 10),
    GOLD(0, 32, 12.0F, 0, 22);

    private final int harvestLevel;
    private final int maxUses;
    private final float efficiency;
    private final int attackDamage;
    private final int enchantability;

    public static ToolMaterial[] getValuesCopy()
    {
        // Returns a clone, so callers can change the array without affecting the enum.
        return (ToolMaterial[])values().clone();
    }

    ToolMaterial(int harvestLevel, int maxUses, float efficiency, int damage, int enchantability)
    {
        this.harvestLevel = harvestLevel;
        this.maxUses = maxUses;
        this.efficiency = efficiency;
        attackDamage = damage;
        this.enchantability = enchantability;
    }

    public int getMaxUses()
    {
        return maxUses;
    }

    public float getEfficiency()
    {
        return efficiency;
    }

    public int getAttackDamage()
    {
        return attackDamage;
    }

    public int getHarvestLevel()
    {
        return harvestLevel;
    }

    public int getEnchantability()
    {
        return enchantability;
    }
}
