/*
 * Item that places a block. The clicked face picks the target cell, then permission, height and
 * placement checks run before the block is set. After that the placement hooks fire and one item
 * is used. canPlace repeats the same target choice but asks only the world. The name, tab and
 * sub-item queries are passed on to the block.
 */
package unnamed;

import java.util.List;

public class ItemBlock extends Items {
   /**
    * Index into Block.blocksList, set to the constructor id plus 256.
    */
   private int blockId;

   public ItemBlock(int id) {
      super(id);
      this.blockId = id + 256;
      // The icon comes from the block's getItemDropped with argument 2.
      this.setIconIndex(Block.blocksList[id + 256].getItemDropped(2));
   }

   public int getBlockId() {
      return this.blockId;
   }

   @Override
   public boolean onItemUse(ItemStack2 stack, EntityPlayer player, World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ) {
      int clickedId = world.getBlockId(x, y, z);
      // Clicking snow, vine, tall grass or a dead bush targets that cell itself so the new block
      // replaces it; snow also forces side to 1.
      if(clickedId == Block.snow.blockID) {
         side = 1;
      } else if(clickedId != Block.vine.blockID && clickedId != Block.tallGrass.blockID && clickedId != Block.deadBush.blockID) {
         // Otherwise sides 0 to 5 step to the neighbour at -y, +y, -z, +z, -x, +x.
         if(side == 0) {
            --y;
         }

         if(side == 1) {
            ++y;
         }

         if(side == 2) {
            --z;
         }

         if(side == 3) {
            ++z;
         }

         if(side == 4) {
            --x;
         }

         if(side == 5) {
            ++x;
         }
      }

      if(stack.stackSize == 0) {
         return false;
      } else if(!player.canPlayerEdit(x, y, z)) {
         return false;
      } else if(y == 255 && Block.blocksList[this.blockId].material.isSolid()) {
         return false;
      } else if(world.canPlaceBlock(this.blockId, x, y, z, false, side, player)) {
         Block block = Block.blocksList[this.blockId];
         // Metadata comes from getMetadata of the stack damage, which subclasses can override.
         if(world.setBlock(x, y, z, this.blockId, this.getMetadata(stack.getItemDamage()))) {
            // Hooks fire only if the cell still holds this block after it was set.
            if(world.getBlockId(x, y, z) == this.blockId) {
               Block.blocksList[this.blockId].onBlockPlaced(world, x, y, z, side, hitX, hitY, hitZ);
               Block.blocksList[this.blockId].onBlockPlacedBy(world, x, y, z, player);
            }

            // The sound and the stack decrement happen whenever setBlock returns true.
            world.playSound((double)((float)x + 0.5F), (double)((float)y + 0.5F), (double)((float)z + 0.5F), block.stepSound.getBreakSound(), (block.stepSound.getVolume() + 1.0F) / 2.0F, block.stepSound.getPitch() * 0.8F);
            --stack.stackSize;
         }

         // Returns true once placement was allowed, even if setBlock returned false.
         return true;
      } else {
         return false;
      }
   }

   /**
    * Same target choice as onItemUse, with no stack, permission or height check and a null entity.
    */
   public boolean canPlace(World world, int x, int y, int z, int side, EntityPlayer player, ItemStack2 stack) {
      int clickedId = world.getBlockId(x, y, z);
      if(clickedId == Block.snow.blockID) {
         side = 1;
      } else if(clickedId != Block.vine.blockID && clickedId != Block.tallGrass.blockID && clickedId != Block.deadBush.blockID) {
         if(side == 0) {
            --y;
         }

         if(side == 1) {
            ++y;
         }

         if(side == 2) {
            --z;
         }

         if(side == 3) {
            ++z;
         }

         if(side == 4) {
            --x;
         }

         if(side == 5) {
            ++x;
         }
      }

      return world.canPlaceBlock(this.getBlockId(), x, y, z, false, side, (Entity)null);
   }

   @Override
   public String getUnlocalizedName(ItemStack2 stack) {
      return Block.blocksList[this.blockId].getUnlocalizedName();
   }

   @Override
   public String getUnlocalizedName() {
      return Block.blocksList[this.blockId].getUnlocalizedName();
   }

   @Override
   public CreativeTabs getCreativeTab() {
      return Block.blocksList[this.blockId].getCreativeTab();
   }

   @Override
   public void getSubItems(int itemId, CreativeTabs tab, List list) {
      Block.blocksList[this.blockId].getSubBlocks(itemId, tab, list);
   }
}
