/*
 * Makes a block fall when the cell below is empty, fire, water or air material. Placement and
 * neighbor changes schedule updates, and randomDisplayTick runs growColumn. growColumn either
 * spawns a falling entity or moves the block straight down to the first supporting cell. It moves
 * the block directly when skipSpawnCheck is set or the 32-block area around it is not loaded.
 */
package unnamed;

import java.util.Random;

public class ReedBlock extends Block {

   /**
    * A static switch shared by every instance; while true, blocks drop at once instead of becoming
    * falling entities.
    */
   public static boolean skipSpawnCheck = false;


   public ReedBlock(int id, int texture) {
      super(id, texture, Material.plants);
      this.setCreativeTab(CreativeTabs.BUILDING_BLOCKS);
   }

   @Override
   public void onBlockAdded(World world, int x, int y, int z) {
      // Both placement and any neighbor change schedule an update after tickRate() (3) ticks.
      world.scheduleBlockUpdate(x, y, z, this.blockID, this.tickRate());
   }

   @Override
   public void onNeighborBlockChange(World world, int x, int y, int z, int neighborId) {
      world.scheduleBlockUpdate(x, y, z, this.blockID, this.tickRate());
   }

   @Override
   public void randomDisplayTick(World world, int x, int y, int z, Random random) {
      if(!world.processingLightUpdates) {
         this.growColumn(world, x, y, z);
      }

   }

   private void growColumn(World world, int x, int y, int z) {
      if(isReplaceable(world, x, y - 1, z) && y >= 0) {
         int range = 32;
         if(skipSpawnCheck || !world.isAreaLoaded(x - range, y - range, z - range, x + range, y + range, z + range)) {
            world.setBlockAndNotify(x, y, z, 0);

            // Scans down past replaceable cells. For example, starting at y=10 with air at 9 and 8
            // and stone at 7, y stops at 8 and the block is placed there. Reaching y=0 places
            // nothing, so the block is gone.
            for(; isReplaceable(world, x, y - 1, z) && y > 0; --y) {
               ;
            }

            if(y > 0) {
               world.setBlockAndNotify(x, y, z, this.blockID);
            }

            return;
         }

         if(!world.processingLightUpdates) {
            EntityFallingBlock entity = new EntityFallingBlock(world, (float)x + 0.5F, (float)y + 0.5F, (float)z + 0.5F, this.blockID);
            world.spawnEntity(entity);
         }
      }

   }

   public static boolean isReplaceable(World world, int x, int y, int z) {
      int blockId = world.getBlockId(x, y, z);
      if(blockId == 0) {
         return true;
      } else if(blockId == Block.fire.blockID) {
         return true;
      } else {
         // Any other block counts only if its material is water or air.
         Material material = Block.blocksList[blockId].material;
         return material == Material.water?true:material == Material.air;
      }
   }

   @Override
   public int tickRate() {
      return 3;
   }

}
