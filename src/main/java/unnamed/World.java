/*
 * Keeps the state of one world dimension and answers block, light, entity and weather queries over
 * it. Block reads and writes first check the coordinates (x and z within ±30,000,000, y in 0..255)
 * and then go to the chunk that the subclass's createChunkProvider supplies. Each change is
 * reported to the registered WorldListener objects and, unless suppressed, to the six neighbouring
 * blocks. Light is recomputed by a breadth-first flood in updateLightForType that reuses
 * lightUpdateBuffer. updateEntities ticks global entities, drains queued removals, ticks loaded
 * entities and tile entities, and only then merges tile entities added during that tick. Weather
 * timers live in WorldInfo and are stepped by updateWeather; its interpolated rain and thunder
 * strengths feed the sky, fog and skylight calculations.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Random;
import java.util.Set;

/**
 * Abstract: the chunk source comes from createChunkProvider, and hooks such as
 * scheduleBlockUpdate, updateSleepingPlayers, onBlockEvent and doVoidFogParticles do nothing in
 * this class.
 */
public abstract class World implements BlockAccess
{

    public boolean skipLightUpdates;

    /**
     * A list of all Entities in all currently-loaded chunks.
     */
    public List loadedEntities;

    /**
     * Entities queued for removal from the loaded list on the next entity update.
     */
    protected List entitiesToRemove;

    /**
     * Tile entities that are ticked on each entity update.
     */
    public List tileEntities;
    /**
     * Tile entities added while the tile loop runs. They are merged into tileEntities and their
     * chunks at the end of updateEntities, and getTileEntity searches them when the chunk has none
     * at a position.
     */
    private List pendingTileEntities;
    /**
     * Filled by addTileEntityPending and removed from tileEntities in one batch after the tile
     * loop, never while it iterates.
     */
    private List tileEntitiesToRemove;

    /**
     * All the player entities in the world.
     */
    public List playerEntities;

    /**
     * Global entities, ticked before the regular ones.
     */
    public List entitiesToUpdate;
    /**
     * Packed 0xRRGGBB base colour read by getFogColor; both constructors set it to white,
     * 0xffffff.
     */
    private long fogColor;

    /**
     * How much light is subtracted from full daylight
     */
    public int skylightSubtracted;

    /**
     * Linear congruential generator seed used to pick random positions within a chunk, stepped with a multiplier
     * of 3 and updateLcgIncrement.
     */
    protected int updateSeed;

    /**
     * Increment of the linear congruential generator stepping updateSeed.
     */
    protected final int updateLcgIncrement;
    /**
     * Rain strength at the previous weather step; getRainStrength interpolates between it and
     * rainStrength by partialTicks.
     */
    protected float prevRainStrength;
    /**
     * Current rain strength, moved by 0.01 toward 1 or 0 on each weather step and clamped to 0..1.
     */
    protected float rainStrength;
    protected float prevThunderStrength;
    /**
     * Current thunder strength, stepped and clamped like rainStrength but following the thundering
     * flag.
     */
    protected float thunderStrength;

    /**
     * Counted down on every weather update while positive.
     */
    protected int lastLightningBolt;
    /**
     * While positive, getSkyColor blends the sky toward a pale blue-white flash; this class sets
     * it only in the constructors.
     */
    public int lightningFlashTicks;

    /**
     * When set, neighbouring blocks are not notified of block changes.
     */
    public boolean disableUpdates;
    public int tickCounter;
    /**
     * Shared generator for weather timers, ambient sound and light checks. getRandomSeededForChunk
     * reseeds this same instance, so its sequence changes for every other user.
     */
    public Random random;
    /**
     * Supplies the biome source, the sky flag, the brightness table and the celestial angle. Each
     * constructor assigns it before createChunkProvider runs.
     */
    public final WorldProvider dimension;

    /**
     * Listeners notified of block, sound, particle and entity changes.
     */
    protected List worldListeners;

    /**
     * Handles chunk operations and caching
     */
    protected Renderer chunkProvider;

    /**
     * Loads the world information and checks the session lock.
     */
    protected final SaveHandler saveHandler;

    /**
     * Contains the entire world information, saved separately from the region data.
     */
    protected WorldInfo worldInfo;
    public boolean allowSpawn;

    /**
     * A per-world storage for arbitrary objects by key.
     */
    public MapStorage mapStorage;
    public final VillageCollection worldFeatureTracker;
    protected final GolemSpawner eventHandler;
    public final Profiler profiler;
    /**
     * Reused result list for getCollidingBoundingBoxes and getBoundingBoxesInArea. Each call
     * clears it, so a caller must copy the returned list before calling either method again.
     */
    private ArrayList collisionBoxes;
    /**
     * True only while updateEntities iterates tileEntities. setTileEntity, addTileEntities and
     * removeTileEntity check it so that they leave the iterated list untouched.
     */
    private boolean tileEntitiesUpdating;
    /**
     * Both spawn flags start true and change only through setAllowedSpawnTypes.
     */
    protected boolean spawnHostiles;
    protected boolean spawnPeacefuls;

    /**
     * Chunks within range of a player, rebuilt on each player light check.
     */
    protected Set activeChunkSet;

    /**
     * Ticks until the next cave ambient sound may play.
     */
    private int ambientSoundTicks;

    /**
     * Queue of packed relative positions and light levels used while propagating light.
     */
    int[] lightUpdateBuffer;
    /**
     * Reused result list for getEntitiesWithinAABBExcluding, cleared at the start of every call,
     * so each call overwrites the list that an earlier call returned.
     */
    private List chunkEntityScratch;

    /**
     * When set, block changes always notify listeners and neighbouring blocks are not notified.
     */
    public boolean processingLightUpdates;

    /**
     * Prefers the biome stored in the chunk when the column is loaded, passing the local
     * coordinates x & 0xf and z & 0xf. Otherwise it asks the biome source directly. The y of 0
     * only has to pass isBlockLoaded's height check.
     */
    @Override
    public Biome getBiome(int x, int z) {
        if (isBlockLoaded(x, 0, z)) {
            ChunkSection chunk = getChunkFromBlockCoords(x, z);
            if (chunk != null) {
                return chunk.getBiome(x & 0xf, z & 0xf, dimension.skyRenderer);
            }
        }
        return dimension.skyRenderer.getBiome(x, z);
    }

    public BiomeSource getBiomeProvider() {
        return dimension.skyRenderer;
    }

    /**
     * Builds a fresh world from settings without reading saved info. provider.setWorld runs before
     * createChunkProvider. updateSkylightSubtracted and initWeather run last because both read
     * worldInfo: the first through the celestial angle, the second through the raining and
     * thundering flags.
     */
    public World(SaveHandler saveHandler, String worldName, WorldProvider provider, WorldSettings settings, Profiler profiler) {
        skipLightUpdates = false;
        loadedEntities = new ArrayList();
        entitiesToRemove = new ArrayList();
        tileEntities = new ArrayList();
        pendingTileEntities = new ArrayList();
        tileEntitiesToRemove = new ArrayList();
        playerEntities = new ArrayList();
        entitiesToUpdate = new ArrayList();
        fogColor = 0xffffffL;
        skylightSubtracted = 0;
        // Random starting state of the generator that picks ambient-sound positions.
        updateSeed = (new Random()).nextInt();
        updateLcgIncrement = 0x3c6ef35f;
        lightningFlashTicks = 0;
        disableUpdates = false;
        random = new Random();
        worldListeners = new ArrayList();
        worldFeatureTracker = new VillageCollection(this);
        eventHandler = new GolemSpawner(this);
        collisionBoxes = new ArrayList();
        spawnHostiles = true;
        spawnPeacefuls = true;
        activeChunkSet = new HashSet();
        // Initial delay of 0..11999 ticks before the first cave ambient sound may play.
        ambientSoundTicks = random.nextInt(12000);
        // 32768 entries bound how many cells one light update can queue.
        lightUpdateBuffer = new int[32768];
        chunkEntityScratch = new ArrayList();
        processingLightUpdates = false;
        this.saveHandler = saveHandler;
        this.profiler = profiler;
        worldInfo = new WorldInfo(settings, worldName);
        this.dimension = provider;
        mapStorage = new MapStorage(saveHandler);
        provider.setWorld(this);
        chunkProvider = createChunkProvider();
        updateSkylightSubtracted();
        initWeather();
    }

    /**
     * Builds a world from saved info when the save handler has any. The dimension comes from the
     * argument, else from the saved dimension type, else type 0. A missing save gets new WorldInfo
     * from settings, and a save not yet initialised runs initWorldInfo once.
     */
    public World(SaveHandler saveHandler, String worldName, WorldSettings settings, WorldProvider provider, Profiler profiler) {
        skipLightUpdates = false;
        loadedEntities = new ArrayList();
        entitiesToRemove = new ArrayList();
        tileEntities = new ArrayList();
        pendingTileEntities = new ArrayList();
        tileEntitiesToRemove = new ArrayList();
        playerEntities = new ArrayList();
        entitiesToUpdate = new ArrayList();
        fogColor = 0xffffffL;
        skylightSubtracted = 0;
        updateSeed = (new Random()).nextInt();
        updateLcgIncrement = 0x3c6ef35f;
        lightningFlashTicks = 0;
        disableUpdates = false;
        random = new Random();
        worldListeners = new ArrayList();
        worldFeatureTracker = new VillageCollection(this);
        eventHandler = new GolemSpawner(this);
        collisionBoxes = new ArrayList();
        spawnHostiles = true;
        spawnPeacefuls = true;
        activeChunkSet = new HashSet();
        ambientSoundTicks = random.nextInt(12000);
        lightUpdateBuffer = new int[32768];
        chunkEntityScratch = new ArrayList();
        processingLightUpdates = false;
        this.saveHandler = saveHandler;
        this.profiler = profiler;
        mapStorage = new MapStorage(saveHandler);
        worldInfo = saveHandler.loadWorldInfo();
        if (provider != null) {
            this.dimension = provider;
        } else if (worldInfo != null && worldInfo.getDimensionType() != 0) {
            this.dimension = WorldProvider.createProvider(worldInfo.getDimensionType());
        } else {
            this.dimension = WorldProvider.createProvider(0);
        }
        if (worldInfo == null) {
            worldInfo = new WorldInfo(settings, worldName);
        } else {
            // The name passed in always replaces the saved level name.
            worldInfo.setWorldName(worldName);
        }
        this.dimension.setWorld(this);
        chunkProvider = createChunkProvider();
        // initWorldInfo itself marks the info initialised, and the flag is set here too, so an
        // override that does not set it still leaves the info initialised.
        if (!worldInfo.isInitialized()) {
            initWorldInfo(settings);
            worldInfo.setInitialized(true);
        }
        updateSkylightSubtracted();
        initWeather();
    }

    /**
     * Called from both constructors after dimension and worldInfo are set, so an override can use
     * those. Fields that a subclass initialises are not yet set when it runs, because the subclass
     * constructor has not finished.
     */
    protected abstract Renderer createChunkProvider();

    /**
     * The base version only marks the info initialised.
     */
    protected void initWorldInfo(WorldSettings settings) {
        worldInfo.setInitialized(true);
    }

    public void setDefaultSpawn() {
        setSpawnPoint(8, 64, 8);
    }

    /**
     * Climbs from y 63 until the block above is air, then returns the block id at that y. If y 64
     * is already air, the loop body never runs and the id at 63 is returned. getBlockId reports
     * air at y 256 and above, so the climb stops at 255 at the latest.
     */
    public int getHeightValue(int x, int z) {
        int y;
        for (y = 63; !isAirBlock(x, y + 1, z); y++) {
        }
        return getBlockId(x, y, z);
    }

    /**
     * Positions outside ±30,000,000 horizontally or outside 0..255 vertically read as air (id 0)
     * without touching a chunk. Inside that range, x >> 4 and z >> 4 give the chunk and & 15 the
     * local column. For example, x = -1 gives chunk -1, local 15.
     */
    @Override
    public int getBlockId(int x, int y, int z) {
        if (x < -30000000 || z < -30000000 || x >= 30000000 || z >= 30000000) {
            return 0;
        }
        if (y < 0) {
            return 0;
        }
        if (y >= 256) {
            return 0;
        } else {
            return getChunkFromChunkCoords(x >> 4, z >> 4).getBlockId(x & 15, y, z & 15);
        }
    }

    /**
     * Same bounds as getBlockId; out-of-range positions report opacity 0.
     */
    public int getBlockLightOpacity(int x, int y, int z) {
        if (x < -30000000 || z < -30000000 || x >= 30000000 || z >= 30000000) {
            return 0;
        }
        if (y < 0) {
            return 0;
        }
        if (y >= 256) {
            return 0;
        } else {
            return getChunkFromChunkCoords(x >> 4, z >> 4).getBlockLightOpacity(x & 15, y, z & 15);
        }
    }

    @Override
    public boolean isAirBlock(int x, int y, int z) {
        return getBlockId(x, y, z) == 0;
    }

    /**
     * True only for a registered block whose isTileEntity answers true; air and unregistered ids
     * give false.
     */
    public boolean isBlockNormalCube(int x, int y, int z) {
        int blockId = getBlockId(x, y, z);
        return Block.blocksList[blockId] != null && Block.blocksList[blockId].isTileEntity();
    }

    /**
     * Only the height is range-checked here; horizontally, the test is whether the chunk provider
     * keeps the chunk that contains x, z.
     */
    public boolean isBlockLoaded(int x, int y, int z) {
        if (y < 0 || y >= 256) {
            return false;
        } else {
            return isChunkLoaded(x >> 4, z >> 4);
        }
    }

    /**
     * Checks the cube of side 2·radius + 1 around the point; updateLightForType calls it with
     * radius 17.
     */
    public boolean isAreaLoadedRadius(int x, int y, int z, int radius) {
        return isAreaLoaded(x - radius, y - radius, z - radius, x + radius, y + radius, z + radius);
    }

    /**
     * Converts block bounds to chunk bounds and requires every chunk in the inclusive rectangle to
     * be loaded. Vertically, the range only has to overlap 0..255: y2 below 0 or y1 at 256 or more
     * gives false. For example, x 10..40 covers chunks 0..2.
     */
    public boolean isAreaLoaded(int x1, int y1, int z1, int x2, int y2, int z2) {
        if (y2 >= 0 && y1 < 256) {
            x1 >>= 4;
            z1 >>= 4;
            x2 >>= 4;
            z2 >>= 4;
            for (int i = x1; i <= x2; i++) {
                for (int j = z1; j <= z2; j++) {
                    if (!isChunkLoaded(i, j)) {
                        return false;
                    }
                }
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * A chunk counts as loaded when the chunk provider's shouldKeepChunk answers true for its
     * coordinates.
     */
    protected boolean isChunkLoaded(int chunkX, int chunkZ) {
        return chunkProvider.shouldKeepChunk(chunkX, chunkZ);
    }

    public ChunkSection getChunkFromBlockCoords(int x, int z) {
        return getChunkFromChunkCoords(x >> 4, z >> 4);
    }

    /**
     * Returns whatever the chunk provider gives. getBlockId and the setters use the result without
     * a null check, while getBiome, getTileEntity and setTileEntity check it.
     */
    public ChunkSection getChunkFromChunkCoords(int x, int z) {
        return chunkProvider.getChunk(x, z);
    }

    /**
     * Sets id and metadata and relights, with the listener notification enabled.
     */
    public boolean checkLightFor(int x, int y, int z, int id, int meta) {
        return checkLightAndUpdate(x, y, z, id, meta, true);
    }

    /**
     * Writes id and meta into the chunk and then relights the cell, whether or not the write
     * changed anything. Listeners receive onBlockUpdate only when update is set, the chunk
     * reported a change, and processingLightUpdates or the chunk's sendUpdates is on. Neighbour
     * notification is left to callers such as setBlock.
     */
    public boolean checkLightAndUpdate(int x, int y, int z, int id, int meta, boolean update) {
        if (x < -30000000 || z < -30000000 || x >= 30000000 || z >= 30000000) {
            return false;
        }
        if (y < 0) {
            return false;
        }
        if (y >= 256) {
            return false;
        }
        ChunkSection chunk = getChunkFromChunkCoords(x >> 4, z >> 4);
        boolean result = chunk.setBlockIdWithMetadata(x & 0xf, y, z & 0xf, id, meta);
        profiler.startSection("checkLight");
        updateLightingAt(x, y, z);
        profiler.endSection();
        if (update && result && (processingLightUpdates || chunk.sendUpdates)) {
            markBlockForUpdate(x, y, z);
        }
        return result;
    }

    /**
     * Same as checkLightAndUpdate with update set, except that it calls the chunk's id-only
     * setter.
     */
    public boolean checkLightNoUpdate(int x, int y, int z, int id) {
        if (x < -30000000 || z < -30000000 || x >= 30000000 || z >= 30000000) {
            return false;
        }
        if (y < 0) {
            return false;
        }
        if (y >= 256) {
            return false;
        }
        ChunkSection chunk = getChunkFromChunkCoords(x >> 4, z >> 4);
        boolean result = chunk.setBlockId(x & 0xf, y, z & 0xf, id);
        profiler.startSection("checkLight");
        updateLightingAt(x, y, z);
        profiler.endSection();
        if (result && (processingLightUpdates || chunk.sendUpdates)) {
            markBlockForUpdate(x, y, z);
        }
        return result;
    }

    /**
     * Id 0 maps to air. Any other id is looked up in Block.blocksList and must have a registered
     * block, since its material is read directly.
     */
    @Override
    public Material getBlockMaterial(int x, int y, int z) {
        int blockId = getBlockId(x, y, z);
        return blockId == 0 ? Material.air : Block.blocksList[blockId].material;
    }

    /**
     * Out-of-range positions read as metadata 0.
     */
    @Override
    public int getBlockMetadata(int x, int y, int z) {
        if (x < -30000000 || z < -30000000 || x >= 30000000 || z >= 30000000) {
            return 0;
        }
        if (y < 0) {
            return 0;
        }
        if (y >= 256) {
            return 0;
        } else {
            return getChunkFromChunkCoords(x >> 4, z >> 4).getBlockMetadataInternal(x & 0xf, y, z & 0xf);
        }
    }

    /**
     * Neighbours are told only when the metadata actually changed, and they receive the block's
     * current id.
     */
    public void setBlockMetadataWithNotify(int x, int y, int z, int meta) {
        if (setBlockMetadata(x, y, z, meta)) {
            int blockId = getBlockId(x, y, z);
            notifyBlockChange(x, y, z, blockId);
        }
    }

    public boolean setBlockMetadata(int x, int y, int z, int meta) {
        if (x < -30000000 || z < -30000000 || x >= 30000000 || z >= 30000000) {
            return false;
        }
        if (y < 0) {
            return false;
        }
        if (y >= 256) {
            return false;
        }
        ChunkSection chunk = getChunkFromChunkCoords(x >> 4, z >> 4);
        int localX = x & 0xf;
        int localZ = z & 0xf;
        boolean changed = chunk.setBlockMetadata(localX, y, localZ, meta);
        // With processingLightUpdates off, a metadata change reaches listeners only if the chunk
        // has sendUpdates and the id is flagged in Block.canBlockGrass; the id is masked to 12
        // bits for that lookup.
        if (changed && (processingLightUpdates || chunk.sendUpdates && Block.canBlockGrass[chunk.getBlockId(localX, y, localZ) & 0xfff])) {
            markBlockForUpdate(x, y, z);
        }
        return changed;
    }

    /**
     * Sets the id and relights, and on a reported change notifies the six neighbours with the new
     * id. Returns false, notifying nothing, when the position is out of range or the chunk reports
     * no change.
     */
    public boolean setBlockAndNotify(int x, int y, int z, int id) {
        if (checkLightNoUpdate(x, y, z, id)) {
            notifyBlockChange(x, y, z, id);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Same as setBlockAndNotify, but writes metadata as well.
     */
    public boolean setBlock(int x, int y, int z, int id, int meta) {
        if (checkLightFor(x, y, z, id, meta)) {
            notifyBlockChange(x, y, z, id);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Calls every listener in registration order.
     */
    public void markBlockForUpdate(int x, int y, int z) {
        for (int i = 0; i < worldListeners.size(); i++) {
            ((WorldListener)worldListeners.get(i)).onBlockUpdate(x, y, z);
        }
    }

    /**
     * Block changes are passed straight to the six neighbours; listeners are not told here.
     */
    public void notifyBlockChange(int x, int y, int z, int id) {
        notifyNeighborsOfBlockChange(x, y, z, id);
    }

    /**
     * Swaps the bounds if the higher one comes first. It then relights sky light for every y in
     * the range when the dimension has sky, and reports the column range to listeners. For
     * example, y1 70 and y2 64 become 64..70, giving seven sky updates.
     */
    public void markBlocksDirty(int x, int z, int y1, int y2) {
        if (y1 > y2) {
            int temp = y2;
            y2 = y1;
            y1 = temp;
        }

        if (!dimension.hasNoSky) {
            for (int i = y1; i <= y2; i++) {
                updateLightForType(EnumSkyBlock.Sky, x, i, z);
            }
        }

        markBlockRangeForUpdate(x, y1, z, x, y2, z);
    }

    /**
     * Reports a one-block range through playAuxEffect, with both corners at the same position.
     */
    public void markBlockRangeForRenderUpdate(int x, int y, int z) {
        for (int i = 0; i < worldListeners.size(); i++) {
            ((WorldListener) worldListeners.get(i)).playAuxEffect(x, y, z, x, y, z);
        }
    }

    public void markBlockRangeForUpdate(int x1, int y1, int z1, int x2, int y2, int z2) {
        for (int i = 0; i < worldListeners.size(); i++) {
            ((WorldListener) worldListeners.get(i)).playAuxEffect(x1, y1, z1, x2, y2, z2);
        }
    }

    /**
     * Order is −x, +x, −y, +y, −z, +z. A neighbour's reaction can change blocks before the later
     * neighbours are told.
     */
    public void notifyNeighborsOfBlockChange(int x, int y, int z, int id) {
        notifyNeighbor(x - 1, y, z, id);
        notifyNeighbor(x + 1, y, z, id);
        notifyNeighbor(x, y - 1, z, id);
        notifyNeighbor(x, y + 1, z, id);
        notifyNeighbor(x, y, z - 1, id);
        notifyNeighbor(x, y, z + 1, id);
    }

    private void notifyNeighbor(int x, int y, int z, int id) {
        // Either flag silences neighbour callbacks entirely. Air and unregistered ids have no
        // block and are skipped.
        if (disableUpdates || processingLightUpdates) {
            return;
        }
        Block block = Block.blocksList[getBlockId(x, y, z)];
        if (block != null) {
            block.onNeighborBlockChange(this, x, y, z, id);
        }
    }

    /**
     * No bounds check; the chunk at x >> 4, z >> 4 answers for the local column.
     */
    public boolean canSeeSky(int x, int y, int z) {
        return getChunkFromChunkCoords(x >> 4, z >> 4).canSeeSky(x & 0xf, y, z & 0xf);
    }

    /**
     * Asks the chunk for light with nothing subtracted for sky. y below 0 gives 0, and y above 255
     * is clamped to 255 instead of refused.
     */
    public int getBlockLightValue(int x, int y, int z) {
        if (y < 0) {
            return 0;
        }
        if (y >= 256) {
            y = 255;
        }
        return getChunkFromChunkCoords(x >> 4, z >> 4).getBlockLightValue(x & 0xf, y, z & 0xf, 0);
    }

    public int getLightValue2(int x, int y, int z) {
        return getLightValueAt(x, y, z, true);
    }

    /**
     * Positions beyond the horizontal limit are fully lit at 15. With useNeighbors set, slabs,
     * farmland and stairs take the brightest of the cell above and the four side cells, each read
     * with useNeighbors cleared; the cell below is not consulted. Other blocks use the chunk value
     * with skylightSubtracted applied.
     */
    public int getLightValueAt(int x, int y, int z, boolean useNeighbors) {
        if (x < -30000000 || z < -30000000 || x >= 30000000 || z >= 30000000) {
            return 15;
        }
        if (useNeighbors) {
            int blockId = getBlockId(x, y, z);
            if (blockId == Block.stoneSlab.blockID || blockId == Block.woodSlab.blockID || blockId == Block.farmland.blockID || blockId == Block.stairsStone.blockID || blockId == Block.stairsWood.blockID) {
                int top = getLightValueAt(x, y + 1, z, false);
                int east = getLightValueAt(x + 1, y, z, false);
                int west = getLightValueAt(x - 1, y, z, false);
                int south = getLightValueAt(x, y, z + 1, false);
                int north = getLightValueAt(x, y, z - 1, false);
                if (east > top) {
                    top = east;
                }
                if (west > top) {
                    top = west;
                }
                if (south > top) {
                    top = south;
                }
                if (north > top) {
                    top = north;
                }
                return top;
            }
        }
        // y below 0 is dark, and y above 255 reads the top layer.
        if (y < 0) {
            return 0;
        }
        if (y >= 256) {
            y = 255;
        }
        return getChunkFromChunkCoords(x >> 4, z >> 4).getBlockLightValue(x & 0xf, y, z & 0xf, skylightSubtracted);
    }

    /**
     * Returns 0 for positions beyond the horizontal limit or in unloaded chunks; otherwise the
     * chunk's value for the local column.
     */
    public int getPrecipitationHeight(int x, int z) {
        if (x < -30000000 || z < -30000000 || x >= 30000000 || z >= 30000000) {
            return 0;
        }
        if (!isChunkLoaded(x >> 4, z >> 4)) {
            return 0;
        } else {
            ChunkSection chunk = getChunkFromChunkCoords(x >> 4, z >> 4);
            return chunk.getPrecipitationHeight(x & 0xf, z & 0xf);
        }
    }

    /**
     * Sky light is always 0 in a dimension without sky. y below 0 is clamped to 0, while y at 256
     * or more, positions beyond the limit and unloaded chunks all give the type's default value. A
     * block flagged in Block.isFullBlockArray takes the brightest of the cell above and the four
     * side cells, read through getLightFor; other blocks return the chunk's stored value.
     */
    public int getSavedLightValue(EnumSkyBlock type, int x, int y, int z) {
        if (dimension.hasNoSky && type == EnumSkyBlock.Sky) {
            return 0;
        }
        if (y < 0) {
            y = 0;
        }
        if (y >= 256) {
            return type.defaultLightValue;
        }
        if (x < -30000000 || z < -30000000 || x >= 30000000 || z >= 30000000) {
            return type.defaultLightValue;
        }
        int chunkX = x >> 4;
        int chunkZ = z >> 4;
        if (!isChunkLoaded(chunkX, chunkZ)) {
            return type.defaultLightValue;
        }
        if (Block.isFullBlockArray[getBlockId(x, y, z)]) {
            int top = getLightFor(type, x, y + 1, z);
            int east = getLightFor(type, x + 1, y, z);
            int west = getLightFor(type, x - 1, y, z);
            int south = getLightFor(type, x, y, z + 1);
            int north = getLightFor(type, x, y, z - 1);
            if (east > top) {
                top = east;
            }
            if (west > top) {
                top = west;
            }
            if (south > top) {
                top = south;
            }
            if (north > top) {
                top = north;
            }
            return top;
        } else {
            ChunkSection chunk = getChunkFromChunkCoords(chunkX, chunkZ);
            return chunk.getLightValueInternal(type, x & 0xf, y, z & 0xf);
        }
    }

    /**
     * Returns stored light without getSavedLightValue's neighbour rule. y is clamped into 0..255
     * at both ends, so y −5 reads layer 0. Out-of-range x or z and unloaded chunks give the type's
     * default value. The lighting flood reads every neighbour through this method.
     */
    public int getLightFor(EnumSkyBlock type, int x, int y, int z) {
        if (y < 0) {
            y = 0;
        }
        if (y >= 256) {
            y = 255;
        }
        if (x < -30000000 || z < -30000000 || x >= 30000000 || z >= 30000000) {
            return type.defaultLightValue;
        }
        int chunkX = x >> 4;
        int chunkZ = z >> 4;
        if (!isChunkLoaded(chunkX, chunkZ)) {
            return type.defaultLightValue;
        } else {
            ChunkSection chunk = getChunkFromChunkCoords(chunkX, chunkZ);
            return chunk.getLightValueInternal(type, x & 0xf, y, z & 0xf);
        }
    }

    /**
     * Ignores out-of-range positions and unloaded chunks. Otherwise it stores the value and tells
     * each listener that the cell needs a render update.
     */
    public void setLightFor(EnumSkyBlock type, int x, int y, int z, int value) {
        if (x < -30000000 || z < -30000000 || x >= 30000000 || z >= 30000000) {
            return;
        }
        if (y < 0) {
            return;
        }
        if (y >= 256) {
            return;
        }
        if (isChunkLoaded(x >> 4, z >> 4)) {
            ChunkSection chunk = getChunkFromChunkCoords(x >> 4, z >> 4);
            chunk.setLightValue(type, x & 0xf, y, z & 0xf, value);
            for (int i = 0; i < worldListeners.size(); i++)  {
                ((WorldListener)worldListeners.get(i)).onRenderUpdate(x, y, z);
            }
        }
    }

    public void markBlockForRenderUpdate(int x, int y, int z) {
        for (int i = 0; i < worldListeners.size(); i++) {
            ((WorldListener) worldListeners.get(i)).onRenderUpdate(x, y, z);
        }
    }

    /**
     * Packs sky light into bits 20 and up, and block light, raised to at least minLight, into bits
     * 4 and up. For example, sky 15, block 3 and minLight 5 give 15 << 20 | 5 << 4 = 15728720.
     */
    @Override
    public int getLightBrightnessForSkylight(int x, int y, int z, int minLight) {
        int skyLight = getSavedLightValue(EnumSkyBlock.Sky, x, y, z);
        int blockLight = getSavedLightValue(EnumSkyBlock.Block, x, y, z);
        if (blockLight < minLight) {
            blockLight = minLight;
        }
        return skyLight << 20 | blockLight << 4;
    }

    /**
     * Raises the light from getLightValue2 to at least minLight and maps it through the
     * dimension's brightness table, indexed by light level.
     */
    @Override
    public float getLightBrightness(int x, int y, int z, int minLight) {
        int lightValue = getLightValue2(x, y, z);
        if (lightValue < minLight)  {
            lightValue = minLight;
        }
        return dimension.lightBrightnessTable[lightValue];
    }

    @Override
    public float getLightBrightnessFloat(int x, int y, int z) {
        return dimension.lightBrightnessTable[getLightValue2(x, y, z)];
    }

    /**
     * Counts as daylight while fewer than 4 levels are subtracted from sky light.
     */
    public boolean isDaylight() {
        return skylightSubtracted < 4;
    }

    public MovingObjectPosition rayTraceBlocks(Vec32 from, Vec32 to) {
        return rayTraceBlocks(from, to, false, false);
    }

    public MovingObjectPosition rayTraceBlocks(Vec32 from, Vec32 to, boolean stopOnLiquid) {
        return rayTraceBlocks(from, to, stopOnLiquid, false);
    }

    /**
     * Walks the grid cells along the segment from `from` to `to`, crossing one cell face per step.
     * It returns the first hit reported by a block's collisionRayTrace, or null when the end cell
     * is reached, the step budget runs out or a start coordinate is NaN. `from` is moved along the
     * ray during the walk, so callers see it changed afterwards. stopOnLiquid is passed to
     * canRenderInPass.
     */
    public MovingObjectPosition rayTraceBlocks(Vec32 from, Vec32 to, boolean stopOnLiquid, boolean ignoreBlockWithoutBoundingBox) {
        if (Double.isNaN(from.x) || Double.isNaN(from.y) || Double.isNaN(from.z)) {
            return null;
        }
        if (Double.isNaN(to.x) || Double.isNaN(to.y) || Double.isNaN(to.z)) {
            return null;
        }
        int targetX = MathHelper.floor(to.x);
        int targetY = MathHelper.floor(to.y);
        int targetZ = MathHelper.floor(to.z);
        int x = MathHelper.floor(from.x);
        int y = MathHelper.floor(from.y);
        int z = MathHelper.floor(from.z);
        int blockID = getBlockId(x, y, z);
        int blockMeta = getBlockMetadata(x, y, z);
        Block block = Block.blocksList[blockID];
        // Zeroing the id makes a start block without a collision box count as empty in the test
        // below.
        if (ignoreBlockWithoutBoundingBox && block != null && block.getCollisionBoundingBox(this, x, y, z) == null) {
            blockID = 0;
        }
        // The start cell is tested before any step, so a ray that begins inside a block can hit
        // that block.
        if (blockID > 0 && block.canRenderInPass(blockMeta, stopOnLiquid)) {
            MovingObjectPosition hit = block.collisionRayTrace(this, x, y, z, from, to);
            if (hit != null) {
                return hit;
            }
        }
        // blockID is reused as the step counter: it tests 200 down to 0, giving 201 steps.
        blockID = 200;
        while (blockID-- >= 0) {
            if (Double.isNaN(from.x) || Double.isNaN(from.y) || Double.isNaN(from.z)) {
                return null;
            }
            if (x == targetX && y == targetY && z == targetZ) {
                return null;
            }
            boolean xChanged = true;
            boolean yChanged = true;
            boolean zChanged = true;
            double targetXD = 999D;
            double targetYD = 999D;
            double targetZD = 999D;
            // The next boundary on each axis is the face of the current cell toward the target: x
            // + 1 when moving up, x itself when moving down.
            if (targetX > x) {
                targetXD = ((double)x + 1.0D);
            } else if (targetX < x) {
                targetXD = ((double)x + 0.0D);
            } else {
                xChanged = false;
            }
            if (targetY > y) {
                targetYD = ((double)y + 1.0D);
            } else if (targetY < y) {
                targetYD = ((double)y + 0.0D);
            } else {
                yChanged = false;
            }
            if (targetZ > z) {
                targetZD = ((double)z + 1.0D);
            } else if (targetZ < z) {
                targetZD = ((double)z + 0.0D);
            } else {
                zChanged = false;
            }
            // A parameter of 999 marks an axis that needs no crossing, so that axis loses the
            // comparison below against real crossing fractions, which are far smaller.
            double tX = 999D;
            double tY = 999D;
            double tZ = 999D;
            // The deltas are recomputed from the moved start on each step, so each t is a fraction
            // of the remaining segment.
            double deltaX = to.x - from.x;
            double deltaY = to.y - from.y;
            double deltaZ = to.z - from.z;
            if (xChanged) {
                tX = (targetXD - from.x) / deltaX;
            }
            if (yChanged) {
                tY = (targetYD - from.y) / deltaY;
            }
            if (zChanged) {
                tZ = (targetZD - from.z) / deltaZ;
            }
            // facing records which face was crossed: 4 or 5 for +x or −x motion, 0 or 1 for +y or
            // −y, 2 or 3 for +z or −z. On equal parameters the later axis wins.
            byte facing = 0;
            if (tX < tY && tX < tZ) {
                if (targetX > x) {
                    facing = 4;
                } else {
                    facing = 5;
                }
                from.x = targetXD;
                from.y += deltaY * tX;
                from.z += deltaZ * tX;
            } else if (tY < tZ) {
                if (targetY > y) {
                    facing = 0;
                } else {
                    facing = 1;
                }
                from.x += deltaX * tY;
                from.y = targetYD;
                from.z += deltaZ * tY;
            } else {
                if (targetZ > z) {
                    facing = 2;
                } else {
                    facing = 3;
                }
                from.x += deltaX * tZ;
                from.y += deltaY * tZ;
                from.z = targetZD;
            }
            // Each coordinate is floored. When moving in the negative direction, the crossing
            // point lies exactly on the lower face of the cell being left, so the index is
            // decremented to enter the next cell. For example, leaving cell 10 toward smaller x
            // puts from.x at 10.0, the floor gives 10, and the decrement gives cell 9.
            Vec32 updated = Vec32.create().set(from.x, from.y, from.z);
            x = (int) (updated.x = MathHelper.floor(from.x));
            if (facing == 5) {
                x--;
                updated.x++;
            }
            y = (int) (updated.y = MathHelper.floor(from.y));
            if (facing == 1) {
                y--;
                updated.y++;
            }
            z = (int) (updated.z = MathHelper.floor(from.z));
            if (facing == 3) {
                z--;
                updated.z++;
            }
            int id = getBlockId(x, y, z);
            int meta = getBlockMetadata(x, y, z);
            Block block2 = Block.blocksList[id];
            // Skips only this cell; the walk continues from the moved point.
            if (ignoreBlockWithoutBoundingBox && block2 != null && block2.getCollisionBoundingBox(this, x, y, z) == null) {
                continue;
            }
            if (id > 0 && block2.canRenderInPass(meta, stopOnLiquid)) {
                MovingObjectPosition hit = block2.collisionRayTrace(this, x, y, z, from, to);
                if (hit != null) {
                    return hit;
                }
            }
        }
        return null;
    }

    /**
     * The sound is placed at the entity's feet by subtracting yOffset from posY. A null entity or
     * sound plays nothing.
     */
    public void playSoundAtEntity(Entity entity, String sound, float volume, float pitch) {
        if (entity == null || sound == null) {
            return;
        }
        for (int i = 0; i < worldListeners.size(); i++) {
            ((WorldListener)worldListeners.get(i)).playSoundNear(sound, entity.posX, entity.posY - (double)entity.yOffset, entity.posZ, volume, pitch);
        }

    }

    public void playSound(double x, double y, double z, String sound, float volume, float pitch) {
        if (sound == null) {
            return;
        }
        for (int i = 0; i < worldListeners.size(); i++) {
            ((WorldListener)worldListeners.get(i)).playSoundNear(sound, x, y, z, volume, pitch);
        }

    }

    public void playSoundNoop(double x, double y, double z, String sound, float volume, float pitch) {
    }

    /**
     * Forwards the named sound and block position to each listener's playRecordAt.
     */
    public void playAuxSFX(String sound, int x, int y, int z) {
        for (int i = 0; i < worldListeners.size(); i++) {
            ((WorldListener)worldListeners.get(i)).playRecordAt(sound, x, y, z);
        }

    }

    /**
     * Forwards the particle name, position and velocity to each listener's playSound method.
     */
    public void spawnParticle(String particle, double x, double y, double z, double velX, double velY, double velZ) {
        for (int i = 0; i < worldListeners.size(); i++) {
            ((WorldListener)worldListeners.get(i)).playSound(particle, x, y, z, velX, velY, velZ);
        }

    }

    /**
     * Adds the entity to the global list that updateEntities ticks first. No chunk or listener is
     * told, and the method always reports success.
     */
    public boolean addWeatherEffect(Entity entity) {
        entitiesToUpdate.add(entity);
        return true;
    }

    /**
     * Files the entity in the chunk at floor(pos / 16) and in loadedEntities, then tells
     * listeners; for example, posX −0.5 gives chunk −1. Players are accepted even when their chunk
     * is not loaded, and are added to playerEntities before updateSleepingPlayers runs. Any other
     * entity in an unloaded chunk is refused with false.
     */
    public boolean spawnEntity(Entity entity) {
        int chunkX = MathHelper.floor(entity.posX / 16D);
        int chunkZ = MathHelper.floor(entity.posZ / 16D);
        boolean forced = false;
        if (entity instanceof EntityPlayer) {
            forced = true;
        }
        if (!forced && !isChunkLoaded(chunkX, chunkZ)) {
            return false;
        }
        if (entity instanceof EntityPlayer) {
            EntityPlayer entityplayer = (EntityPlayer)entity;
            playerEntities.add(entityplayer);
            updateSleepingPlayers();
        }
        getChunkFromChunkCoords(chunkX, chunkZ).addEntity(entity);
        loadedEntities.add(entity);
        onEntityAdded(entity);
        return true;
    }

    protected void onEntityAdded(Entity entity) {
        for (int i = 0; i < worldListeners.size(); i++) {
            ((WorldListener)worldListeners.get(i)).onEntityAdded(entity);
        }

    }

    protected void onEntityRemoved(Entity entity) {
        for (int i = 0; i < worldListeners.size(); i++) {
            ((WorldListener)worldListeners.get(i)).onEntityRemoved(entity);
        }

    }

    /**
     * Breaks riding links in both directions and marks the entity dead, but leaves it in
     * loadedEntities and its chunk. The regular loop of updateEntities removes dead entities on
     * its next pass. Players leave playerEntities immediately.
     */
    public void removeEntityFromWorld(Entity entity) {
        if (entity.riddenByEntity != null) {
            entity.riddenByEntity.mountEntity((Entity) null);
        }
        if (entity.ridingEntity != null) {
            entity.mountEntity((Entity) null);
        }
        entity.setDead();
        if (entity instanceof EntityPlayer) {
            playerEntities.remove(entity);
            updateSleepingPlayers();
        }
    }

    /**
     * Removes the entity immediately. It marks the entity dead, drops a player from
     * playerEntities, takes the entity out of its recorded chunk when that chunk is loaded,
     * removes it from loadedEntities and notifies listeners. Unlike removeEntityFromWorld, it does
     * not break riding links.
     */
    public void removeEntity(Entity entity) {
        entity.setDead();
        if (entity instanceof EntityPlayer) {
            playerEntities.remove(entity);
            updateSleepingPlayers();
        }
        int chunkX = entity.chunkCoordX;
        int chunkZ = entity.chunkCoordZ;
        if (entity.addedToChunk && isChunkLoaded(chunkX, chunkZ)) {
            getChunkFromChunkCoords(chunkX, chunkZ).removeEntity(entity);
        }
        loadedEntities.remove(entity);
        onEntityRemoved(entity);
    }

    public void addWorldListener(WorldListener listener) {
        worldListeners.add(listener);
    }

    public void removeWorldListener(WorldListener listener) {
        worldListeners.remove(listener);
    }

    /**
     * Collects block collision boxes from the cells the box touches, starting one layer below
     * minY, then adds entity boxes found within 0.25 of the box. Columns whose chunk is not loaded
     * are skipped; the check uses y 64. The returned list is the shared collisionBoxes field.
     */
    public List getCollidingBoundingBoxes(Entity entity, AxisAlignedBB box) {
        collisionBoxes.clear();
        int minX = MathHelper.floor(box.minX);
        // floor(max + 1) as an exclusive bound includes the cell that contains max: a box spanning
        // 0.2..0.8 visits cell 0 only, while one reaching 1.0 also visits cell 1.
        int maxX = MathHelper.floor(box.maxX + 1.0D);
        int minY = MathHelper.floor(box.minY);
        int maxY = MathHelper.floor(box.maxY + 1.0D);
        int minZ = MathHelper.floor(box.minZ);
        int maxZ = MathHelper.floor(box.maxZ + 1.0D);
        for (int x = minX; x < maxX; x++) {
            for (int z = minZ; z < maxZ; z++) {
                if (!isBlockLoaded(x, 64, z)) {
                    continue;
                }
                for (int y = minY - 1; y < maxY; y++) {
                    Block block = Block.blocksList[getBlockId(x, y, z)];
                    if (block != null) {
                        block.addCollisionBoxesToList(this, x, y, z, box, collisionBoxes, entity);
                    }
                }
            }
        }
        double expansion = 0.25D;
        List entities = getEntitiesWithinAABBExcluding(entity, box.expand(expansion, expansion, expansion));
        for (int i = 0; i < entities.size(); i++) {
            Entity check = (Entity)entities.get(i);
            AxisAlignedBB aabb = check.getCollisionBoundingBox();
            // Both the other entity's own collision box and the box this entity gets against it
            // are added, each only when it intersects the query box.
            if (aabb != null && aabb.intersects(box)) {
                collisionBoxes.add(aabb);
            }
            aabb = entity.getCollisionBox(check);
            if (aabb != null && aabb.intersects(box)) {
                collisionBoxes.add(aabb);
            }
        }

        return collisionBoxes;
    }

    /**
     * Runs the same block scan as getCollidingBoundingBoxes with no entity and no entity boxes,
     * and returns the shared collisionBoxes list.
     */
    public List getBoundingBoxesInArea(AxisAlignedBB aabb) {
        collisionBoxes.clear();
        int minX = MathHelper.floor(aabb.minX);
        int maxX = MathHelper.floor(aabb.maxX + 1.0D);
        int minY = MathHelper.floor(aabb.minY);
        int maxY = MathHelper.floor(aabb.maxY + 1.0D);
        int minZ = MathHelper.floor(aabb.minZ);
        int maxZ = MathHelper.floor(aabb.maxZ + 1.0D);
        for (int x = minX; x < maxX; x++) {
            for (int z = minZ; z < maxZ; z++) {
                if (!isBlockLoaded(x, 64, z)) {
                    continue;
                }
                for (int y = minY - 1; y < maxY; y++) {
                    Block block = Block.blocksList[getBlockId(x, y, z)];
                    if (block != null) {
                        block.addCollisionBoxesToList(this, x, y, z, aabb, collisionBoxes, (Entity) null);
                    }
                }

            }

        }

        return collisionBoxes;
    }

    /**
     * Maps the celestial angle to the 0..11 levels subtracted from sky light. The daylight factor
     * clamp(cos(angle·2π)·2 + 0.5, 0, 1) is scaled down by up to 5/16 each for rain and thunder.
     * For example, angle 0 gives factor 1 and result 0, and angle 0.5 gives factor 0 and result
     * 11. Full rain at angle 0 gives (int)(5/16 · 11) = 3.
     */
    public int calculateSkylightSubtracted(float partialTicks) {
        float celestialAngle = getCelestialAngle(partialTicks);
        float intensity = 1.0F - (MathHelper.cos(celestialAngle * 3.1415927F * 2.0F) * 2.0F + 0.5F);
        if (intensity < 0.0F) {
            intensity = 0.0F;
        }
        if (intensity > 1.0F) {
            intensity = 1.0F;
        }
        intensity = 1.0F - intensity;
        intensity = (float)((double)intensity * (1.0D - (double)(getRainStrength(partialTicks) * 5F) / 16D));
        intensity = (float)((double)intensity * (1.0D - (double)(getThunderStrength(partialTicks) * 5F) / 16D));
        intensity = 1.0F - intensity;
        return (int)(intensity * 11F);
    }

    /**
     * Uses the same daylight curve with offset 0.2 instead of 0.5, dims it for rain and thunder,
     * and maps it into 0.2..1.0, so the result never falls below 0.2.
     */
    public float getSunBrightness(float partialTicks) {
        float celestialAngle = getCelestialAngle(partialTicks);
        float intensity = 1.0F - (MathHelper.cos(celestialAngle * 3.1415927F * 2.0F) * 2.0F + 0.2F);
        if (intensity < 0.0F) {
            intensity = 0.0F;
        }
        if (intensity > 1.0F) {
            intensity = 1.0F;
        }
        intensity = 1.0F - intensity;
        intensity = (float)((double)intensity * (1.0D - (double)(getRainStrength(partialTicks) * 5F) / 16D));
        intensity = (float)((double)intensity * (1.0D - (double)(getThunderStrength(partialTicks) * 5F) / 16D));
        return intensity * 0.8F + 0.2F;
    }

    /**
     * Takes the biome's sky colour at the entity's column, splits 0xRRGGBB into 0..1 channels and
     * scales them by the daylight factor. It then pulls the colour toward a darkened luminance
     * grey (weights 0.3, 0.59, 0.11) by up to 75% for rain and again for thunder. Finally it mixes
     * toward (0.8, 0.8, 1.0) by up to 45% while a lightning flash is active.
     */
    public Vec32 getSkyColor(Entity entity, float partialTicks) {
        float celestialAngle = getCelestialAngle(partialTicks);
        float intensity = MathHelper.cos(celestialAngle * 3.1415927F * 2.0F) * 2.0F + 0.5F;
        if (intensity < 0.0F) {
            intensity = 0.0F;
        }
        if (intensity > 1.0F) {
            intensity = 1.0F;
        }
        int playerX = MathHelper.floor(entity.posX);
        int playerZ = MathHelper.floor(entity.posZ);
        Biome biome = getBiome(playerX, playerZ);
        int skyColor = biome.getSkyColorByTemp(biome.getTemperature());
        float red = (float)(skyColor >> 16 & 0xff) / 255F;
        float green = (float)(skyColor >> 8 & 0xff) / 255F;
        float blue = (float)(skyColor & 0xff) / 255F;
        red *= intensity;
        green *= intensity;
        blue *= intensity;
        float rainBrightness = getRainStrength(partialTicks);
        if (rainBrightness > 0.0F) {
            float gray = (red * 0.3F + green * 0.59F + blue * 0.11F) * 0.6F;
            float factor = 1.0F - rainBrightness * 0.75F;
            red = red * factor + gray * (1.0F - factor);
            green = green * factor + gray * (1.0F - factor);
            blue = blue * factor + gray * (1.0F - factor);
        }
        float thunderBrightness = getThunderStrength(partialTicks);
        if (thunderBrightness > 0.0F) {
            float gray = (red * 0.3F + green * 0.59F + blue * 0.11F) * 0.2F;
            float factor = 1.0F - thunderBrightness * 0.75F;
            red = red * factor + gray * (1.0F - factor);
            green = green * factor + gray * (1.0F - factor);
            blue = blue * factor + gray * (1.0F - factor);
        }
        if (lightningFlashTicks > 0) {
            // With more than one flash tick left, the weight stays at 0.45; it fades with
            // partialTicks only during the last tick.
            float flash = (float)lightningFlashTicks - partialTicks;
            if (flash > 1.0F) {
                flash = 1.0F;
            }
            flash *= 0.45F;
            red = red * (1.0F - flash) + 0.8F * flash;
            green = green * (1.0F - flash) + 0.8F * flash;
            blue = blue * (1.0F - flash) + 1.0F * flash;
        }
        return Vec32.create().set(red, green, blue);
    }

    /**
     * Callers multiply this value by 2π, so it is a fraction of a full turn taken from the
     * dimension.
     */
    public float getCelestialAngle(float partialTicks) {
        return dimension.getCelestialAngle(worldInfo.getTotalWorldTime(), partialTicks);
    }

    public int getMoonPhase(float partialTicks) {
        return dimension.getMoonPhase(worldInfo.getTotalWorldTime(), partialTicks);
    }

    public float getCelestialAngleRadians(float partialTicks) {
        float celestialAngle = getCelestialAngle(partialTicks);
        return celestialAngle * 3.1415927F * 2.0F;
    }

    /**
     * Starts from the fixed fogColor field, not the biome. It greys the colour by up to 95% for
     * rain, scales red and green into 0.1..1.0 and blue into 0.15..1.0 by daylight, then greys it
     * again for thunder. Rain is applied before the daylight scaling and thunder after it, so the
     * two greys act on different brightnesses.
     */
    public Vec32 getFogColor(float partialTicks) {
        float celestialAngle = getCelestialAngle(partialTicks);
        float intensity = MathHelper.cos(celestialAngle * 3.1415927F * 2.0F) * 2.0F + 0.5F;
        if (intensity < 0.0F) {
            intensity = 0.0F;
        }
        if (intensity > 1.0F) {
            intensity = 1.0F;
        }
        float red = (float)(fogColor >> 16 & 0xffL) / 255F;
        float green = (float)(fogColor >> 8 & 0xffL) / 255F;
        float blue = (float)(fogColor & 0xffL) / 255F;
        float rainBrightness = getRainStrength(partialTicks);
        if (rainBrightness > 0.0F) {
            float gray = (red * 0.3F + green * 0.59F + blue * 0.11F) * 0.6F;
            float factor = 1.0F - rainBrightness * 0.95F;
            red = red * factor + gray * (1.0F - factor);
            green = green * factor + gray * (1.0F - factor);
            blue = blue * factor + gray * (1.0F - factor);
        }
        red *= intensity * 0.9F + 0.1F;
        green *= intensity * 0.9F + 0.1F;
        blue *= intensity * 0.85F + 0.15F;
        float thunderBrightness = getThunderStrength(partialTicks);
        if (thunderBrightness > 0.0F) {
            float gray = (red * 0.3F + green * 0.59F + blue * 0.11F) * 0.2F;
            float factor = 1.0F - thunderBrightness * 0.95F;
            red = red * factor + gray * (1.0F - factor);
            green = green * factor + gray * (1.0F - factor);
            blue = blue * factor + gray * (1.0F - factor);
        }
        return Vec32.create().set(red, green, blue);
    }

    /**
     * Asks the dimension for its colour at the current celestial angle.
     */
    public Vec32 getSkyColorBase(float partialTicks) {
        float celestialAngle = getCelestialAngle(partialTicks);
        return dimension.getFogColor(celestialAngle, partialTicks);
    }

    /**
     * Returns the chunk's height-map value for the column, with no bounds or loaded check.
     */
    public int getHeightAt(int x, int z) {
        ChunkSection chunk = getChunkFromBlockCoords(x, z);
        return chunk.getHeightValue(x & 0xf, z & 0xf);
    }

    /**
     * Scans down from the top of the chunk's highest filled 16-block segment. It returns one above
     * the first block whose material blocks movement, leaves excepted, or −1 if none is found.
     * Layer 0 itself is never examined.
     */
    public int getTopSolidBlockY(int x, int z) {
        ChunkSection chunk = getChunkFromBlockCoords(x, z);
        int y = chunk.getTopFilledSegment() + 15;
        x &= 0xf;
        z &= 0xf;
        while (y > 0) {
            int blockId = chunk.getBlockId(x, y, z);
            if (blockId != 0 && Block.blocksList[blockId].material.blocksMovement() && Block.blocksList[blockId].material != Material.leaves) {
                return y + 1;
            }
            y--;
        }
        return -1;
    }

    /**
     * Squares the night factor (offset 0.25) and halves it, so star brightness peaks at 0.5. For
     * example, angle 0.5 clamps the factor to 1 and gives 0.5, while angle 0 gives 0.
     */
    public float getStarBrightness(float partialTicks) {
        float celestialAngle = getCelestialAngle(partialTicks);
        float intensity = 1.0F - (MathHelper.cos(celestialAngle * 3.1415927F * 2.0F) * 2.0F + 0.25F);
        if (intensity < 0.0F) {
            intensity = 0.0F;
        }
        if (intensity > 1.0F) {
            intensity = 1.0F;
        }
        return intensity * intensity * 0.5F;
    }

    public void onBlockEvent(int x, int y, int z, int blockId, int param) {
    }

    public void onBlockEventClient(int x, int y, int z, int blockId, int param) {
    }

    /**
     * Runs one entity tick in stages: global entities, queued removals, loaded entities, tile
     * entities, and finally tile entities added while the tile loop ran. Dead entities leave their
     * lists in the same pass that finds them.
     */
    public void updateEntities() {
        profiler.startSection("entities");
        profiler.startSection("global");
        for (int i = 0; i < entitiesToUpdate.size(); i++) {
            Entity entity = (Entity)entitiesToUpdate.get(i);
            entity.onUpdate();
            if (entity.dead) {
                // i-- keeps the index on the element that slid into the removed slot.
                entitiesToUpdate.remove(i--);
            }
        }

        profiler.endStartSection("remove");
        // Queued entities are removed from loadedEntities, then from their recorded chunk when it
        // is loaded, then announced to listeners, all before regular ticking starts.
        loadedEntities.removeAll(entitiesToRemove);
        for (int j = 0; j < entitiesToRemove.size(); j++) {
            Entity entity = (Entity)entitiesToRemove.get(j);
            int chunkX = entity.chunkCoordX;
            int chunkZ = entity.chunkCoordZ;
            if (entity.addedToChunk && isChunkLoaded(chunkX, chunkZ)) {
                getChunkFromChunkCoords(chunkX, chunkZ).removeEntity(entity);
            }
        }

        for (int k = 0; k < entitiesToRemove.size(); k++) {
            onEntityRemoved((Entity)entitiesToRemove.get(k));
        }

        entitiesToRemove.clear();
        profiler.endStartSection("regular");
        for (int l = 0; l < loadedEntities.size(); l++) {
            Entity entity = (Entity)loadedEntities.get(l);
            // A rider is ticked by its mount inside updateEntity, so it is skipped here while the
            // link holds in both directions. A one-sided link, or one whose mount is dead, is
            // broken, and the entity then ticks on its own.
            if (entity.ridingEntity != null) {
                if (!entity.ridingEntity.dead && entity.ridingEntity.riddenByEntity == entity) {
                    continue;
                }
                entity.ridingEntity.riddenByEntity = null;
                entity.ridingEntity = null;
            }
            profiler.startSection("tick");
            if (!entity.dead) {
                updateEntity(entity);
            }
            profiler.endSection();
            profiler.startSection("remove");
            if (entity.dead) {
                int chunkX = entity.chunkCoordX;
                int chunkZ = entity.chunkCoordZ;
                if (entity.addedToChunk && isChunkLoaded(chunkX, chunkZ)) {
                    getChunkFromChunkCoords(chunkX, chunkZ).removeEntity(entity);
                }
                // l-- revisits the slot after removal, as in the global loop.
                loadedEntities.remove(l--);
                onEntityRemoved(entity);
            }
            profiler.endSection();
        }

        profiler.endStartSection("tileEntities");
        // While this flag is set, additions and removals go to the pending lists, so tileEntities
        // stays unchanged under the iterator.
        tileEntitiesUpdating = true;
        Iterator iterator = tileEntities.iterator();
        do {
            if (!iterator.hasNext()) {
                break;
            }
            TileEntity tileEntity = (TileEntity)iterator.next();
            // Only valid, updatable tile entities at a loaded block are updated. An invalid one is
            // dropped through the iterator and taken out of its chunk if that chunk is loaded.
            if (!tileEntity.isInvalid() && tileEntity.canUpdate() && isBlockLoaded(tileEntity.xCoord, tileEntity.yCoord, tileEntity.zCoord)) {
                tileEntity.update();
            }
            if (tileEntity.isInvalid()) {
                iterator.remove();
                if (isChunkLoaded(tileEntity.xCoord >> 4, tileEntity.zCoord >> 4)) {
                    ChunkSection chunk = getChunkFromChunkCoords(tileEntity.xCoord >> 4, tileEntity.zCoord >> 4);
                    if (chunk != null) {
                        chunk.removeTileEntity(tileEntity.xCoord & 0xf, tileEntity.yCoord, tileEntity.zCoord & 0xf);
                    }
                }
            }
        } while (true);
        tileEntitiesUpdating = false;
        // Removals queued by addTileEntityPending are applied in one batch after the loop.
        if (!tileEntitiesToRemove.isEmpty()) {
            tileEntities.removeAll(tileEntitiesToRemove);
            tileEntitiesToRemove.clear();
        }
        profiler.endStartSection("pendingTileEntities");
        // Pending entries that are still valid join tileEntities once, are attached to their chunk
        // when it is loaded, and are reported to listeners. Invalid entries are discarded when the
        // list is cleared.
        if (!pendingTileEntities.isEmpty()) {
            for (int i = 0; i < pendingTileEntities.size(); i++) {
                TileEntity tileEntity = (TileEntity)pendingTileEntities.get(i);
                if (!tileEntity.isInvalid()) {
                    if (!tileEntities.contains(tileEntity)) {
                        tileEntities.add(tileEntity);
                    }
                    if (isChunkLoaded(tileEntity.xCoord >> 4, tileEntity.zCoord >> 4)) {
                        ChunkSection chunk = getChunkFromChunkCoords(tileEntity.xCoord >> 4, tileEntity.zCoord >> 4);
                        if (chunk != null) {
                            chunk.addTileEntity(tileEntity.xCoord & 0xf, tileEntity.yCoord, tileEntity.zCoord & 0xf, tileEntity);
                        }
                    }
                    markBlockForUpdate(tileEntity.xCoord, tileEntity.yCoord, tileEntity.zCoord);
                }
            }

            pendingTileEntities.clear();
        }
        profiler.endSection();
        profiler.endSection();
    }

    /**
     * Sends a bulk addition to the pending list while tile entities are being ticked; otherwise
     * adds it straight to tileEntities without attaching anything to chunks.
     */
    public void addTileEntities(Collection collection) {
        if (tileEntitiesUpdating) {
            pendingTileEntities.addAll(collection);
        } else {
            tileEntities.addAll(collection);
        }
    }

    public void updateEntity(Entity entity) {
        updateEntity(entity, true);
    }

    /**
     * With flag set, the entity is ticked only when every chunk within 32 blocks is loaded and the
     * entity is already in a chunk; a rider ticks through updateRidden, others through onUpdate.
     * Saved previous values give the fallback for NaN or infinite results. The entity then moves
     * between chunk lists if its chunk changed, and a valid rider is updated recursively. With
     * flag clear, only the saving and chunk bookkeeping run.
     */
    public void updateEntity(Entity entity, boolean flag) {
        int x = MathHelper.floor(entity.posX);
        int z = MathHelper.floor(entity.posZ);
        int radius = 32;
        // y 0 only has to pass isAreaLoaded's height test. The area covers x ± 32 and z ± 32, for
        // example 5 × 5 chunks for an entity at block 8 of a chunk.
        if (flag && !isAreaLoaded(x - radius, 0, z - radius, x + radius, 0, z + radius)) {
            return;
        }
        entity.prevPosX = entity.posX;
        entity.prevPosY = entity.posY;
        entity.prevPosZ = entity.posZ;
        entity.prevRotationYaw = entity.rotationYaw;
        entity.prevRotationPitch = entity.rotationPitch;
        if (flag && entity.addedToChunk) {
            if (entity.ridingEntity != null) {
                entity.updateRidden();
            } else {
                entity.onUpdate();
            }
        }
        profiler.startSection("chunkCheck");
        if (Double.isNaN(entity.posX) || Double.isInfinite(entity.posX)) {
            entity.posX = entity.prevPosX;
        }
        if (Double.isNaN(entity.posY) || Double.isInfinite(entity.posY)) {
            entity.posY = entity.prevPosY;
        }
        if (Double.isNaN(entity.posZ) || Double.isInfinite(entity.posZ)) {
            entity.posZ = entity.prevPosZ;
        }
        if (Double.isNaN(entity.rotationPitch) || Double.isInfinite(entity.rotationPitch)) {
            entity.rotationPitch = entity.prevRotationPitch;
        }
        if (Double.isNaN(entity.rotationYaw) || Double.isInfinite(entity.rotationYaw)) {
            entity.rotationYaw = entity.prevRotationYaw;
        }
        // The chunk y is tracked too, so moving between 16-block vertical slices also re-files the
        // entity.
        int chunkX = MathHelper.floor(entity.posX / 16D);
        int chunkY = MathHelper.floor(entity.posY / 16D);
        int chunkZ = MathHelper.floor(entity.posZ / 16D);
        if (!entity.addedToChunk || entity.chunkCoordX != chunkX || entity.chunkCoordY != chunkY || entity.chunkCoordZ != chunkZ) {
            if (entity.addedToChunk && isChunkLoaded(entity.chunkCoordX, entity.chunkCoordZ)) {
                // Removal uses the old chunk y, because the entity is filed under its previous
                // slice.
                getChunkFromChunkCoords(entity.chunkCoordX, entity.chunkCoordZ).removeEntityAtIndex(entity, entity.chunkCoordY);
            }
            if (isChunkLoaded(chunkX, chunkZ)) {
                entity.addedToChunk = true;
                getChunkFromChunkCoords(chunkX, chunkZ).addEntity(entity);
            } else {
                // An entity whose new chunk is unloaded is left out of every chunk. With flag set
                // it is not ticked again until a later update finds that chunk loaded and files
                // it.
                entity.addedToChunk = false;
            }
        }
        profiler.endSection();
        if (flag && entity.addedToChunk && entity.riddenByEntity != null) {
            if (!entity.riddenByEntity.dead && entity.riddenByEntity.ridingEntity == entity) {
                updateEntity(entity.riddenByEntity);
            } else {
                entity.riddenByEntity.ridingEntity = null;
                entity.riddenByEntity = null;
            }
        }
    }

    public boolean checkNoEntityCollision(AxisAlignedBB aabb) {
        return checkNoEntityCollisionExcept(aabb, null);
    }

    /**
     * True when no entity overlapping the box is alive, collidable and different from except. It
     * reads the shared list returned by getEntitiesWithinAABBExcluding.
     */
    public boolean checkNoEntityCollisionExcept(AxisAlignedBB aabb, Entity except) {
        List entitiesWithinAABBExcludingEntity = getEntitiesWithinAABBExcluding(null, aabb);
        for (int i = 0; i < entitiesWithinAABBExcludingEntity.size(); i++) {
            Entity entity = (Entity)entitiesWithinAABBExcludingEntity.get(i);
            if (entity.dead || !entity.canBeCollidedWith() || entity == except) {
                continue;
            }
            return false;
        }
        return true;
    }

    /**
     * Reports whether any cell the box touches holds still or flowing water or lava, with no
     * loaded check. A negative minimum starts the scan one cell lower, so a box from −0.5 scans
     * from cell −2.
     */
    public boolean isAnyLiquid(AxisAlignedBB aabb) {
        int minX = MathHelper.floor(aabb.minX);
        int maxX = MathHelper.floor(aabb.maxX + 1.0D);
        int minY = MathHelper.floor(aabb.minY);
        int maxY = MathHelper.floor(aabb.maxY + 1.0D);
        int minZ = MathHelper.floor(aabb.minZ);
        int maxZ = MathHelper.floor(aabb.maxZ + 1.0D);
        if (aabb.minX < 0.0D) {
            minX--;
        }
        if (aabb.minY < 0.0D) {
            minY--;
        }
        if (aabb.minZ < 0.0D) {
            minZ--;
        }
        for (int x = minX; x < maxX; x++) {
            for (int y = minY; y < maxY; y++)
            {
                for (int z = minZ; z < maxZ; z++) {
                    Block block = Block.blocksList[getBlockId(x, y, z)];
                    if (block != null && (block == Block.waterStill || block == Block.waterMoving || block == Block.lavaStill || block == Block.lavaMoving)) {
                        return true;
                    }
                }
            }

        }

        return false;
    }

    /**
     * Runs the same scan as isAnyLiquid, including the extra cell for negative minimums, and is
     * true for any block with flammable material.
     */
    public boolean isFlammableWithin(AxisAlignedBB aabb) {
        int minX = MathHelper.floor(aabb.minX);
        int maxX = MathHelper.floor(aabb.maxX + 1.0D);
        int minY = MathHelper.floor(aabb.minY);
        int maxY = MathHelper.floor(aabb.maxY + 1.0D);
        int minZ = MathHelper.floor(aabb.minZ);
        int maxZ = MathHelper.floor(aabb.maxZ + 1.0D);
        if (aabb.minX < 0.0D) {
            minX--;
        }
        if (aabb.minY < 0.0D) {
            minY--;
        }
        if (aabb.minZ < 0.0D) {
            minZ--;
        }
        for (int x = minX; x < maxX; x++) {
            for (int y = minY; y < maxY; y++) {
                for (int z = minZ; z < maxZ; z++) {
                    Block block = Block.blocksList[getBlockId(x, y, z)];
                    if (block != null && block.material.isFlammable()) {
                        return true;
                    }
                }
            }

        }

        return false;
    }

    /**
     * Looks for fire or lava only when every chunk of the box is loaded; an unloaded area reports
     * false.
     */
    public boolean isMaterialInBB(AxisAlignedBB aabb) {
        int minX = MathHelper.floor(aabb.minX);
        int maxX = MathHelper.floor(aabb.maxX + 1.0D);
        int minY = MathHelper.floor(aabb.minY);
        int maxY = MathHelper.floor(aabb.maxY + 1.0D);
        int minZ = MathHelper.floor(aabb.minZ);
        int maxZ = MathHelper.floor(aabb.maxZ + 1.0D);
        if (isAreaLoaded(minX, minY, minZ, maxX, maxY, maxZ)) {
            for (int x = minX; x < maxX; x++) {
                for (int y = minY; y < maxY; y++) {
                    for (int z = minZ; z < maxZ; z++) {
                        int blockId = getBlockId(x, y, z);
                        if (blockId == Block.fire.blockID || blockId == Block.lavaStill.blockID || blockId == Block.lavaMoving.blockID) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * For each cell of the given material whose liquid surface is at or below the box's exclusive
     * top bound, it marks the entity as inside and lets the block add its flow to push. The summed
     * push is normalised and applied at 0.014 per axis, so its strength does not grow with the
     * number of cells. An unloaded area returns false with no push.
     */
    public boolean handleMaterialAcceleration(AxisAlignedBB aabb, Material material, Entity entity) {
        int minX = MathHelper.floor(aabb.minX);
        int maxX = MathHelper.floor(aabb.maxX + 1.0D);
        int minY = MathHelper.floor(aabb.minY);
        int maxY = MathHelper.floor(aabb.maxY + 1.0D);
        int minZ = MathHelper.floor(aabb.minZ);
        int maxZ = MathHelper.floor(aabb.maxZ + 1.0D);
        if (!isAreaLoaded(minX, minY, minZ, maxX, maxY, maxZ)) {
            return false;
        }
        boolean inMaterial = false;
        Vec32 push = Vec32.create().set(0.0D, 0.0D, 0.0D);
        for (int x = minX; x < maxX; x++) {
            for (int y = minY; y < maxY; y++) {
                for (int z = minZ; z < maxZ; z++) {
                    Block block = Block.blocksList[getBlockId(x, y, z)];
                    if (block == null || block.material != material) {
                        continue;
                    }
                    // The surface is the top of the cell lowered by the fraction BlockUtil gives
                    // for the metadata. It is compared with the integer maxY bound, not with the
                    // box's own top.
                    double maxY2 = y + 1 - BlockUtil.getFluidHeightPercent(getBlockMetadata(x, y, z));
                    if ((double)maxY >= maxY2) {
                        inMaterial = true;
                        block.onEntityCollisionWithRay(this, x, y, z, entity, push);
                    }
                }
            }
        }
        if (push.length() > 0.0D) {
            push = push.normalize();
            double strength = 0.014D;
            entity.motionX += push.x * strength;
            entity.motionY += push.y * strength;
            entity.motionZ += push.z * strength;
        }
        return inMaterial;
    }

    /**
     * True when any touched cell holds a block of exactly this material, with no loaded check and
     * no surface-height test.
     */
    public boolean isMaterialInBBCheck(AxisAlignedBB aabb, Material material) {
        int minX = MathHelper.floor(aabb.minX);
        int maxX = MathHelper.floor(aabb.maxX + 1.0D);
        int minY = MathHelper.floor(aabb.minY);
        int maxY = MathHelper.floor(aabb.maxY + 1.0D);
        int minZ = MathHelper.floor(aabb.minZ);
        int maxZ = MathHelper.floor(aabb.maxZ + 1.0D);
        for (int x = minX; x < maxX; x++) {
            for (int y = minY; y < maxY; y++) {
                for (int z = minZ; z < maxZ; z++) {
                    Block block = Block.blocksList[getBlockId(x, y, z)];
                    if (block != null && block.material == material) {
                        return true;
                    }
                }

            }

        }

        return false;
    }

    /**
     * A matching cell counts only if its surface reaches the box bottom. Metadata below 8 lowers
     * the surface by meta/8: meta 3 at y 10 gives 10.625, so a box starting at 10.7 is outside.
     */
    public boolean isAABBInMaterial(AxisAlignedBB aabb, Material material) {
        int minX = MathHelper.floor(aabb.minX);
        int maxX = MathHelper.floor(aabb.maxX + 1.0D);
        int minY = MathHelper.floor(aabb.minY);
        int maxY = MathHelper.floor(aabb.maxY + 1.0D);
        int minZ = MathHelper.floor(aabb.minZ);
        int maxZ = MathHelper.floor(aabb.maxZ + 1.0D);
        for (int x = minX; x < maxX; x++) {
            for (int y = minY; y < maxY; y++) {
                for (int z = minZ; z < maxZ; z++) {
                    Block block = Block.blocksList[getBlockId(x, y, z)];
                    if (block != null && block.material == material) {
                        int meta = getBlockMetadata(x, y, z);
                        double maxY2 = y + 1;
                        if (meta < 8) {
                            maxY2 = (y + 1) - (double)meta / 8D;
                        }
                        if (maxY2 >= aabb.minY) {
                            return true;
                        }
                    }
                }

            }

        }

        return false;
    }

    public Explosion newExplosion(Entity entity, double x, double y, double z, float size) {
        return newExplosion(entity, x, y, z, size, false);
    }

    /**
     * Affected blocks are calculated and explode runs before the explosion is returned.
     */
    public Explosion newExplosion(Entity entity, double x, double y, double z, float size, boolean fire) {
        Explosion explosion = new Explosion(this, entity, x, y, z, size);
        explosion.causesFire = fire;
        explosion.calculateAffectedBlocks();
        explosion.explode(true);
        return explosion;
    }

    /**
     * Samples a grid of points through the box and returns the fraction of them from which a ray
     * to position hits no block. The step per axis is 1/(2·size + 1). For example, a box 0.6 wide
     * gets a step of about 0.45 and samples at 0, 0.45 and 0.9 of its width.
     */
    public float getDensityAt(Vec32 position, AxisAlignedBB aabb) {
        double stepX = 1.0D / ((aabb.maxX - aabb.minX) * 2D + 1.0D);
        double stepY = 1.0D / ((aabb.maxY - aabb.minY) * 2D + 1.0D);
        double stepZ = 1.0D / ((aabb.maxZ - aabb.minZ) * 2D + 1.0D);
        int hits = 0;
        int samples = 0;
        for (float fracX = 0.0F; fracX <= 1.0F; fracX = (float)((double)fracX + stepX)) {
            for (float fracY = 0.0F; fracY <= 1.0F; fracY = (float)((double)fracY + stepY)) {
                for (float fracZ = 0.0F; fracZ <= 1.0F; fracZ = (float)((double)fracZ + stepZ)) {
                    double sampleX = aabb.minX + (aabb.maxX - aabb.minX) * (double)fracX;
                    double sampleY = aabb.minY + (aabb.maxY - aabb.minY) * (double)fracY;
                    double sampleZ = aabb.minZ + (aabb.maxZ - aabb.minZ) * (double)fracZ;
                    // Each sample uses a new start vector because rayTraceBlocks moves its start;
                    // position is only the end point.
                    MovingObjectPosition hit = rayTraceBlocks(Vec32.create().set(sampleX, sampleY, sampleZ), position);
                    if (hit == null) {
                        hits++;
                    }
                    samples++;
                }
            }
        }
        return (float)hits / (float)samples;
    }

    /**
     * Steps from the clicked block to the adjacent cell on the given side (0 −y, 1 +y, 2 −z, 3 +z,
     * 4 −x, 5 +x). If that cell is fire, it plays an aux effect for the player, clears the cell to
     * air and returns true.
     */
    public boolean tryCollectPlayerItem(EntityPlayer player, int x, int y, int z, int side) {
        if (side == 0) {
            y--;
        }
        if (side == 1) {
            y++;
        }
        if (side == 2) {
            z--;
        }
        if (side == 3) {
            z++;
        }
        if (side == 4) {
            x--;
        }
        if (side == 5) {
            x++;
        }
        if (getBlockId(x, y, z) == Block.fire.blockID) {
            playAuxSFX(player, 1004, x, y, z, 0);
            setBlockAndNotify(x, y, z, 0);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Reports the number of loaded entities after "All: ".
     */
    public String getDebugInfo() {
        return (new StringBuilder()).append("All: ").append(loadedEntities.size()).toString();
    }

    public String getProviderName() {
        return chunkProvider.getDebugInfo();
    }

    /**
     * Looks in the chunk first. When the chunk has no tile entity there, it falls back to a valid
     * pending one at exactly these coordinates, so entries added during the tile loop are visible
     * before they are merged. y of 256 or more and a null chunk give null.
     */
    @Override
    public TileEntity getTileEntity(int x, int y, int z) {
        if (y >= 256) {
            return null;
        }
        ChunkSection chunk = getChunkFromChunkCoords(x >> 4, z >> 4);
        if (chunk == null) {
            return null;
        }
        TileEntity tileEntity = chunk.getTileEntity(x & 0xf, y, z & 0xf);
        if (tileEntity == null) {
            TileEntity tpe;
            for (Iterator iterator = pendingTileEntities.iterator(); iterator.hasNext();) {
                tpe = (TileEntity)iterator.next();
                if (!tpe.isInvalid() && tpe.xCoord == x && tpe.yCoord == y && tpe.zCoord == z) {
                    return tpe;
                }
            }
        }
        return tileEntity;
    }

    /**
     * Null or invalid tile entities are ignored. During the tile loop the coordinates are stamped
     * onto the tile entity and it waits in the pending list; otherwise it joins tileEntities and
     * its chunk at once.
     */
    public void setTileEntity(int x, int y, int z, TileEntity tileEntity) {
        if (tileEntity == null || tileEntity.isInvalid()) {
            return;
        }
        if (tileEntitiesUpdating) {
            tileEntity.xCoord = x;
            tileEntity.yCoord = y;
            tileEntity.zCoord = z;
            pendingTileEntities.add(tileEntity);
        } else {
            tileEntities.add(tileEntity);
            ChunkSection chunk = getChunkFromChunkCoords(x >> 4, z >> 4);
            if (chunk != null) {
                chunk.addTileEntity(x & 0xf, y, z & 0xf, tileEntity);
            }
        }
    }

    /**
     * During the tile loop, an existing tile entity is only invalidated and dropped from the
     * pending list; the tile loop removes it from tileEntities and its chunk when it next reaches
     * it. Otherwise it leaves both lists, and the chunk slot is cleared even when no tile entity
     * was found.
     */
    public void removeTileEntity(int x, int y, int z) {
        TileEntity tileEntity = getTileEntity(x, y, z);
        if (tileEntity != null && tileEntitiesUpdating) {
            tileEntity.invalidate();
            pendingTileEntities.remove(tileEntity);
        } else {
            if (tileEntity != null) {
                pendingTileEntities.remove(tileEntity);
                tileEntities.remove(tileEntity);
            }
            ChunkSection chunk = getChunkFromChunkCoords(x >> 4, z >> 4);
            if (chunk != null) {
                chunk.removeTileEntity(x & 0xf, y, z & 0xf);
            }
        }
    }

    /**
     * Queues the tile entity in tileEntitiesToRemove; updateEntities removes the queued entries
     * from tileEntities after its tile loop.
     */
    public void addTileEntityPending(TileEntity tileEntity) {
        tileEntitiesToRemove.add(tileEntity);
    }

    /**
     * Air and unregistered ids count as not opaque.
     */
    @Override
    public boolean isOpaqueCube(int x, int y, int z) {
        Block block = Block.blocksList[getBlockId(x, y, z)];
        return block == null ? false : block.isOpaqueCube();
    }

    @Override
    public boolean isNormalCube(int x, int y, int z) {
        return Block.isBlockNormalCube(getBlockId(x, y, z));
    }

    /**
     * A solid block whose canSilkHarvest answers true gives support. Stairs support when metadata
     * bit 4 is set and slabs when bit 8 is set; anything else does not.
     */
    @Override
    public boolean hasSupport(int x, int y, int z) {
        Block block = Block.blocksList[getBlockId(x, y, z)];
        if (block == null) {
            return false;
        }
        if (block.material.isSolid() && block.canSilkHarvest()) {
            return true;
        }
        if (block instanceof StairsBlock) {
            return (getBlockMetadata(x, y, z) & 4) == 4;
        }
        if (block instanceof SlabBlock) {
            return (getBlockMetadata(x, y, z) & 8) == 8;
        } else {
            return false;
        }
    }

    /**
     * Returns defaultValue for positions beyond the limit and for a missing or empty chunk.
     * Otherwise it applies the same solid and canSilkHarvest test as hasSupport, with air giving
     * false.
     */
    public boolean canBlockBePlacedAt(int x, int y, int z, boolean defaultValue) {
        if (x < -30000000 || z < -30000000 || x >= 30000000 || z >= 30000000) {
            return defaultValue;
        }
        ChunkSection chunk = chunkProvider.getChunk(x >> 4, z >> 4);
        if (chunk == null || chunk.isEmpty()) {
            return defaultValue;
        }
        Block block = Block.blocksList[getBlockId(x, y, z)];
        return block == null ? false : block.material.isSolid() && block.canSilkHarvest();
    }

    /**
     * Recomputes the subtracted skylight for the end of the current tick (partial 1.0).
     */
    public void updateSkylightSubtracted() {
        int intensity = calculateSkylightSubtracted(1.0F);
        if (intensity != skylightSubtracted) {
            skylightSubtracted = intensity;
        }
    }

    public void setAllowedSpawnTypes(boolean hostiles, boolean peacefuls) {
        spawnHostiles = hostiles;
        spawnPeacefuls = peacefuls;
    }

    /**
     * In this class only the weather advances.
     */
    public void tickUpdates() {
        updateWeather();
    }

    /**
     * Sets the strengths to full at once when the loaded info says it is raining, so a reloaded
     * storm is at full strength from the start. Thunder is restored only together with rain.
     */
    private void initWeather() {
        if (worldInfo.isRaining()) {
            rainStrength = 1.0F;
            if (worldInfo.isThundering()) {
                thunderStrength = 1.0F;
            }
        }
    }

    /**
     * Skipped in dimensions without sky. Each call counts the thunder and rain timers down, and a
     * timer that reaches zero flips its flag. A timer already at zero is re-armed with a random
     * length: thunder 3600..15599 while thundering, else 12000..179999; rain 12000..23999 while
     * raining, else 12000..179999. Strengths then move 0.01 per call toward the flags, so a full
     * change takes 100 calls.
     */
    protected void updateWeather() {
        if (dimension.hasNoSky) {
            return;
        }
        if (lastLightningBolt > 0) {
            lastLightningBolt--;
        }
        int thunderTime = worldInfo.getThunderTime();
        if (thunderTime <= 0) {
            if (worldInfo.isThundering()) {
                worldInfo.setThunderTime(random.nextInt(12000) + 3600);
            } else {
                worldInfo.setThunderTime(random.nextInt(168000) + 12000);
            }
        } else {
            thunderTime--;
            worldInfo.setThunderTime(thunderTime);
            // The flag flips on the call that reaches zero, and the next call re-arms the timer
            // for the new state.
            if (thunderTime <= 0) {
                worldInfo.setThundering(!worldInfo.isThundering());
            }
        }

        int rainTime = worldInfo.getRainTime();
        if (rainTime <= 0) {
            if (worldInfo.isRaining()) {
                worldInfo.setRainTime(random.nextInt(12000) + 12000);
            } else {
                worldInfo.setRainTime(random.nextInt(168000) + 12000);
            }
        } else {
            rainTime--;
            worldInfo.setRainTime(rainTime);
            if (rainTime <= 0) {
                worldInfo.setRaining(!worldInfo.isRaining());
            }
        }
        prevRainStrength = rainStrength;
        if (worldInfo.isRaining()) {
            rainStrength = (float)((double)rainStrength + 0.01D);
        } else {
            rainStrength = (float)((double)rainStrength - 0.01D);
        }
        if (rainStrength < 0.0F) {
            rainStrength = 0.0F;
        }
        if (rainStrength > 1.0F) {
            rainStrength = 1.0F;
        }
        prevThunderStrength = thunderStrength;
        if (worldInfo.isThundering()) {
            thunderStrength = (float)((double)thunderStrength + 0.01D);
        } else {
            thunderStrength = (float)((double)thunderStrength - 0.01D);
        }
        if (thunderStrength < 0.0F) {
            thunderStrength = 0.0F;
        }
        if (thunderStrength > 1.0F) {
            thunderStrength = 1.0F;
        }
    }

    /**
     * Sets the rain timer to 1, so the next weather update flips the raining flag.
     */
    public void setLightningTicks() {
        worldInfo.setRainTime(1);
    }

    /**
     * Rebuilds activeChunkSet as the union of the 15 × 15 chunk squares centred on each player's
     * chunk. It also counts the ambient sound delay down and relights one random cell within ±5
     * blocks of one randomly chosen player.
     */
    protected void updatePlayerLightChecks() {
        activeChunkSet.clear();
        profiler.startSection("buildList");
        for (int i = 0; i < playerEntities.size(); i++) {
            EntityPlayer entityplayer = (EntityPlayer)playerEntities.get(i);
            int playerX = MathHelper.floor(entityplayer.posX / 16D);
            int playerZ = MathHelper.floor(entityplayer.posZ / 16D);
            int radius = 7;
            for (int dx = -radius; dx <= radius; dx++) {
                for (int dz = -radius; dz <= radius; dz++) {
                    activeChunkSet.add(new ChunkPos(dx + playerX, dz + playerZ));
                }
            }

        }

        profiler.endSection();
        if (ambientSoundTicks > 0) {
            ambientSoundTicks--;
        }
        profiler.startSection("playerCheckLight");
        if (!playerEntities.isEmpty()) {
            int index = random.nextInt(playerEntities.size());
            EntityPlayer entityplayer = (EntityPlayer)playerEntities.get(index);
            int lx = (MathHelper.floor(entityplayer.posX) + random.nextInt(11)) - 5;
            int ly = (MathHelper.floor(entityplayer.posY) + random.nextInt(11)) - 5;
            int lz = (MathHelper.floor(entityplayer.posZ) + random.nextInt(11)) - 5;
            updateLightingAt(lx, ly, lz);
        }
        profiler.endSection();
    }

    /**
     * x and z are added to the local offsets, so they are the block coordinates of the chunk's
     * corner. Once the ambient delay is zero, the generator is stepped and a cell is picked from
     * the shifted value: x from bits 0..3, z from 8..11, y from 16..22 (0..127). The method opens
     * with endStartSection, so the caller must have a profiler section open.
     */
    protected void updateChunkAmbientSound(int x, int z, ChunkSection chunk) {
        profiler.endStartSection("moodSound");
        if (ambientSoundTicks == 0) {
            updateSeed = updateSeed * 3 + updateLcgIncrement;
            int rand = updateSeed >> 2;
            int updateLCX = rand & 0xf;
            int updateLCZ = rand >> 8 & 0xf;
            int updateLCY = rand >> 16 & 0x7f;
            int blockId = chunk.getBlockId(updateLCX, updateLCY, updateLCZ);
            updateLCX += x;
            updateLCZ += z;
            // The sound plays only in an air cell with block light at most a random 0..7 and no
            // sky light, when the nearest player within 8 blocks is more than 2 blocks away
            // (squared distance above 4). The delay is then reset to 6000..17999; relight checks
            // are queued either way.
            if (blockId == 0 && getBlockLightValue(updateLCX, updateLCY, updateLCZ) <= random.nextInt(8) && getLightFor(EnumSkyBlock.Sky, updateLCX, updateLCY, updateLCZ) <= 0) {
                EntityPlayer player = getClosestPlayer((double)updateLCX + 0.5D, (double)updateLCY + 0.5D, (double)updateLCZ + 0.5D, 8D);
                if (player != null && player.getDistanceSq((double)updateLCX + 0.5D, (double)updateLCY + 0.5D, (double)updateLCZ + 0.5D) > 4D) {
                    playSound((double)updateLCX + 0.5D, (double)updateLCY + 0.5D, (double)updateLCZ + 0.5D, "ambient.cave.cave", 0.7F, 0.8F + random.nextFloat() * 0.2F);
                    ambientSoundTicks = random.nextInt(12000) + 6000;
                }
            }
        }
        profiler.endStartSection("checkLight");
        chunk.enqueueRelightChecks();
    }

    /**
     * Here only the player light checks run; ambient sound is handled per chunk by
     * updateChunkAmbientSound.
     */
    protected void updateRandomChunks() {
        updatePlayerLightChecks();
    }

    public boolean canSnowAt(int x, int y, int z) {
        return canBlockFreezeCheck(x, y, z, false);
    }

    public boolean canBlockFreeze(int x, int y, int z) {
        return canBlockFreezeCheck(x, y, z, true);
    }

    /**
     * Freezing needs a biome temperature of 0.15 or below, y within 0..255 and block light below
     * 10, and the cell must be level-0 water of either id. Without allowNeighbor that is enough.
     * With it, the water freezes only if at least one of the four side cells is not water, so
     * water surrounded by water stays liquid.
     */
    public boolean canBlockFreezeCheck(int x, int y, int z, boolean allowNeighbor) {
        if (getBiome(x, z).getTemperature() > 0.15F) {
            return false;
        }
        if (y < 0 || y >= 256 || getLightFor(EnumSkyBlock.Block, x, y, z) >= 10) {
            return false;
        }
        int blockId = getBlockId(x, y, z);
        if ((blockId == Block.waterMoving.blockID || blockId == Block.waterStill.blockID) && getBlockMetadata(x, y, z) == 0) {
            if (!allowNeighbor) {
                return true;
            }
            boolean all = true;
            if (all && getBlockMaterial(x - 1, y, z) != Material.water) {
                all = false;
            }
            if (all && getBlockMaterial(x + 1, y, z) != Material.water) {
                all = false;
            }
            if (all && getBlockMaterial(x, y, z - 1) != Material.water) {
                all = false;
            }
            if (all && getBlockMaterial(x, y, z + 1) != Material.water) {
                all = false;
            }
            if (!all) {
                return true;
            }
        }
        return false;
    }

    /**
     * Uses the same temperature, height and block-light limits as freezing. The cell must be air
     * where snow can be placed, above a non-air, non-ice block whose material blocks movement.
     */
    public boolean canSnowAtBlock(int x, int y, int z) {
        if (getBiome(x, z).getTemperature() > 0.15F) {
            return false;
        }
        if (y < 0 || y >= 256 || getLightFor(EnumSkyBlock.Block, x, y, z) >= 10) {
            return false;
        }
        int belowId = getBlockId(x, y - 1, z);
        return getBlockId(x, y, z) == 0 && Block.snow.canPlaceBlockAt(this, x, y, z) && belowId != 0 && belowId != Block.ice.blockID && Block.blocksList[belowId].material.blocksMovement();
    }

    /**
     * Sky light is recomputed only in dimensions with sky; block light always is.
     */
    public void updateLightingAt(int x, int y, int z) {
        if (!dimension.hasNoSky) {
            updateLightForType(EnumSkyBlock.Sky, x, y, z);
        }
        updateLightForType(EnumSkyBlock.Block, x, y, z);
    }

    /**
     * A cell open to the sky gets 15. Otherwise it gets the brightest of the six neighbours minus
     * the opacity, raised to at least 1, and never less than 0. For example, neighbours 12 and 9
     * with opacity 1 give 11.
     */
    private int calculateSkyLight(int currentLight, int x, int y, int z, int blockId, int minOpacity) {
        int neighborLight = 0;
        if (canSeeSky(x, y, z)) {
            neighborLight = 15;
        } else {
            if (minOpacity == 0) {
                minOpacity = 1;
            }
            int west = getLightFor(EnumSkyBlock.Sky, x - 1, y, z) - minOpacity;
            int east = getLightFor(EnumSkyBlock.Sky, x + 1, y, z) - minOpacity;
            int below = getLightFor(EnumSkyBlock.Sky, x, y - 1, z) - minOpacity;
            int above = getLightFor(EnumSkyBlock.Sky, x, y + 1, z) - minOpacity;
            int north = getLightFor(EnumSkyBlock.Sky, x, y, z - 1) - minOpacity;
            int south = getLightFor(EnumSkyBlock.Sky, x, y, z + 1) - minOpacity;
            if (west > neighborLight) {
                neighborLight = west;
            }
            if (east > neighborLight) {
                neighborLight = east;
            }
            if (below > neighborLight) {
                neighborLight = below;
            }
            if (above > neighborLight) {
                neighborLight = above;
            }
            if (north > neighborLight) {
                neighborLight = north;
            }
            if (south > neighborLight) {
                neighborLight = south;
            }
        }
        return neighborLight;
    }

    /**
     * Returns the higher of the block's own emission from Block.lightValueArray and the brightest
     * neighbour minus opacity. For example, a non-emitting cell with opacity 1 next to a level-14
     * cell gets 13. Callers pass opacity already raised to at least 1.
     */
    private int calculateBlockLight(int currentLight, int x, int y, int z, int blockId, int opacity) {
        int neighborLight = Block.lightValueArray[blockId];
        int west = getLightFor(EnumSkyBlock.Block, x - 1, y, z) - opacity;
        int east = getLightFor(EnumSkyBlock.Block, x + 1, y, z) - opacity;
        int below = getLightFor(EnumSkyBlock.Block, x, y - 1, z) - opacity;
        int above = getLightFor(EnumSkyBlock.Block, x, y + 1, z) - opacity;
        int north = getLightFor(EnumSkyBlock.Block, x, y, z - 1) - opacity;
        int south = getLightFor(EnumSkyBlock.Block, x, y, z + 1) - opacity;
        if (west > neighborLight) {
            neighborLight = west;
        }
        if (east > neighborLight) {
            neighborLight = east;
        }
        if (below > neighborLight) {
            neighborLight = below;
        }
        if (above > neighborLight) {
            neighborLight = above;
        }
        if (north > neighborLight) {
            neighborLight = north;
        }
        if (south > neighborLight) {
            neighborLight = south;
        }
        return neighborLight;
    }

    /**
     * Recomputes one light type around a cell by a flood through lightUpdateBuffer. It stays
     * within Manhattan distance 17 of the start and is skipped unless everything within 17 blocks
     * is loaded. If the new value is higher, only the brightening pass runs from the start cell.
     * If lower, a darkening pass first zeroes and queues every cell whose light could have come
     * from the start, and the brightening pass then replays that queue.
     */
    public void updateLightForType(EnumSkyBlock lightType, int x, int y, int z) {
        if (!isAreaLoadedRadius(x, y, z, 17)) {
            return;
        }
        // Queue entries pack the offset from (x, y, z) plus 32 in 6 bits per axis and a light level from bit 18.
        int readIndex = 0;
        int writeIndex = 0;
        profiler.startSection("getBrightness");
        int storedLight = getLightFor(lightType, x, y, z);
        int baseLight = 0;
        int blockId = getBlockId(x, y, z);
        int opacity = getBlockLightOpacity(x, y, z);
        if (opacity == 0) {
            opacity = 1;
        }
        int currentLight = 0;
        int neighborLight;
        if (lightType == EnumSkyBlock.Sky) {
            neighborLight = calculateSkyLight(storedLight, x, y, z, blockId, opacity);
        } else {
            neighborLight = calculateBlockLight(storedLight, x, y, z, blockId, opacity);
        }
        if (neighborLight > storedLight) {
            // 0x20820 is offset zero on each axis, 32 + (32 << 6) + (32 << 12), with level 0, so
            // it queues just the start cell for brightening.
            lightUpdateBuffer[writeIndex++] = 0x20820;
        } else if (neighborLight < storedLight) {
            if (lightType != EnumSkyBlock.Block) {
            }
            // Queues the start cell with its old level, because the darkening pass acts only on
            // cells whose stored light still matches the queued level.
            lightUpdateBuffer[writeIndex++] = 0x20820 + (storedLight << 18);
            while (readIndex < writeIndex) {
                int packed = lightUpdateBuffer[readIndex++];
                int xd = (packed & 0x3f) - 32 + x;
                int yd = (packed >> 6 & 0x3f) - 32 + y;
                int zd = (packed >> 12 & 0x3f) - 32 + z;
                int level = packed >> 18 & 0xf;
                int oldLight = getLightFor(lightType, xd, yd, zd);
                // A cell whose light no longer equals the queued level was already darkened by
                // another path, so it is skipped.
                if (oldLight != level) {
                    continue;
                }
                setLightFor(lightType, xd, yd, zd, 0);
                if (level > 0) {
                    int dx = xd - x;
                    int dy = yd - y;
                    int dz = zd - z;
                    if (dx < 0) {
                        dx = -dx;
                    }
                    if (dy < 0) {
                        dy = -dy;
                    }
                    if (dz < 0) {
                        dz = -dz;
                    }
                    if (dx + dy + dz >= 17) {
                        continue;
                    }
                    for (int side = 0; side < 6; side++) {
                        // side gives a unit step: sides 0 and 1 move z by −1 and +1, sides 2 and 3
                        // move y, and sides 4 and 5 move x.
                        int sign = side % 2 * 2 - 1;
                        int xn = xd + (side / 2 % 3 / 2) * sign;
                        int yn = yd + ((side / 2 + 1) % 3 / 2) * sign;
                        int zn = zd + ((side / 2 + 2) % 3 / 2) * sign;
                        int neighborLevel = getLightFor(lightType, xn, yn, zn);
                        int neighborOpacity = Block.lightOpacityArray[getBlockId(xn, yn, zn)];
                        if (neighborOpacity == 0) {
                            neighborOpacity = 1;
                        }
                        // Only a neighbour whose light equals exactly level minus its opacity could
                        // have been lit from this cell, so only such neighbours are darkened. A
                        // full buffer drops further entries instead of overflowing.
                        if (neighborLevel != level - neighborOpacity || writeIndex >= lightUpdateBuffer.length) {
                            continue;
                        }
                        // Packs the neighbour's offset and its expected level. For example, a
                        // neighbour at x + 1 of the start with level 12 packs as 33 + (32 << 6) +
                        // (32 << 12) + (12 << 18).
                        lightUpdateBuffer[writeIndex++] = (xn - x) + 32 + ((yn - y) + 32 << 6) + ((zn - z) + 32 << 12) + (level - neighborOpacity << 18);
                    }
                }
            }
            // Rewinding to 0 replays every darkened cell, now at 0, through the brightening loop,
            // so each is relit from whatever sources remain.
            readIndex = 0;
        }
        profiler.endSection();
        profiler.startSection("tcp < tcc");
        while (readIndex < writeIndex) {
            int packed = lightUpdateBuffer[readIndex++];
            int xd = (packed & 0x3f) - 32 + x;
            int yd = (packed >> 6 & 0x3f) - 32 + y;
            int zd = (packed >> 12 & 0x3f) - 32 + z;
            int curLight = getLightFor(lightType, xd, yd, zd);
            blockId = getBlockId(xd, yd, zd);
            // Opacity here comes from Block.lightOpacityArray by id rather than from the chunk,
            // and is raised to at least 1 as before.
            int blockOpacity = Block.lightOpacityArray[blockId];
            if (blockOpacity == 0) {
                blockOpacity = 1;
            }
            currentLight = 0;
            int calcLight;
            if (lightType == EnumSkyBlock.Sky) {
                calcLight = calculateSkyLight(curLight, xd, yd, zd, blockId, blockOpacity);
            } else {
                calcLight = calculateBlockLight(curLight, xd, yd, zd, blockId, blockOpacity);
            }
            // Only a changed value is written, and only an increase spreads further.
            if (calcLight != curLight) {
                setLightFor(lightType, xd, yd, zd, calcLight);
                if (calcLight > curLight) {
                    int dx = xd - x;
                    int dy = yd - y;
                    int dz = zd - z;
                    if (dx < 0) {
                        dx = -dx;
                    }
                    if (dy < 0) {
                        dy = -dy;
                    }
                    if (dz < 0) {
                        dz = -dz;
                    }
                    // Spreading stops at Manhattan distance 17, and also unless more than six
                    // slots are free, so the up to six entries written below always fit.
                    if (dx + dy + dz < 17 && writeIndex < lightUpdateBuffer.length - 6) {
                        // Only neighbours darker than the new value are queued. Their level bits
                        // are 0, because this pass recomputes each cell instead of reading that
                        // field.
                        if (getLightFor(lightType, xd - 1, yd, zd) < calcLight) {
                            lightUpdateBuffer[writeIndex++] = (xd - 1 - x) + 32 + ((yd - y) + 32 << 6) + ((zd - z) + 32 << 12);
                        }
                        if (getLightFor(lightType, xd + 1, yd, zd) < calcLight) {
                            lightUpdateBuffer[writeIndex++] = (xd + 1 - x) + 32 + ((yd - y) + 32 << 6) + ((zd - z) + 32 << 12);
                        }
                        if (getLightFor(lightType, xd, yd - 1, zd) < calcLight) {
                            lightUpdateBuffer[writeIndex++] = (xd - x) + 32 + ((yd - 1 - y) + 32 << 6) + ((zd - z) + 32 << 12);
                        }
                        if (getLightFor(lightType, xd, yd + 1, zd) < calcLight) {
                            lightUpdateBuffer[writeIndex++] = (xd - x) + 32 + ((yd + 1 - y) + 32 << 6) + ((zd - z) + 32 << 12);
                        }
                        if (getLightFor(lightType, xd, yd, zd - 1) < calcLight) {
                            lightUpdateBuffer[writeIndex++] = (xd - x) + 32 + ((yd - y) + 32 << 6) + ((zd - 1 - z) + 32 << 12);
                        }
                        if (getLightFor(lightType, xd, yd, zd + 1) < calcLight) {
                            lightUpdateBuffer[writeIndex++] = (xd - x) + 32 + ((yd - y) + 32 << 6) + ((zd + 1 - z) + 32 << 12);
                        }
                    }
                }
            }
        }
        profiler.endSection();
    }

    /**
     * Schedules a block tick after the delay. The base world keeps no tick queue, so nothing is
     * scheduled here; a world that ticks blocks overrides this.
     */
    public void scheduleBlockUpdate(int x, int y, int z, int blockId, int delay) {
    }

    public boolean shouldSkipTick(boolean par2) {
        return false;
    }

    public List getEntityList(ChunkSection chunk, boolean par2) {
        return null;
    }

    /**
     * Gathers entities from every loaded chunk within 2 blocks of the box, and each chunk filters
     * by the box and the excluded entity. For example, box x 14..15 spans chunks floor(12/16) = 0
     * to floor(17/16) = 1. The result is the shared chunkEntityScratch list.
     */
    public List getEntitiesWithinAABBExcluding(Entity excluded, AxisAlignedBB box) {
        chunkEntityScratch.clear();
        int minX = MathHelper.floor((box.minX - 2D) / 16D);
        int maxX = MathHelper.floor((box.maxX + 2D) / 16D);
        int minZ = MathHelper.floor((box.minZ - 2D) / 16D);
        int maxZ = MathHelper.floor((box.maxZ + 2D) / 16D);
        for (int x = minX; x <= maxX; x++) {
            for (int z = minZ; z <= maxZ; z++) {
                if (isChunkLoaded(x, z)) {
                    getChunkFromChunkCoords(x, z).getEntitiesWithinAABBForEntity(excluded, box, chunkEntityScratch);
                }
            }

        }

        return chunkEntityScratch;
    }

    /**
     * Covers the same chunk range as getEntitiesWithinAABBExcluding but returns a new list that
     * the caller may keep.
     */
    @SuppressWarnings({ "rawtypes", "unchecked" })
    public List getEntitiesOfClassInAABB(Class entityClass, AxisAlignedBB box) {
        int minX = MathHelper.floor((box.minX - 2D) / 16D);
        int maxX = MathHelper.floor((box.maxX + 2D) / 16D);
        int minZ = MathHelper.floor((box.minZ - 2D) / 16D);
        int maxZ = MathHelper.floor((box.maxZ + 2D) / 16D);
        ArrayList foundEntities = new ArrayList();
        for (int x = minX; x <= maxX; x++) {
            for (int z = minZ; z <= maxZ; z++) {
                if (isChunkLoaded(x, z)) {
                    getChunkFromChunkCoords(x, z).getEntitiesOfTypeWithinAAAB(entityClass, box, foundEntities);
                }
            }

        }

        return foundEntities;
    }

    /**
     * Returns the nearest entity of the class in the box other than originEntity, or null if none
     * qualifies. Because the comparison is <=, the later of two equally distant candidates wins.
     */
    public Entity findNearestEntity(Class clazz, AxisAlignedBB aabb, Entity originEntity) {
        List entities = getEntitiesOfClassInAABB(clazz, aabb);
        Entity nearest = null;
        double nearestDistance = Double.MAX_VALUE;
        for (int i = 0; i < entities.size(); i++) {
            Entity candidate = (Entity)entities.get(i);
            if (candidate == originEntity) {
                continue;
            }
            double dist = originEntity.getDistanceToEntity(candidate);
            if (dist <= nearestDistance) {
                nearest = candidate;
                nearestDistance = dist;
            }
        }

        return nearest;
    }

    public List getLoadedEntityList() {
        return loadedEntities;
    }

    /**
     * Marks the containing chunk as modified when the position is loaded.
     */
    public void onTileEntityChanged(int x, int y, int z, TileEntity tileEntity) {
        if (isBlockLoaded(x, y, z)) {
            getChunkFromBlockCoords(x, z).setChunkModified();
        }
    }

    /**
     * Counts loaded entities whose class is the given class or a subclass of it.
     */
    @SuppressWarnings("rawtypes")
    public int countEntitiesOfClass(Class entityClass) {
        int count = 0;
        for (int i = 0; i < loadedEntities.size(); i++) {
            Entity entity = (Entity)loadedEntities.get(i);
            if (entityClass.isAssignableFrom(entity.getClass())) {
                count++;
            }
        }

        return count;
    }

    /**
     * Adds the entities to loadedEntities and notifies listeners without attaching them to chunks;
     * updateEntity files each into its chunk when it first runs for it in a loaded area.
     */
    public void addLoadedEntities(List entities) {
        loadedEntities.addAll(entities);
        for (int i = 0; i < entities.size(); i++) {
            onEntityAdded((Entity)entities.get(i));
        }

    }

    /**
     * Queues the entities for removal; the next updateEntities takes them out of loadedEntities
     * and their chunks and notifies listeners.
     */
    @SuppressWarnings({ "rawtypes", "unchecked" })
    public void addUnloadedEntities(List entities) {
        entitiesToRemove.addAll(entities);
    }

    /**
     * Fails when the new block's collision box overlaps a collidable entity other than entity,
     * unless bypassWorldCheck drops that box. Water, lava, fire and replaceable materials count as
     * empty. id must name a registered block, since its collision box is read before the id > 0
     * test.
     */
    public boolean canPlaceBlock(int id, int x, int y, int z, boolean bypassWorldCheck, int side, Entity entity) {
        int blockId = getBlockId(x, y, z);
        Block target = Block.blocksList[blockId];
        Block block = Block.blocksList[id];
        AxisAlignedBB aabb = block.getCollisionBoundingBox(this, x, y, z);
        if (bypassWorldCheck) {
            aabb = null;
        }
        if (aabb != null && !checkNoEntityCollisionExcept(aabb, entity)) {
            return false;
        }
        if (target != null && (target == Block.waterStill || target == Block.waterMoving || target == Block.lavaStill || target == Block.lavaMoving || target == Block.fire || target.material.isReplaceable())) {
            target = null;
        }
        return id > 0 && target == null && block.canBeReplacedBy(this, x, y, z, side);
    }

    /**
     * Pathfinds inside a region cached around the entity, with a margin of distance + 16 on each
     * axis, measured from one block above the entity's feet.
     */
    public Path getPathToEntity(Entity entity, Entity target, float distance, boolean destroyBlocks, boolean avoidWater, boolean breakDoors, boolean avoidMining) {
        profiler.startSection("pathfind");
        int x = MathHelper.floor(entity.posX);
        int y = MathHelper.floor(entity.posY + 1.0D);
        int z = MathHelper.floor(entity.posZ);
        int radius = (int)(distance + 16F);
        RegionView region = new RegionView(this, x - radius, y - radius, z - radius, x + radius, y + radius, z + radius);
        Path path = (new PathFinder(region, destroyBlocks, avoidWater, breakDoors, avoidMining)).createPath(entity, target, distance);
        profiler.endSection();
        return path;
    }

    /**
     * Same as getPathToEntity but with a margin of distance + 8, measured from the entity's feet.
     */
    public Path getPathToPosition(Entity entity, int targetX, int targetY, int targetZ, float distance, boolean destroyBlocks, boolean avoidWater, boolean breakDoors, boolean avoidMining) {
        profiler.startSection("pathfind");
        int x = MathHelper.floor(entity.posX);
        int y = MathHelper.floor(entity.posY);
        int z = MathHelper.floor(entity.posZ);
        int radius = (int)(distance + 8F);
        RegionView region = new RegionView(this, x - radius, y - radius, z - radius, x + radius, y + radius, z + radius);
        Path path = (new PathFinder(region, destroyBlocks, avoidWater, breakDoors, avoidMining)).createPath(entity, targetX, targetY, targetZ, distance);
        profiler.endSection();
        return path;
    }

    /**
     * Asks the block at the position, through isPoweringTo, whether it powers the given side; air
     * gives false.
     */
    public boolean onBlockActivated(int x, int y, int z, int side) {
        int blockId = getBlockId(x, y, z);
        return blockId == 0 ? false : Block.blocksList[blockId].isPoweringTo(this, x, y, z, side);
    }

    /**
     * True if any of the six neighbours powers toward this cell. They are checked in the order
     * below (side 0), above (1), −z (2), +z (3), −x (4), +x (5), stopping at the first.
     */
    public boolean isBlockProvidingPowerTo(int x, int y, int z) {
        if (onBlockActivated(x, y - 1, z, 0)) {
            return true;
        }
        if (onBlockActivated(x, y + 1, z, 1)) {
            return true;
        }
        if (onBlockActivated(x, y, z - 1, 2)) {
            return true;
        }
        if (onBlockActivated(x, y, z + 1, 3)) {
            return true;
        }
        if (onBlockActivated(x - 1, y, z, 4)) {
            return true;
        }
        return onBlockActivated(x + 1, y, z, 5);
    }

    /**
     * A normal cube is powered when any neighbour powers it. Any other non-air block answers
     * through its own isPowered for the side.
     */
    public boolean isBlockIndirectlyPowered(int x, int y, int z, int side) {
        if (isNormalCube(x, y, z)) {
            return isBlockProvidingPowerTo(x, y, z);
        }
        int blockId = getBlockId(x, y, z);
        if (blockId == 0) {
            return false;
        }
        return Block.blocksList[blockId].isPowered(this, x, y, z, side);
    }

    /**
     * True if any of the six neighbours, each tested with isBlockIndirectlyPowered and the side
     * facing it, reports power.
     */
    public boolean isBlockGettingPowered(int x, int y, int z) {
        if (isBlockIndirectlyPowered(x, y - 1, z, 0)) {
            return true;
        }
        if (isBlockIndirectlyPowered(x, y + 1, z, 1)) {
            return true;
        }
        if (isBlockIndirectlyPowered(x, y, z - 1, 2)) {
            return true;
        }
        if (isBlockIndirectlyPowered(x, y, z + 1, 3)) {
            return true;
        }
        if (isBlockIndirectlyPowered(x - 1, y, z, 4)) {
            return true;
        }
        return isBlockIndirectlyPowered(x + 1, y, z, 5);
    }

    public EntityPlayer getClosestPlayerToEntity(Entity entity, double range) {
        return getClosestPlayer(entity.posX, entity.posY, entity.posZ, range);
    }

    /**
     * Compares squared distances, so no square root is taken, and a negative range means
     * unlimited. −1 marks that no player has been accepted yet. For example, range 8 accepts a
     * player at squared distance 63 but not 64.
     */
    public EntityPlayer getClosestPlayer(double x, double y, double z, double range) {
        double nearestDistance = -1D;
        EntityPlayer nearest = null;
        for (int i = 0; i < playerEntities.size(); i++) {
            EntityPlayer entityplayer = (EntityPlayer)playerEntities.get(i);
            double distSq = entityplayer.getDistanceSq(x, y, z);
            if ((range < 0.0D || distSq < range * range) && (nearestDistance == -1D || distSq < nearestDistance))
            {
                nearestDistance = distSq;
                nearest = entityplayer;
            }
        }

        return nearest;
    }

    public EntityPlayer getClosestPlayerTo(Entity entity, double range) {
        return getNearestAttackablePlayer(entity.posX, entity.posY, entity.posZ, range);
    }

    /**
     * Runs the same search but skips players whose capabilities disable damage.
     */
    public EntityPlayer getNearestAttackablePlayer(double x, double y, double z, double range) {
        double nearestDistance = -1D;
        EntityPlayer nearest = null;
        for (int i = 0; i < playerEntities.size(); i++) {
            EntityPlayer entityplayer = (EntityPlayer)playerEntities.get(i);
            if (entityplayer.capabilities.disableDamage) {
                continue;
            }
            double distSq = entityplayer.getDistanceSq(x, y, z);
            if ((range < 0.0D || distSq < range * range) && (nearestDistance == -1D || distSq < nearestDistance)) {
                nearestDistance = distSq;
                nearest = entityplayer;
            }
        }

        return nearest;
    }

    /**
     * Exact, case-sensitive match on username, with null when absent; a null name throws from
     * equals.
     */
    public EntityPlayer getPlayerEntityByName(String name) {
        for (int i = 0; i < playerEntities.size(); i++) {
            if (name.equals(((EntityPlayer)playerEntities.get(i)).username)) {
                return (EntityPlayer)playerEntities.get(i);
            }
        }

        return null;
    }

    public void doVoidFogParticles() {
    }

    /**
     * Saving here only checks the session lock through the save handler, which may throw
     * ChunkLoadException.
     */
    public void saveWorldData() throws ChunkLoadException {
        saveHandler.checkSessionLock();
    }

    public void setWorldTime(long time) {
        worldInfo.setWorldTime(time);
    }

    public long getSeed() {
        return worldInfo.getSeed();
    }

    public long getTotalWorldTime() {
        return worldInfo.getTotalWorldTime();
    }

    /**
     * Builds a new vector on each call.
     */
    public Vec32 getSpawnPoint() {
        return new Vec32(worldInfo.getSpawnX(), worldInfo.getSpawnY(), worldInfo.getSpawnZ());
    }

    public void setSpawnPoint(int x, int y, int z) {
        worldInfo.setSpawn(x, y, z);
    }

    /**
     * Calls getChunkFromChunkCoords for each of the 5 × 5 chunks around the entity and discards
     * the results. It then adds the entity to loadedEntities if absent, without attaching it to a
     * chunk or notifying listeners.
     */
    public void updateEntityTrackers(Entity entity) {
        int x = MathHelper.floor(entity.posX / 16D);
        int z = MathHelper.floor(entity.posZ / 16D);
        int radius = 2;
        for (int x2 = x - radius; x2 <= x + radius; x2++) {
            for (int z2 = z - radius; z2 <= z + radius; z2++) {
                getChunkFromChunkCoords(x2, z2);
            }
        }

        if (!loadedEntities.contains(entity)) {
            loadedEntities.add(entity);
        }
    }

    public boolean canPlayerEdit(EntityPlayer entityplayer, int x, int y, int z) {
        return true;
    }

    public void onEntityState(Entity entity, byte state) {
    }

    public Renderer getChunkProvider() {
        return chunkProvider;
    }

    /**
     * Forwards to the block registered for any positive id; the id need not match the block at the
     * position.
     */
    public void notifyBlockEvent(int x, int y, int z, int blockId, int eventType, int eventParam) {
        if (blockId > 0) {
            Block.blocksList[blockId].onBlockEventReceived(this, x, y, z, eventType, eventParam);
        }
    }

    public SaveHandler getSaveHandler() {
        return saveHandler;
    }

    public WorldInfo getWorldInfo() {
        return worldInfo;
    }

    public void updateSleepingPlayers() {
    }

    /**
     * Interpolated thunder multiplied by interpolated rain, so thunder counts for nothing without
     * rain. For example, thunder 1 and rain 0.5 give 0.5.
     */
    public float getThunderStrength(float partialTicks) {
        return (prevThunderStrength + (thunderStrength - prevThunderStrength) * partialTicks) * getRainStrength(partialTicks);
    }

    /**
     * Linear interpolation between the previous and current weather step by partialTicks.
     */
    public float getRainStrength(float partialTicks) {
        return prevRainStrength + (rainStrength - prevRainStrength) * partialTicks;
    }

    /**
     * Sets both values, so the interpolation stays flat at the new strength.
     */
    public void setRainStrength(float strength) {
        prevRainStrength = strength;
        rainStrength = strength;
    }

    /**
     * Strong thunder means a combined strength above 0.9, which also requires rain above 0.9.
     */
    public boolean isThunderStrong() {
        return (double)getThunderStrength(1.0F) > 0.9D;
    }

    /**
     * Rain counts as strong above 0.2 at the end of the tick.
     */
    public boolean isRainStrong() {
        return (double)getRainStrength(1.0F) > 0.2D;
    }

    /**
     * Requires strong rain, a view of the sky, a height-map value at or below y, and a biome that
     * is not hot and can rain.
     */
    public boolean canRainAt(int x, int y, int z) {
        if (!isRainStrong()) {
            return false;
        }
        if (!canSeeSky(x, y, z)) {
            return false;
        }
        if (getHeightAt(x, z) > y) {
            return false;
        }
        Biome biome = getBiome(x, z);
        return biome.isHot() ? false : biome.canRain();
    }

    /**
     * Decided by the biome of the column alone.
     */
    public boolean isSnowyAt(int x, int y, int z) {
        Biome biome = getBiome(x, z);
        return biome.isSnowy();
    }

    /**
     * Per-world data calls pass straight through to mapStorage.
     */
    public void setData(String name, PersistentBase data) {
        mapStorage.setData(name, data);
    }

    public PersistentBase loadData(Class clazz, String name) {
        return mapStorage.loadData(clazz, name);
    }

    public int getUniqueDataId(String name) {
        return mapStorage.getUniqueDataId(name);
    }

    /**
     * Plays an aux effect without a player by passing null.
     */
    public void sendAuxSFXNoPlayer(int type, int x, int y, int z, int data) {
        playAuxSFX(null, type, x, y, z, data);
    }

    /**
     * Each listener's playParticle receives the player, the effect type, the position and the
     * data.
     */
    public void playAuxSFX(EntityPlayer player, int type, int x, int y, int z, int data) {
        for (int i = 0; i < worldListeners.size(); i++) {
            ((WorldListener)worldListeners.get(i)).playParticle(player, type, x, y, z, data);
        }

    }

    @Override
    public int getActualHeight() {
        return 256;
    }

    /**
     * 128 in dimensions without sky and 256 otherwise, while getActualHeight always reports 256.
     */
    public int getHeightLimit() {
        return dimension.hasNoSky ? 128 : 256;
    }

    /**
     * Reseeds and returns the shared random field instead of a new generator. The sequence is
     * therefore repeatable for each chunk, world seed and seed argument, but the reseeding also
     * replaces the state that weather and ambient sound draw from.
     */
    public Random getRandomSeededForChunk(int chunkX, int chunkZ, int seed) {
        long chunkSeed = (long)chunkX * 0x4f9939f508L + (long)chunkZ * 0x1ef1565bd5L + (long)getWorldInfo().getSeed() + seed;
        random.setSeed(chunkSeed);
        return random;
    }

    public boolean isRemote() {
        return false;
    }

    /**
     * Asks the chunk provider for the nearest structure of the given name and copies its position
     * into a new BlockCoord; returns null when none is found.
     */
    public BlockCoord getSpecialLocation(String name, int x, int y, int z) {
        BlockPos pos = getChunkProvider().findNearestStructure(this, name, x, y, z);
        return pos == null ? null : new BlockCoord(pos.blockX, pos.blockY, pos.blockZ);
    }

    @Override
    public boolean isLoaded() {
        return false;
    }

    /**
     * Flat terrain puts the horizon at 0 and every other type at 63.
     */
    public double getHorizon() {
        return worldInfo.getTerrainType() == EntityName.FLAT ? 0.0D : 63D;
    }

    /**
     * Adds three sections titled with the level name, for entities, players and chunk statistics.
     */
    public CrashReport addWorldInfoToCrashReport(CrashReport report) {
        report.addCrashSection((new StringBuilder()).append("World ").append(worldInfo.getLevelName()).append(" Entities").toString(), new EntitiesCrashReport(this));
        report.addCrashSection((new StringBuilder()).append("World ").append(worldInfo.getLevelName()).append(" Players").toString(), new PlayersCrashReport(this));
        report.addCrashSection((new StringBuilder()).append("World ").append(worldInfo.getLevelName()).append(" Chunk Stats").toString(), new ChunkStatsCrashReport(this));
        return report;
    }

    /**
     * Forwards the event id, position and data to each listener's sendBlockBreakProgress.
     */
    public void sendAllListenerEvents(int eventId, int x, int y, int z, int data) {
        for (int i = 0; i < worldListeners.size(); i++) {
            ((WorldListener)worldListeners.get(i)).sendBlockBreakProgress(eventId, x, y, z, data);
        }

    }

    /** Whether the player may change the block here; this world has no protected area. */
    public boolean canMineBlock(EntityPlayer player, int x, int y, int z) {
        return true;
    }
}
