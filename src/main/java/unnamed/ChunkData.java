/*
 * Mutable holder for one chunk's data. Its chunk coordinates are fixed at construction, and every
 * other field is public for callers to fill in.
 */
package unnamed;

public class ChunkData {

    public long lastUpdate;
    public boolean lightPopulated;
    public byte[] biomes;
    public NibbleArray layerOne;
    public NibbleArray layerTwo;
    public NibbleArray layerThree;
    public byte[] heightMap;
    public ListTag entityListOne;
    public ListTag entityListTwo;
    public ListTag entityListThree;
    public final int chunkX;
    public final int chunkZ;

    public ChunkData(int chunkX, int chunkZ) {
        this.chunkX = chunkX;
        this.chunkZ = chunkZ;
    }
}
