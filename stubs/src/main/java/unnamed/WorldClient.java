// Stand-in for the game's client world: a World whose chunks come from the MultiplayerChunkCache (no server feeds it).
package unnamed;

public class WorldClient extends World {
    private MultiplayerChunkCache clientChunkProvider;

    public WorldClient(SaveHandler saveHandler, WorldSettings settings, int dimension, Profiler profiler) {
        super(saveHandler, "MpServer", WorldProvider.createProvider(dimension), settings, profiler);
        // The client's world is the remote side: this flag is the game's "is remote" mark.
        processingLightUpdates = true;
    }

    /** A flat-type client world in dimension 0 with the chunks around the origin loaded. */
    public WorldClient() {
        this(null, new WorldSettings(0L, EntityKind.SURVIVAL, false, false, EntityName.FLAT), 0, new Profiler());
        for (int x = -2; x < 2; x++) {
            for (int z = -2; z < 2; z++) {
                doPreChunk(x, z, true);
            }
        }
    }

    @Override
    protected Renderer createChunkProvider() {
        clientChunkProvider = new MultiplayerChunkCache(this);
        return clientChunkProvider;
    }

    /** Loads (or unloads) the chunk at these chunk coordinates. */
    public void doPreChunk(int chunkX, int chunkZ, boolean load) {
        if (load) {
            clientChunkProvider.loadChunk(chunkX, chunkZ);
        } else {
            clientChunkProvider.unloadChunk(chunkX, chunkZ);
        }
    }

    @Override
    public boolean isRemote() {
        return true;
    }
}
