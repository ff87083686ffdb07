/*
 * Block item whose damage value picks a variant, used both as the placed metadata and as a name
 * suffix.
 */
package unnamed;

public class ItemBlockMeta extends ItemBlock {
   private Block block;

   public ItemBlockMeta(int id, Block block) {
      super(id);
      this.block = block;
      this.setMaxDamage(0);
      this.setHasSubtypes(true);
   }

   @Override
   public int getIconFromDamage(int damage) {
      return this.block.damageDropped(2, damage);
   }

   @Override
   public int getMetadata(int damage) {
      return damage;
   }

   @Override
   public String getUnlocalizedName(ItemStack2 stack) {
      int damage = stack.getItemDamage();
      // Damage outside the VARIANT_NAMES range falls back to index 0, so -1 uses the first name.
      if(damage < 0 || damage >= LeavesBlock2.VARIANT_NAMES.length) {
         damage = 0;
      }

      return super.getUnlocalizedName() + "." + LeavesBlock2.VARIANT_NAMES[damage];
   }
}
