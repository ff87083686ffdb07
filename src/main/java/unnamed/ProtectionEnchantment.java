package unnamed;

/**
 * Armor protection in five kinds chosen by type. The type indexes the name and cost tables and
 * picks which damage sources this enchantment reduces.
 */
public class ProtectionEnchantment extends Enchantment {
   private static final String[] typeNames = new String[]{"all", "fire", "fall", "explosion", "projectile"};
   private static final int[] baseCost = new int[]{1, 10, 5, 5, 3};
   private static final int[] costPerLevel = new int[]{11, 8, 6, 8, 6};
   private static final int[] costSpread = new int[]{20, 12, 10, 12, 15};
   public final int type;

   public ProtectionEnchantment(int id, int weight, int type) {
      super(id, weight, EnchantmentType.armor);
      this.type = type;
      // Fall protection (type 2) is limited to boots.
      if(type == 2) {
         this.enchantmentType = EnchantmentType.armor_feet;
      }

   }

   @Override
   public int getMinEnchantability(int level) {
      // Example: fire (type 1) at level 3 costs 10 + 2 * 8 = 26, with a max of 26 + 12 = 38.
      return baseCost[this.type] + (level - 1) * costPerLevel[this.type];
   }

   @Override
   public int getMaxEnchantability(int level) {
      return this.getMinEnchantability(level) + costSpread[this.type];
   }

   @Override
   public int getMaxLevel() {
      return 4;
   }

   @Override
   public int calcModifierDamage(int level, DamageSource source) {
      if(source.bypassesInvulnerability()) {
         return 0;
      } else {
         // Integer division: level 1 gives 3 and level 4 gives 11; fall protection doubles this,
         // and type 3 covers both explosion sources.
         int modifier = (6 + level * level) / 2;
         return this.type == 0?modifier:(this.type == 1 && source.isFire()?modifier:(this.type == 2 && source == DamageSource.FALL?modifier * 2:(this.type == 3 && (source == DamageSource.EXPLOSION_SOURCE || source == DamageSource.EXPLOSION)?modifier:(this.type == 4 && source.isProjectile()?modifier:0))));
      }
   }

   @Override
   public String getName() {
      return "enchantment.protect." + typeNames[this.type];
   }

   @Override
   public boolean canApplyTogether(Enchantment other) {
      if(other instanceof ProtectionEnchantment) {
         ProtectionEnchantment protection = (ProtectionEnchantment)other;
         // Two of the same kind never combine; different kinds combine only if one is fall, so
         // fire with fall is allowed and fire with explosion is not.
         return protection.type == this.type?false:this.type == 2 || protection.type == 2;
      } else {
         return super.canApplyTogether(other);
      }
   }
}
