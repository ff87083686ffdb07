package unnamed;

/**
 * Single-level digging enchantment with a fixed minimum cost of 15.
 */
public class UntouchingEnchantment extends Enchantment {
   protected UntouchingEnchantment(int id, int weight) {
      super(id, weight, EnchantmentType.digger);
      this.setName("untouching");
   }

   @Override
   public int getMinEnchantability(int level) {
      return 15;
   }

   @Override
   public int getMaxEnchantability(int level) {
      // Adds 50 to the base class's minimum, not to the override.
      return super.getMinEnchantability(level) + 50;
   }

   @Override
   public int getMaxLevel() {
      return 1;
   }

   @Override
   public boolean canApplyTogether(Enchantment other) {
      // Cannot be combined with fortune, compared by effect id.
      return super.canApplyTogether(other) && other.effectId != fortune.effectId;
   }
}
