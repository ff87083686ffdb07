/*
 * Tracks which players watch one chunk column and which blocks in it changed since the last flush,
 * and sends those changes out. PlayerChunkMap adds and removes players and records changes; the
 * first change after a flush puts this tracker on the map's dirty list, and the map's flush then
 * calls flushDirtyChunks, which sends the changes and resets the counters. Watchers that still
 * have this chunk pending get no updates, since they have not yet been sent its data.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

class PlayerChunk {
   private final List players;
   private final ChunkPos chunkPos;
   /**
    * Holds up to 64 packed local positions; changeCount is how many are in use.
    */
   private short[] changedBlocks;
   private int changeCount;
   private int changedSections;
   final PlayerChunkMap manager;

   public PlayerChunk(PlayerChunkMap manager, int chunkX, int chunkZ) {
      this.manager = manager;
      this.players = new ArrayList();
      this.changedBlocks = new short[64];
      this.changeCount = 0;
      this.chunkPos = new ChunkPos(chunkX, chunkZ);
      manager.getWorld().chunkCache.getChunk(chunkX, chunkZ);
   }

   public void addPlayer2(EntityPlayerMP p) {
      // Adding the same player twice is an error; on success the chunk is queued in the player's
      // pending list so its data goes out later.
      if(this.players.contains(p)) {
         throw new IllegalStateException("Failed to add player. " + p + " already is in chunk " + this.chunkPos.x + ", " + this.chunkPos.z);
      } else {
         this.players.add(p);
         p.pendingChunks.add(this.chunkPos);
      }
   }

   /**
    * Removes a watching player: sends them a chunk packet for this position first, then drops them
    * and their pending entry; a player who is not watching is ignored.
    */
   public void updateWatchedChunks(EntityPlayerMP p) {
      if(this.players.contains(p)) {
         p.netHandler.sendPacket(new ChunkDataPacket(this.manager.getWorld().getChunkAt(this.chunkPos.x, this.chunkPos.z), true, 0));
         this.players.remove(p);
         p.pendingChunks.remove(this.chunkPos);
         if(this.players.isEmpty()) {
            // same key packing as PlayerChunkMap.getChunk
            long l = (long)this.chunkPos.x + 2147483647L | (long)this.chunkPos.z + 2147483647L << 32;
            PlayerChunkMap.getChunkMap(this.manager).getValue(l);
            // The tracker is on the dirty list only while it has unsent changes, because
            // addBlockChange adds it at the first change after a flush.
            if(this.changeCount > 0) {
               PlayerChunkMap.getDirtyChunks(this.manager).remove(this);
            }

            this.manager.getWorld().chunkCache.markIfOutsideBorder(this.chunkPos.x, this.chunkPos.z);
         }
      }
   }

   public void addBlockChange(int x, int y, int z) {
      if(this.changeCount == 0) {
         PlayerChunkMap.getDirtyChunks(this.manager).add(this);
      }

      this.changedSections |= 1 << (y >> 4);
      // Once 64 positions are stored, further changes only set section bits; the full count later
      // makes the flush resend whole sections.
      if(this.changeCount < 64) {
         // packed as 4 bits local x, 4 bits local z, 8 bits y
         short packed = (short)(x << 12 | z << 8 | y);

         // Example: local x 3, z 5, y 70 packs to 12288 + 1280 + 70 = 13638; a position already
         // listed is not stored again.
         for(int index = 0; index < this.changeCount; ++index) {
            if(this.changedBlocks[index] == packed) {
               return;
            }
         }

         this.changedBlocks[this.changeCount++] = packed;
      }

   }

   public void sendToWatchers(Packet p) {
      Iterator iterator = this.players.iterator();

      while(iterator.hasNext()) {
         EntityPlayerMP player = (EntityPlayerMP)iterator.next();
         if(!player.pendingChunks.contains(this.chunkPos)) {
            player.netHandler.sendPacket(p);
         }
      }

   }

   public void flushDirtyChunks() {
      if(this.changeCount != 0) {
         if(this.changeCount == 1) {
            // The & 15 undoes sign extension: a local x of 8 or more makes the packed short
            // negative, e.g. x 15 with z 0 and y 0 gives -4096, and -4096 >> 12 & 15 is 15.
            int x = this.chunkPos.x * 16 + (this.changedBlocks[0] >> 12 & 15);
            int y = this.changedBlocks[0] & 255;
            int z = this.chunkPos.z * 16 + (this.changedBlocks[0] >> 8 & 15);
            this.sendToWatchers(new BlockUpdatePacket(x, y, z, this.manager.getWorld()));
            if(this.manager.getWorld().hasTileEntity(x, y, z)) {
               this.sendBlockEntity(this.manager.getWorld().getTileEntity(x, y, z));
            }
         } else if(this.changeCount == 64) {
            int minX = this.chunkPos.x * 16;
            int minZ = this.chunkPos.z * 16;
            this.sendToWatchers(new ChunkDataPacket(this.manager.getWorld().getChunkAt(this.chunkPos.x, this.chunkPos.z), false, this.changedSections));

            for(int section = 0; section < 16; ++section) {
               if((this.changedSections & 1 << section) != 0) {
                  int minY = section << 4;
                  List list = this.manager.getWorld().getTileEntitiesIn(minX, minY, minZ, minX + 16, minY + 16, minZ + 16);

                  for(int index = 0; index < list.size(); ++index) {
                     this.sendBlockEntity((TileEntity)list.get(index));
                  }
               }
            }
         } else {
            // Between 2 and 63 changes go out as one multi-block packet, followed by each changed
            // block's entity.
            this.sendToWatchers(new MultiBlockChangePacket(this.chunkPos.x, this.chunkPos.z, this.changedBlocks, this.changeCount, this.manager.getWorld()));

            for(int index = 0; index < this.changeCount; ++index) {
               int x = this.chunkPos.x * 16 + (this.changedBlocks[index] >> 12 & 15);
               int y = this.changedBlocks[index] & 255;
               int z = this.chunkPos.z * 16 + (this.changedBlocks[index] >> 8 & 15);
               if(this.manager.getWorld().hasTileEntity(x, y, z)) {
                  this.sendBlockEntity(this.manager.getWorld().getTileEntity(x, y, z));
               }
            }
         }

         // List removal is left to the map, which clears its dirty list after flushing every
         // entry.
         this.changeCount = 0;
         this.changedSections = 0;
      }
   }

   private void sendBlockEntity(TileEntity t) {
      if(t != null) {
         Packet p = t.getDescriptionPacket();
         if(p != null) {
            this.sendToWatchers(p);
         }
      }

   }

   static ChunkPos getChunkPos(PlayerChunk chunk) {
      return chunk.chunkPos;
   }

   static List getPlayers(PlayerChunk chunk) {
      return chunk.players;
   }
}
