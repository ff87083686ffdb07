/*
 * Defines a plant block that grows in columns and stands either on its own kind or on grass, dirt
 * or sand next to water. Random display ticks drive growth: metadata counts up to 15, then a new
 * block is placed on top, up to a column of three. Neighbor changes re-check placement through
 * canBlockStay and drop the block when the check fails.
 */
package unnamed;

import java.util.Random;

public class CropBlock2 extends Block {

   protected CropBlock2(int id, int metadataDropped) {
      super(id, Material.crops);
      this.metadataDropped = metadataDropped;
      float halfWidth = 0.375F;
      // The bounds form a 0.75-wide column centered in the cell and a full block tall.
      this.setBlockBounds(0.5F - halfWidth, 0.0F, 0.5F - halfWidth, 0.5F + halfWidth, 1.0F, 0.5F + halfWidth);
      this.setStatsEnabled(true);
   }

   @Override
   public void randomDisplayTick(World world, int x, int y, int z, Random random) {
      if(world.isAirBlock(x, y + 1, z)) {
         int height;
         // Counts this block plus the matching blocks directly beneath it. For example, with two
         // below, height ends at 3 and growth stops.
         for(height = 1; world.getBlockId(x, y - height, z) == this.blockID; ++height) {
            ;
         }

         if(height < 3) {
            int meta = world.getBlockMetadata(x, y, z);
            // Metadata acts as a growth counter: at 15 a new block goes above and this one resets
            // to 0; otherwise the counter rises by one.
            if(meta == 15) {
               world.setBlockAndNotify(x, y + 1, z, this.blockID);
               world.setBlockMetadata(x, y, z, 0);
            } else {
               world.setBlockMetadata(x, y, z, meta + 1);
            }
         }
      }

   }

   @Override
   public boolean canCollideCheck(World world, int x, int y, int z) {
      int blockId = world.getBlockId(x, y - 1, z);
      // Standing on its own kind is always allowed. Otherwise the ground must be grass, dirt or
      // sand, with water in one of the four horizontal neighbors of that ground block.
      return blockId == this.blockID?true:(blockId != Block.grass.blockID && blockId != Block.dirt.blockID && blockId != Block.sand.blockID?false:(world.getBlockMaterial(x - 1, y - 1, z) == Material.water?true:(world.getBlockMaterial(x + 1, y - 1, z) == Material.water?true:(world.getBlockMaterial(x, y - 1, z - 1) == Material.water?true:world.getBlockMaterial(x, y - 1, z + 1) == Material.water))));
   }

   @Override
   public void onNeighborBlockChange(World world, int x, int y, int z, int neighborId) {
      this.checkAndDropBlock(world, x, y, z);
   }

   protected final void checkAndDropBlock(World world, int x, int y, int z) {
      if(!this.canBlockStay(world, x, y, z)) {
         // The drop uses the metadata read before the cell is set to block id 0.
         this.dropBlockAsItem(world, x, y, z, world.getBlockMetadata(x, y, z), 0);
         world.setBlockAndNotify(x, y, z, 0);
      }

   }

   @Override
   public boolean canBlockStay(World world, int x, int y, int z) {
      return this.canCollideCheck(world, x, y, z);
   }

   @Override
   public AxisAlignedBB getCollisionBoundingBox(World world, int x, int y, int z) {
      // Returns no collision box, so nothing collides with this block.
      return null;
   }

   @Override
   public int idDropped(int meta, Random random, int fortune) {
      return Items.seeds.id;
   }

   @Override
   public boolean isOpaqueCube() {
      return false;
   }

   @Override
   public boolean canSilkHarvest() {
      return false;
   }

   @Override
   public int getRenderType() {
      return 1;
   }

   @Override
   public int getDamageValue(World world, int x, int y, int z) {
      return Items.seeds.id;
   }
}
