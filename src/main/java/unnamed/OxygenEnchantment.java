package unnamed;

/**
 * Helmet enchantment with three levels.
 */
public class OxygenEnchantment extends Enchantment {
   public OxygenEnchantment(int id, int weight) {
      super(id, weight, EnchantmentType.armor_head);
      this.setName("oxygen");
   }

   @Override
   public int getMinEnchantability(int level) {
      return 10 * level;
   }

   @Override
   public int getMaxEnchantability(int level) {
      // The window runs from 10 per level to 30 above that, so level 2 spans 20 to 50.
      return this.getMinEnchantability(level) + 30;
   }

   @Override
   public int getMaxLevel() {
      return 3;
   }
}
