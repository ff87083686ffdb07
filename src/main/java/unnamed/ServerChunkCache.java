/*
 * Keeps a server world's chunks in memory, keyed by packed chunk coordinates, and decides when
 * each chunk is read, generated, saved and dropped. A request first checks the loaded map, then
 * asks the chunk loader for stored data, then the generator, and falls back to a shared empty
 * chunk. Loaded chunks are also kept in a list so they can be walked for saving and border checks.
 * Keys queued for unloading are drained a bounded number at a time by tick, which saves each chunk
 * before removing it, and any new request for a queued key takes it off the queue.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class ServerChunkCache implements ChunkSource {
   /**
    * Packed keys of chunks waiting to be unloaded; a set, so queuing the same chunk twice has no
    * extra effect.
    */
   private Set pendingUnloads = new HashSet();
   private Chunk emptyChunk;
   private ChunkSource generator;
   private ChunkLoader chunkLoader;
   public boolean keepLoaded = true;
   private LongHashMap loadedChunks = new LongHashMap();
   private List chunkList = new ArrayList();
   private ServerWorld world;

   public ServerChunkCache(ServerWorld world, ChunkLoader chunkLoader, ChunkSource generator) {
      // A single empty chunk shared by every position that neither the loader nor the generator
      // can supply.
      this.emptyChunk = new EmptyChunk(world, 0, 0);
      this.world = world;
      this.chunkLoader = chunkLoader;
      this.generator = generator;
   }

   @Override
   public boolean chunkExists(int chunkX, int chunkZ) {
      return this.loadedChunks.containsKey(ChunkPos.pack(chunkX, chunkZ));
   }

   public void markIfOutsideBorder(int chunkX, int chunkZ) {
      if (this.world.dimension.isSurfaceWorld()) {
         Vec32 spawn = this.world.getSpawnPoint();
         // Measures from the chunk's centre block to spawn; for chunk (10, 0) with spawn at x 0,
         // dx = 160 + 8 - 0 = 168, beyond 128, so it is queued, while chunk 7 gives 120 and stays.
         int dx = (chunkX << 4) + 8 - (int)spawn.x;
         int dz = (chunkZ << 4) + 8 - (int)spawn.z;
         int radius = 128;
         // chunks close to the spawn point are never queued for unloading
         if (dx < -radius || dx > radius || dz < -radius || dz > radius) {
            this.pendingUnloads.add(ChunkPos.pack(chunkX, chunkZ));
         }
      } else {
         this.pendingUnloads.add(ChunkPos.pack(chunkX, chunkZ));
      }

   }

   public void markAllOutsideBorder() {
      Iterator iterator = this.chunkList.iterator();

      while(iterator.hasNext()) {
         Chunk chunk = (Chunk)iterator.next();
         this.markIfOutsideBorder(chunk.x, chunk.z);
      }

   }

   @Override
   public Chunk getChunk(int chunkX, int chunkZ) {
      long key = ChunkPos.pack(chunkX, chunkZ);
      // Requesting a chunk cancels any pending unload, so a chunk queued earlier is kept if it is
      // used again.
      this.pendingUnloads.remove(key);
      Chunk chunk = (Chunk)this.loadedChunks.get(key);
      if (chunk == null) {
         chunk = this.loadFromLoader(chunkX, chunkZ);
         if (chunk == null) {
            if (this.generator == null) {
               chunk = this.emptyChunk;
            } else {
               chunk = this.generator.getOrLoadChunk(chunkX, chunkZ);
            }
         }

         // Whatever was found, even the shared empty chunk, is cached and listed, so later calls
         // take the fast path.
         this.loadedChunks.put(key, chunk);
         this.chunkList.add(chunk);
         if (chunk != null) {
            chunk.onChunkLoad();
         }

         chunk.load(this, this, chunkX, chunkZ);
      }

      return chunk;
   }

   @Override
   public Chunk getOrLoadChunk(int chunkX, int chunkZ) {
      Chunk chunk = (Chunk)this.loadedChunks.get(ChunkPos.pack(chunkX, chunkZ));
      // When the world disallows spawning and keepLoaded is false, a missing chunk yields the
      // empty chunk without loading or caching anything.
      return chunk == null ? (!this.world.allowSpawn && !this.keepLoaded ? this.emptyChunk : this.getChunk(chunkX, chunkZ)) : chunk;
   }

   private Chunk loadFromLoader(int chunkX, int chunkZ) {
      if (this.chunkLoader == null) {
         return null;
      } else {
         try {
            Chunk chunk = this.chunkLoader.loadChunk(this.world, chunkX, chunkZ);
            if (chunk != null) {
               // Stamping the load time marks freshly read data as just saved.
               chunk.lastSaveTime = this.world.getTotalWorldTime();
            }

            return chunk;
         } catch (Exception e) {
            // A failed read is reported and treated like a missing chunk, so getChunk goes on to
            // the generator.
            e.printStackTrace();
            return null;
         }
      }
   }

   private void saveEntities(Chunk chunk) {
      if (this.chunkLoader != null) {
         try {
            this.chunkLoader.saveEntities(this.world, chunk);
         } catch (Exception e) {
            e.printStackTrace();
         }

      }
   }

   /**
    * Only IOException and ChunkLoadException are caught here; any other exception from the loader
    * reaches the caller.
    */
   private void saveChunk(Chunk chunk) {
      if (this.chunkLoader != null) {
         try {
            chunk.lastSaveTime = this.world.getTotalWorldTime();
            this.chunkLoader.saveChunk(this.world, chunk);
         } catch (IOException e) {
            e.printStackTrace();
         } catch (ChunkLoadException e) {
            e.printStackTrace();
         }

      }
   }

   @Override
   public void populate(ChunkSource source, int chunkX, int chunkZ) {
      Chunk chunk = this.getOrLoadChunk(chunkX, chunkZ);
      if (!chunk.isTerrainPopulated) {
         // The flag is set before the generator runs, so a nested populate request for this chunk
         // returns at once; it stays set even when there is no generator.
         chunk.isTerrainPopulated = true;
         if (this.generator != null) {
            this.generator.populate(source, chunkX, chunkZ);
            chunk.populate();
         }
      }

   }

   @Override
   public boolean saveAll(boolean saveAll, ProgressListener progress) {
      int savedCount = 0;
      Iterator iterator = this.chunkList.iterator();

      while(iterator.hasNext()) {
         Chunk chunk = (Chunk)iterator.next();
         if (saveAll) {
            this.saveEntities(chunk);
         }

         // The chunk decides whether it needs saving; only chunks that pass are written and
         // cleared of their modified flag.
         if (chunk.save(saveAll)) {
            this.saveChunk(chunk);
            chunk.isModified = false;
            ++savedCount;
            // a partial save stops after 24 chunks
            if (savedCount == 24 && !saveAll) {
               return false;
            }
         }
      }

      if (saveAll) {
         if (this.chunkLoader == null) {
            return true;
         }

         // Extra loader data is written only on a full save.
         this.chunkLoader.saveExtraData();
      }

      return true;
   }

   @Override
   public boolean tick() {
      if (!this.world.savingDisabled) {
         // At most 100 queued chunks are unloaded per tick, each saved before its key leaves the
         // map and list.
         for(int i = 0; i < 100; ++i) {
            if (!this.pendingUnloads.isEmpty()) {
               Long key = (Long)this.pendingUnloads.iterator().next();
               Chunk chunk = (Chunk)this.loadedChunks.get(key);
               chunk.unload();
               this.saveChunk(chunk);
               this.saveEntities(chunk);
               this.pendingUnloads.remove(key);
               this.loadedChunks.getValue(key);
               this.chunkList.remove(chunk);
            }
         }

         if (this.chunkLoader != null) {
            this.chunkLoader.flush();
         }
      }

      // The generator gets its own tick whether or not saving is disabled.
      return this.generator.tick();
   }

   @Override
   public boolean canSave() {
      return !this.world.savingDisabled;
   }

   @Override
   public String getDebugString() {
      return "ServerChunkCache: " + this.loadedChunks.size() + " Drop: " + this.pendingUnloads.size();
   }

   @Override
   public List getMobsToSpawn(CreatureType creatureType, int x, int y, int z) {
      return this.generator.getMobsToSpawn(creatureType, x, y, z);
   }

   @Override
   public BlockPos findNearestStructure(World world, String name, int x, int y, int z) {
      return this.generator.findNearestStructure(world, name, x, y, z);
   }

   @Override
   public int getLoadedChunkCount() {
      return this.loadedChunks.size();
   }
}
