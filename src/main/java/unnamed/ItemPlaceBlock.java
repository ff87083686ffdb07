/*
 * Places one fixed block, given at construction, with the same face rules as ItemBlock but without
 * metadata.
 */
package unnamed;

public class ItemPlaceBlock extends Items {
   private int blockId;

   public ItemPlaceBlock(int id, Block block) {
      super(id);
      this.blockId = block.blockID;
   }

   @Override
   public boolean onItemUse(ItemStack2 stack, EntityPlayer player, World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ) {
      // Snow, vine, tall grass and dead bush are replaced in place; any other block steps to the
      // neighbour on the clicked side.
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

      // Permission is checked before stack size, the reverse of ItemBlock, and there is no y 255
      // check.
      if(!player.canPlayerEdit(x, y, z)) {
         return false;
      } else if(stack.stackSize == 0) {
         return false;
      } else {
         // canPlaceBlock gets a null entity rather than the player.
         if(world.canPlaceBlock(this.blockId, x, y, z, false, side, (Entity)null)) {
            Block block = Block.blocksList[this.blockId];
            if(world.setBlockAndNotify(x, y, z, this.blockId)) {
               if(world.getBlockId(x, y, z) == this.blockId) {
                  Block.blocksList[this.blockId].onBlockPlaced(world, x, y, z, side, hitX, hitY, hitZ);
                  Block.blocksList[this.blockId].onBlockPlacedBy(world, x, y, z, player);
               }

               world.playSound((double)((float)x + 0.5F), (double)((float)y + 0.5F), (double)((float)z + 0.5F), block.stepSound.getBreakSound(), (block.stepSound.getVolume() + 1.0F) / 2.0F, block.stepSound.getPitch() * 0.8F);
               --stack.stackSize;
            }
         }

         // Returns true once the permission and stack checks pass, even when placement is refused
         // or fails.
         return true;
      }
   }
}
