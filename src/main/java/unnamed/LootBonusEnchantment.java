package unnamed;

/**
 * Three-level loot enchantment whose name depends on the item type it is given.
 */
public class LootBonusEnchantment extends Enchantment {
   protected LootBonusEnchantment(int id, int weight, EnchantmentType type) {
      super(id, weight, type);
      this.setName("lootBonus");
      // The digger type replaces the default name set just above.
      if(type == EnchantmentType.digger) {
         this.setName("lootBonusDigger");
      }

   }

   @Override
   public int getMinEnchantability(int level) {
      // Costs 15, 24 and 33 for levels 1 to 3.
      return 15 + (level - 1) * 9;
   }

   @Override
   public int getMaxEnchantability(int level) {
      return super.getMinEnchantability(level) + 50;
   }

   @Override
   public int getMaxLevel() {
      return 3;
   }

   @Override
   public boolean canApplyTogether(Enchantment other) {
      // Refused next to silk touch, compared by effect id.
      return super.canApplyTogether(other) && other.effectId != silkTouch.effectId;
   }
}
