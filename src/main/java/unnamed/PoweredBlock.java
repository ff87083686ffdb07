/*
 * Switches a block between idle and powered forms according to redstone power. The idle form
 * replaces itself with the active block once it sees power on placement or a neighbor change. The
 * powered form gives full light and falls back to the idle block from randomDisplayTick once power
 * is gone. Either form drops and reports the idle block.
 */
package unnamed;

import java.util.Random;

public class PoweredBlock extends Block {
   private final boolean powered;

   public PoweredBlock(int id, boolean powered) {
      super(id, 211, Material.circuits);
      this.powered = powered;
      if(powered) {
         this.setLightValue(1.0F);
         // The powered form's metadataDropped is one above what the parent constructor set.
         ++this.metadataDropped;
      }

   }

   @Override
   public void onBlockAdded(World world, int x, int y, int z) {
      if(!world.processingLightUpdates) {
         if(this.powered && !world.isBlockGettingPowered(x, y, z)) {
            // When power is lost, the powered block schedules an update 4 ticks later; the
            // scheduled tick switches it to the idle block if the power is still off.
            world.scheduleBlockUpdate(x, y, z, this.blockID, 4);
         } else if(!this.powered && world.isBlockGettingPowered(x, y, z)) {
            world.setBlockAndNotify(x, y, z, Block.redstoneLampActive.blockID);
         }
      }

   }

   @Override
   public void onNeighborBlockChange(World world, int x, int y, int z, int neighborId) {
      if(!world.processingLightUpdates) {
         // Repeats the onBlockAdded checks so a change in nearby power is handled the same way as
         // placement.
         if(this.powered && !world.isBlockGettingPowered(x, y, z)) {
            world.scheduleBlockUpdate(x, y, z, this.blockID, 4);
         } else if(!this.powered && world.isBlockGettingPowered(x, y, z)) {
            world.setBlockAndNotify(x, y, z, Block.redstoneLampActive.blockID);
         }
      }

   }

   @Override
   public void randomDisplayTick(World world, int x, int y, int z, Random random) {
      // Reverts immediately, with no delay, whenever this tick runs while the powered form has no
      // power.
      if(!world.processingLightUpdates && this.powered && !world.isBlockGettingPowered(x, y, z)) {
         world.setBlockAndNotify(x, y, z, Block.redstoneLampIdle.blockID);
      }

   }

   @Override
   public int idDropped(int meta, Random random, int fortune) {
      return Block.redstoneLampIdle.blockID;
   }

   @Override
   public int getDamageValue(World world, int x, int y, int z) {
      return Block.redstoneLampIdle.blockID;
   }
}
