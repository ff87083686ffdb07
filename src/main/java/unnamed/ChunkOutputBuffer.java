/*
 * Collects a chunk's bytes in memory, starting with 8096 bytes of capacity, and on close passes
 * them to RegionFile.writeChunk for the coordinates given at construction.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

class ChunkOutputBuffer extends ByteArrayOutputStream {

    private int chunkX;
    private int chunkZ;
    final RegionFile regionFile;

    public ChunkOutputBuffer(RegionFile regionFile, int chunkX, int chunkZ) {
        super(8096);
        this.regionFile = regionFile;
        this.chunkX = chunkX;
        this.chunkZ = chunkZ;
    }

    @Override
    public void close() throws IOException {
        // count is passed along with buf because the backing array can be larger than the bytes
        // actually written.
        this.regionFile.writeChunk(this.chunkX, this.chunkZ, this.buf, this.count);
    }
}
