/*
 * Defines a three-variant rock block (default, chiseled, smooth) whose per-face value depends on
 * face and metadata. All three variants are listed for the creative tab.
 */
package unnamed;

import java.util.List;

public class SandstoneBlock extends Block {

   public static final String[] SUB_NAMES = new String[]{"default", "chiseled", "smooth"};

   public SandstoneBlock(int id) {
      super(id, 192, Material.rock);
      this.setCreativeTab(CreativeTabs.BUILDING_BLOCKS);
   }

   @Override
   public int damageDropped(int side, int meta) {
      // Side 1 gives 176, as does side 0 for metadata 1 or 2. Other side 0 cases give 208.
      // Remaining sides give 229, 230 or 192 for metadata 1, 2 or anything else.
      return side == 1 || side == 0 && (meta == 1 || meta == 2)?176:(side == 0?208:(meta == 1?229:(meta == 2?230:192)));
   }

   @Override
   public int getItemDropped(int side) {
      // metadataDropped is offset by -16 for side 1 and +16 for side 0.
      return side == 1?this.metadataDropped - 16:(side == 0?this.metadataDropped + 16:this.metadataDropped);
   }

   @Override
   protected int idDropped(int meta) {
      return meta;
   }

   @Override
   public void getSubBlocks(int id, CreativeTabs tab, List list) {
      list.add(new ItemStack2(id, 1, 0));
      list.add(new ItemStack2(id, 1, 1));
      list.add(new ItemStack2(id, 1, 2));
   }
}
