// Stand-in for the game's server-side world (the server is not rebuilt): its server, chunk cache, entity tracker and player chunk map.
package unnamed;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.server.MinecraftServer;

public class ServerWorld extends World {
    private final MinecraftServer server;
    public ServerChunkCache chunkCache;
    public boolean savingDisabled;
    public int difficulty;
    private final EntityTracker entityTracker;
    private final PlayerChunkMap playerChunkMap;

    public ServerWorld(MinecraftServer server, SaveHandler saveHandler, String worldName, int dimension, WorldSettings settings, Profiler profiler) {
        super(saveHandler, worldName, settings, WorldProvider.createProvider(dimension), profiler);
        this.server = server;
        this.entityTracker = new EntityTracker(this);
        this.playerChunkMap = new PlayerChunkMap(this, server.getPlayerManager().getViewDistance());
    }

    /** The server-side chunk cache; chunks come from the dimension's generator (nothing is loaded from or saved to disk). */
    @Override
    protected Renderer createChunkProvider() {
        Renderer generator = this.dimension.createChunkGenerator();
        this.chunkCache = new ServerChunkCache(this, null, generator instanceof ChunkSource ? (ChunkSource) generator : null);
        return this.chunkCache;
    }

    public MinecraftServer getServer() {
        return this.server;
    }

    public EntityTracker getEntityTracker() {
        return this.entityTracker;
    }

    public PlayerChunkMap getPlayerChunkMap() {
        return this.playerChunkMap;
    }

    public ChunkSection getChunkAt(int chunkX, int chunkZ) {
        return getChunkFromChunkCoords(chunkX, chunkZ);
    }

    public boolean hasTileEntity(int x, int y, int z) {
        return getTileEntity(x, y, z) != null;
    }

    /** The loaded tile entities from min (inclusive) to max (exclusive). */
    public List getTileEntitiesIn(int minX, int minY, int minZ, int maxX, int maxY, int maxZ) {
        List found = new ArrayList();
        for (int i = 0; i < this.tileEntities.size(); ++i) {
            TileEntity tileEntity = (TileEntity) this.tileEntities.get(i);
            if (tileEntity.xCoord >= minX && tileEntity.yCoord >= minY && tileEntity.zCoord >= minZ && tileEntity.xCoord < maxX && tileEntity.yCoord < maxY && tileEntity.zCoord < maxZ) {
                found.add(tileEntity);
            }
        }
        return found;
    }

    /** Overridden by the worlds that skip it; nothing runs here. */
    protected void initialize() throws ChunkLoadException {
    }
}
