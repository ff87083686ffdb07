package unnamed;

/**
 * Weapon enchantment with two levels.
 */
public class KnockbackEnchantment extends Enchantment {
   protected KnockbackEnchantment(int id, int weight) {
      super(id, weight, EnchantmentType.weapon);
      this.setName("knockback");
   }

   @Override
   public int getMinEnchantability(int level) {
      // Level 1 needs 5 and level 2 needs 25.
      return 5 + 20 * (level - 1);
   }

   @Override
   public int getMaxEnchantability(int level) {
      // Adds 50 to the base class's minimum, not to the override.
      return super.getMinEnchantability(level) + 50;
   }

   @Override
   public int getMaxLevel() {
      return 2;
   }
}
