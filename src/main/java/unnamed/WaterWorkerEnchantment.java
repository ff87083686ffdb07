package unnamed;

/**
 * Single-level helmet enchantment with a wide, low cost window.
 */
public class WaterWorkerEnchantment extends Enchantment {
   public WaterWorkerEnchantment(int id, int weight) {
      super(id, weight, EnchantmentType.armor_head);
      this.setName("waterWorker");
   }

   @Override
   public int getMinEnchantability(int level) {
      return 1;
   }

   @Override
   public int getMaxEnchantability(int level) {
      // The only level's window spans 1 to 41.
      return this.getMinEnchantability(level) + 40;
   }

   @Override
   public int getMaxLevel() {
      return 1;
   }
}
