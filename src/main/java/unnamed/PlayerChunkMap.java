/*
 * Keeps every player subscribed to the square of chunk trackers within viewRadius of their chunk,
 * creating PlayerChunk trackers on demand in a map keyed by packed coordinates. addPlayer
 * subscribes the square and records the reference position in managedPosX/Z; updatePlayerPosition
 * shifts the square after a move of at least 8 blocks into another chunk; removePlayer
 * unsubscribes around the last reference position. Block changes reach only existing trackers, and
 * flushDirtyChunks sends what trackers queued on the shared dirty list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class PlayerChunkMap {
   private final ServerWorld world;
   private final List players;
   private final LongHashMap chunkMap;
   private final List dirtyChunks;
   private final int viewRadius;
   private final int[][] directions;

   public PlayerChunkMap(ServerWorld world, int viewRadius) {
      this.players = new ArrayList();
      this.chunkMap = new LongHashMap();
      this.dirtyChunks = new ArrayList();
      // Turn order for the spiral in updateWatchedChunks: +x, +z, -x, -z.
      this.directions = new int[][]{{1, 0}, {0, 1}, {-1, 0}, {0, -1}};
      // The radius must be 3 to 15; each player watches a (2r+1) by (2r+1) square, e.g. 49 chunks
      // at r = 3.
      if(viewRadius > 15) {
         throw new IllegalArgumentException("Too big view radius!");
      } else if(viewRadius < 3) {
         throw new IllegalArgumentException("Too small view radius!");
      } else {
         this.viewRadius = viewRadius;
         this.world = world;
      }
   }

   public ServerWorld getWorld() {
      return this.world;
   }

   public void flushDirtyChunks() {
      Iterator iterator = this.dirtyChunks.iterator();

      while(iterator.hasNext()) {
         PlayerChunk playerChunk = (PlayerChunk)iterator.next();
         playerChunk.flushDirtyChunks();
      }

      this.dirtyChunks.clear();
      if(this.players.isEmpty() && !this.world.dimension.isSurfaceWorld()) {
         this.world.chunkCache.markAllOutsideBorder();
      }

   }

   private PlayerChunk getChunk(int x, int z, boolean create) {
      // both coordinates shifted to non-negative and packed into one key
      long l = (long)x + 2147483647L | (long)z + 2147483647L << 32;
      // Adding 2147483647 maps any int into 0..4294967294, which fits in 32 bits, so the halves
      // never overlap; x = -1 gives a low half of 2147483646.
      PlayerChunk playerChunk = (PlayerChunk)this.chunkMap.get(l);
      if(playerChunk == null && create) {
         playerChunk = new PlayerChunk(this, x, z);
         this.chunkMap.put(l, playerChunk);
      }

      return playerChunk;
   }

   public void addBlockChange(int x, int y, int z) {
      // >> 4 and & 15 also split negative block coordinates: x = -1 is chunk -1, local 15. Changes
      // in chunks with no tracker are dropped.
      PlayerChunk playerChunk = this.getChunk(x >> 4, z >> 4, false);
      if(playerChunk != null) {
         playerChunk.addBlockChange(x & 15, y, z & 15);
      }

   }

   public void addPlayer(EntityPlayerMP p) {
      int chunkX = (int)p.posX >> 4;
      int chunkZ = (int)p.posZ >> 4;
      p.managedPosX = p.posX;
      p.managedPosZ = p.posZ;

      for(int x = chunkX - this.viewRadius; x <= chunkX + this.viewRadius; ++x) {
         for(int z = chunkZ - this.viewRadius; z <= chunkZ + this.viewRadius; ++z) {
            // addPlayer2 throws if the player is already in a tracker, so a player must be removed
            // before being added again.
            this.getChunk(x, z, true).addPlayer2(p);
         }
      }

      this.players.add(p);
      this.updateWatchedChunks(p);
   }

   // Reorders the player's pending chunks in a spiral outward from the player's chunk.
   public void updateWatchedChunks(EntityPlayerMP p) {
      // Rebuilds pendingChunks from a copy, keeping only entries already pending, in spiral order;
      // getChunk with create true makes a tracker for every square position visited.
      ArrayList arraylist = new ArrayList(p.pendingChunks);
      int directionIndex = 0;
      int viewDist = this.viewRadius;
      int ix = (int)p.posX >> 4;
      int iy = (int)p.posZ >> 4;
      int dx = 0;
      int dy = 0;
      ChunkPos chunkpos = PlayerChunk.getChunkPos(this.getChunk(ix, iy, true));
      p.pendingChunks.clear();
      if(arraylist.contains(chunkpos)) {
         p.pendingChunks.add(chunkpos);
      }

      int step;
      // Legs grow 1, 1, 2, 2, … up to 2r, turning each time; with the center and the closing leg
      // this covers all (2r+1)² chunks, e.g. 1 + 42 + 6 = 49 for r = 3.
      for(step = 1; step <= viewDist * 2; ++step) {
         for(int leg = 0; leg < 2; ++leg) {
            int[] direction = this.directions[directionIndex++ % 4];

            for(int k = 0; k < step; ++k) {
               dx += direction[0];
               dy += direction[1];
               chunkpos = PlayerChunk.getChunkPos(this.getChunk(ix + dx, iy + dy, true));
               if(arraylist.contains(chunkpos)) {
                  p.pendingChunks.add(chunkpos);
               }
            }
         }
      }

      // After 4r legs the index is a multiple of 4, so the closing leg runs along +x.
      directionIndex %= 4;

      for(step = 0; step < viewDist * 2; ++step) {
         dx += this.directions[directionIndex][0];
         dy += this.directions[directionIndex][1];
         chunkpos = PlayerChunk.getChunkPos(this.getChunk(ix + dx, iy + dy, true));
         if(arraylist.contains(chunkpos)) {
            p.pendingChunks.add(chunkpos);
         }
      }

   }

   public void removePlayer(EntityPlayerMP p) {
      // Uses the managed position, because the subscribed square is centered there and not on the
      // current position.
      int chunkX = (int)p.managedPosX >> 4;
      int chunkZ = (int)p.managedPosZ >> 4;

      for(int x = chunkX - this.viewRadius; x <= chunkX + this.viewRadius; ++x) {
         for(int z = chunkZ - this.viewRadius; z <= chunkZ + this.viewRadius; ++z) {
            PlayerChunk playerChunk = this.getChunk(x, z, false);
            if(playerChunk != null) {
               playerChunk.updateWatchedChunks(p);
            }
         }
      }

      this.players.remove(p);
   }

   private boolean isInRadius(int x, int z, int centerX, int centerZ, int radius) {
      int dx = x - centerX;
      int dz = z - centerZ;
      return dx >= -radius && dx <= radius ? dz >= -radius && dz <= radius:false;
   }

   public void updatePlayerPosition(EntityPlayerMP p) {
      int chunkX = (int)p.posX >> 4;
      int chunkZ = (int)p.posZ >> 4;
      double d = p.managedPosX - p.posX;
      double d1 = p.managedPosZ - p.posZ;
      double distSq = d * d + d1 * d1;
      // Only a move of at least 8 blocks from the managed position is acted on, and the managed
      // position changes only when the chunk also changed.
      if(distSq >= 64.0D) {
         int oldChunkX = (int)p.managedPosX >> 4;
         int oldChunkZ = (int)p.managedPosZ >> 4;
         int radius = this.viewRadius;
         int shiftX = chunkX - oldChunkX;
         int shiftZ = chunkZ - oldChunkZ;
         if(shiftX != 0 || shiftZ != 0) {
            // Visits the new square, subscribing chunks outside the old one, and the same offset
            // in the old square, unsubscribing chunks outside the new one; e.g. a +1 x shift at r
            // = 3 adds column chunkX+3 and drops column oldChunkX-3.
            for(int x = chunkX - radius; x <= chunkX + radius; ++x) {
               for(int z = chunkZ - radius; z <= chunkZ + radius; ++z) {
                  if(!this.isInRadius(x, z, oldChunkX, oldChunkZ, radius)) {
                     this.getChunk(x, z, true).addPlayer2(p);
                  }

                  if(!this.isInRadius(x - shiftX, z - shiftZ, chunkX, chunkZ, radius)) {
                     PlayerChunk playerChunk = this.getChunk(x - shiftX, z - shiftZ, false);
                     if(playerChunk != null) {
                        playerChunk.updateWatchedChunks(p);
                     }
                  }
               }
            }

            this.updateWatchedChunks(p);
            p.managedPosX = p.posX;
            p.managedPosZ = p.posZ;
         }
      }
   }

   public boolean isWatching(EntityPlayerMP p, int chunkX, int chunkZ) {
      PlayerChunk playerChunk = this.getChunk(chunkX, chunkZ, false);
      // A position with no tracker counts as not watched.
      return playerChunk == null?false:PlayerChunk.getPlayers(playerChunk).contains(p);
   }

   public static int getChunkMinBlock(int pos) {
      return pos * 16 - 16;
   }

   static ServerWorld getWorld(PlayerChunkMap map) {
      return map.world;
   }

   /**
    * PlayerChunk reaches the map's trackers and dirty list through these accessors.
    */
   static LongHashMap getChunkMap(PlayerChunkMap map) {
      return map.chunkMap;
   }

   static List getDirtyChunks(PlayerChunkMap map) {
      return map.dirtyChunks;
   }
}
