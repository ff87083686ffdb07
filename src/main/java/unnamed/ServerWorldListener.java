/*
 * Turns world events into tracker calls and network packets: entities added or removed go to the
 * world's entity tracker, block updates go to the player chunk map, and sounds, world events and
 * block-break progress go to nearby players through the server's player manager. Callbacks with
 * empty bodies produce nothing.
 */
package unnamed;

import java.util.Iterator;
import net.minecraft.server.MinecraftServer;

public class ServerWorldListener implements WorldListener {
   private MinecraftServer renderGlobal;
   private ServerWorld world;

   public ServerWorldListener(MinecraftServer server, ServerWorld world) {
      this.renderGlobal = server;
      this.world = world;
   }

   @Override
   public void playSound(String string, double x, double y, double z, double offsetX, double offsetY, double offsetZ) {
   }

   @Override
   public void onEntityAdded(Entity e) {
      this.world.getEntityTracker().trackEntity(e);
   }

   @Override
   public void onEntityRemoved(Entity e) {
      this.world.getEntityTracker().removeEntity(e);
   }

   @Override
   public void playSoundNear(String sound, double x, double y, double z, float volume, float pitch) {
      // The hearing range is 16 blocks, widened to 16 × volume above volume 1, e.g. 32 at volume
      // 2.
      this.renderGlobal.getPlayerManager().sendToAllNear(x, y, z, volume > 1.0F?(double)(16.0F * volume):16.0D, this.world.dimension.dimensionId, new NamedSoundPacket(sound, x, y, z, volume, pitch));
   }

   @Override
   public void playAuxEffect(int x1, int y1, int z1, int x2, int y2, int z2) {
   }

   @Override
   public void onBlockUpdate(int x, int y, int z) {
      this.world.getPlayerChunkMap().addBlockChange(x, y, z);
   }

   @Override
   public void onRenderUpdate(int x, int y, int z) {
   }

   @Override
   public void playRecordAt(String string, int x, int y, int z) {
   }

   @Override
   public void playParticle(EntityPlayer player, int particleId, int x, int y, int z, int data) {
      // Sent within 64 blocks in this dimension, skipping the given player.
      this.renderGlobal.getPlayerManager().sendToAllNearExcept(player, (double)x, (double)y, (double)z, 64.0D, this.world.dimension.dimensionId, new WorldEventPacket(particleId, x, y, z, data));
   }

   @Override
   public void sendBlockBreakProgress(int breakerId, int x, int y, int z, int progress) {
      Iterator iterator = this.renderGlobal.getPlayerManager().players.iterator();

      while(iterator.hasNext()) {
         EntityPlayerMP playerMP = (EntityPlayerMP)iterator.next();
         // Only non-null players in this world, other than the breaker, are considered.
         if(playerMP != null && playerMP.worldObj == this.world && playerMP.entityId != breakerId) {
            double dx = (double)x - playerMP.posX;
            double dy = (double)y - playerMP.posY;
            double dz = (double)z - playerMP.posZ;
            // 1024 is 32 squared; e.g. offsets 20, 20 and 10 give 900, so the packet is sent.
            if(dx * dx + dy * dy + dz * dz < 1024.0D) {
               playerMP.netHandler.sendPacket(new BlockBreakAnimationPacket(breakerId, x, y, z, progress));
            }
         }
      }

   }
}
