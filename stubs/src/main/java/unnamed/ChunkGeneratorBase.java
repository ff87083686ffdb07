// Stand-in base for the game's chunk generators (terrain, flat, nether): world generation is not rebuilt, so each chunk asked for is a new empty one.
package unnamed;

import java.util.List;

public abstract class ChunkGeneratorBase implements ChunkSource {
    protected final World world;
    protected final long seed;

    protected ChunkGeneratorBase(World world, long seed) {
        this.world = world;
        this.seed = seed;
    }

    @Override
    public boolean chunkExists(int chunkX, int chunkZ) {
        return true;
    }

    @Override
    public Chunk getChunk(int chunkX, int chunkZ) {
        return new Chunk(world, chunkX, chunkZ);
    }

    @Override
    public Chunk getOrLoadChunk(int chunkX, int chunkZ) {
        return getChunk(chunkX, chunkZ);
    }

    @Override
    public void populate(ChunkSource source, int chunkX, int chunkZ) {
    }

    @Override
    public boolean saveAll(boolean saveAll, ProgressListener progress) {
        return true;
    }

    @Override
    public boolean tick() {
        return false;
    }

    @Override
    public boolean canSave() {
        return true;
    }

    @Override
    public String getDebugString() {
        return getClass().getSimpleName();
    }

    @Override
    public List getMobsToSpawn(CreatureType creatureType, int x, int y, int z) {
        // Null in this stub; the game's generators give the biome's spawn list for the creature
        // type.
        return null;
    }

    @Override
    public BlockPos findNearestStructure(World world, String name, int x, int y, int z) {
        return null;
    }

    @Override
    public int getLoadedChunkCount() {
        return 0;
    }
}
