// Stand-in for the game's armor material: durability factor, damage reduction per piece, enchantability.
package unnamed;

public enum ArmorMaterial
{
    CLOTH(5, new int[] {1, 3, 2, 1}, 15),
    CHAIN(15, new int[] {2, 5, 4, 1}, 12),
    IRON(15, new int[] {2, 6, 5, 2}, 9),
    GOLD(7, new int[] {2, 5, 3, 1}, 25),
    DIAMOND(33, new int[] {3, 8, 6, 3}, 10);

    private final int maxDamageFactor;
    private final int[] damageReductionAmountArray;
    private final int enchantability;

    ArmorMaterial(int factor, int[] reduction, int enchantability)
    {
        maxDamageFactor = factor;
        damageReductionAmountArray = reduction;
        this.enchantability = enchantability;
    }

    public int getDurability(int armorType)
    {
        return ItemArmor.getMaxDamageArray()[armorType] * maxDamageFactor;
    }

    public int getDamageReductionAmount(int armorType)
    {
        return damageReductionAmountArray[armorType];
    }

    public int getEnchantability()
    {
        return enchantability;
    }
}
