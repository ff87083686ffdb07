/*
 * Defines a rock-material block that reacts to clicks, collisions and activation by spawning red
 * dust particles. For the plain ore id it also swaps itself for the glowing ore block.
 * randomDisplayTick turns the glowing block back into the plain one, and scheduled ticks make
 * particles only for the lit variant. Breaking drops 4 to 5 redstone plus a fortune bonus, and
 * createStackedBlock gives the plain ore block.
 */
package unnamed;

import java.util.Random;

public class RedstoneWireBlock extends Block {

   /**
    * Set for the lit variant; only then do scheduled ticks emit particles.
    */
   private boolean lit;

   public RedstoneWireBlock(int id, int texture, boolean lit) {
      super(id, texture, Material.rock);
      if(lit) {
         this.setStatsEnabled(true);
      }

      this.lit = lit;
   }

   @Override
   public int tickRate() {
      return 30;
   }

   @Override
   public void onBlockClicked(World world, int x, int y, int z, EntityPlayer player) {
      // Particles spawn before the parent handles the click.
      this.updatePower(world, x, y, z);
      super.onBlockClicked(world, x, y, z, player);
   }

   @Override
   public void onEntityCollidedWithBlock(World world, int x, int y, int z, Entity entity) {
      this.updatePower(world, x, y, z);
      super.onEntityCollidedWithBlock(world, x, y, z, entity);
   }

   @Override
   public boolean onBlockActivated(World world, int x, int y, int z, EntityPlayer player, int side, float hitX, float hitY, float hitZ) {
      this.updatePower(world, x, y, z);
      return super.onBlockActivated(world, x, y, z, player, side, hitX, hitY, hitZ);
   }

   private void updatePower(World world, int x, int y, int z) {
      this.spawnParticles(world, x, y, z);
      // Compares block ids rather than lit, so clicking the glowing block only adds particles and
      // keeps its state.
      if(this.blockID == Block.oreRedstone.blockID) {
         world.setBlockAndNotify(x, y, z, Block.oreRedstoneGlowing.blockID);
      }

   }

   @Override
   public void randomDisplayTick(World world, int x, int y, int z, Random random) {
      if(this.blockID == Block.oreRedstoneGlowing.blockID) {
         world.setBlockAndNotify(x, y, z, Block.oreRedstone.blockID);
      }

   }

   @Override
   public int idDropped(int meta, Random random, int fortune) {
      return Items.redstone.id;
   }

   @Override
   public int quantityDroppedRandom(Random random) {
      return 4 + random.nextInt(2);
   }

   @Override
   public int quantityDroppedWithBonus(int fortune, Random random) {
      // Fortune adds 0 to fortune extra items; for example, fortune 3 gives 4 to 8 in total.
      return this.quantityDroppedRandom(random) + random.nextInt(fortune + 1);
   }

   @Override
   public void dropBlockAsItemWithChance(World world, int x, int y, int z, int meta, float chance, int fortune) {
      super.dropBlockAsItemWithChance(world, x, y, z, meta, chance, fortune);
      // Drops 1 to 5 experience only when the dropped id differs from this block's id.
      if(this.idDropped(meta, world.random, fortune) != this.blockID) {
         this.dropXpOnBlockBreak(world, x, y, z, 1 + world.random.nextInt(5));
      }

   }

   @Override
   public void updateTick(World world, int x, int y, int z, Random random) {
      if(this.lit) {
         this.spawnParticles(world, x, y, z);
      }

   }

   private void spawnParticles(World world, int x, int y, int z) {
      Random random = world.random;
      // Particles are placed one sixteenth of a block outside a face.
      double offset = 0.0625D;

      // Each of the six passes handles one face in turn: top, bottom, +z, -z, +x and -x. It moves
      // the random point just outside that face if the neighbor there is not opaque.
      for(int i = 0; i < 6; ++i) {
         double px = (double)((float)x + random.nextFloat());
         double py = (double)((float)y + random.nextFloat());
         double pz = (double)((float)z + random.nextFloat());
         if(i == 0 && !world.isOpaqueCube(x, y + 1, z)) {
            py = (double)(y + 1) + offset;
         }

         if(i == 1 && !world.isOpaqueCube(x, y - 1, z)) {
            py = (double)(y + 0) - offset;
         }

         if(i == 2 && !world.isOpaqueCube(x, y, z + 1)) {
            pz = (double)(z + 1) + offset;
         }

         if(i == 3 && !world.isOpaqueCube(x, y, z - 1)) {
            pz = (double)(z + 0) - offset;
         }

         if(i == 4 && !world.isOpaqueCube(x + 1, y, z)) {
            px = (double)(x + 1) + offset;
         }

         if(i == 5 && !world.isOpaqueCube(x - 1, y, z)) {
            px = (double)(x + 0) - offset;
         }

         // Only points pushed outside the unit cell spawn, so a pass whose face is covered by an
         // opaque block produces nothing.
         if(px < (double)x || px > (double)(x + 1) || py < (double)y || py > (double)(y + 1) || pz < (double)z || pz > (double)(z + 1)) {
            world.spawnParticle("reddust", px, py, pz, 0.0D, 0.0D, 0.0D);
         }
      }

   }

   @Override
   protected ItemStack2 createStackedBlock(int meta) {
      return new ItemStack2(Block.oreRedstone);
   }

}
