/*
 * Weapon enchantment with two levels and its own cost window.
 */
package unnamed;

public class FireAspectEnchantment extends Enchantment {
   protected FireAspectEnchantment(int id, int weight) {
      super(id, weight, EnchantmentType.weapon);
      this.setName("fire");
   }

   @Override
   public int getMinEnchantability(int level) {
      // Level 1 needs 10 and level 2 needs 30.
      return 10 + 20 * (level - 1);
   }

   @Override
   public int getMaxEnchantability(int level) {
      // Adds 50 to the base class's minimum, not to the override above.
      return super.getMinEnchantability(level) + 50;
   }

   @Override
   public int getMaxLevel() {
      return 2;
   }
}
