/*
 * Stores up to 1024 chunks (a 32×32 grid) in one file made of 4096-byte sectors. Sector 0 holds
 * 1024 offset entries and sector 1 holds 1024 timestamps, and both are mirrored in memory arrays.
 * The constructor builds a free-sector map from the offsets. Reads decompress a chunk's stored
 * bytes with gzip or zlib. Writes pass through a deflating ChunkOutputBuffer whose close calls
 * writeChunk, which writes in place, moves the chunk to a free run or appends sectors, then
 * updates the header both on disk and in memory.
 */
package unnamed;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.GZIPInputStream;
import java.util.zip.InflaterInputStream;

public class RegionFile {

    /**
     * One sector of zero bytes, written once for each sector appended when the file grows.
     */
    private static final byte[] zeroSector = new byte[4096];
    private final File file;
    private RandomAccessFile raf;
    /**
     * Indexed by x + z * 32; each entry packs the sector number in the high 24 bits and the sector
     * count in the low 8 bits, and 0 means no chunk.
     */
    private final int[] offsets = new int[1024];
    private final int[] chunkTimestamps = new int[1024];
    /**
     * One Boolean per sector in the file, true when free; its size stays equal to the file's
     * sector count.
     */
    private ArrayList sectorFree;
    /**
     * Running total of bytes this instance has added to the file.
     */
    private int sizeDelta;
    private long lastModified = 0L;

    public RegionFile(File file) {
        this.file = file;
        this.sizeDelta = 0;

        try {
            if (file.exists()) {
                this.lastModified = file.lastModified();
            }

            this.raf = new RandomAccessFile(file, "rw");
            int i;
            // A file shorter than one sector gets two zeroed header sectors (8192 bytes) written
            // from position 0.
            if (this.raf.length() < 4096L) {
                for (i = 0; i < 1024; ++i) {
                    this.raf.writeInt(0);
                }

                for (i = 0; i < 1024; ++i) {
                    this.raf.writeInt(0);
                }

                this.sizeDelta += 8192;
            }

            // Pads the file to a whole number of sectors so the division below is exact; e.g.
            // length 8200 gives padding 4096 - 8 = 4088, for 12288 bytes.
            if ((this.raf.length() & 4095L) != 0L) {
                long padding = 4096L - (this.raf.length() & 4095L);
                this.raf.seek(this.raf.length());
                for (i = 0; i < padding; ++i) {
                    this.raf.write(0);
                }
            }

            int sectorCount = (int) this.raf.length() / 4096;
            this.sectorFree = new ArrayList<>(sectorCount);

            for (int index = 0; index < sectorCount; ++index) {
                this.sectorFree.add(true);
            }

            // the two header sectors (offsets and timestamps) are never free
            this.sectorFree.set(0, false);
            this.sectorFree.set(1, false);
            this.raf.seek(0L);

            int index;
            int entry;

            for (index = 0; index < 1024; ++index) {
                entry = this.raf.readInt();
                this.offsets[index] = entry;
                // An entry whose sector range runs past the end of the file stays in offsets but
                // marks nothing used. For example, entry 0x000203 starts at sector 2 with 3
                // sectors and marks sectors 2, 3 and 4.
                if (entry != 0 && (entry >> 8) + (entry & 255) <= this.sectorFree.size()) {
                    for (int j = 0; j < (entry & 255); ++j) {
                        this.sectorFree.set((entry >> 8) + j, false);
                    }
                }
            }

            for (index = 0; index < 1024; ++index) {
                entry = this.raf.readInt();
                this.chunkTimestamps[index] = entry;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public synchronized DataInputStream getChunkDataInputStream(int x, int z) {
        if (this.isOutOfBounds(x, z)) {
            return null;
        } else {
            try {
                int offset = this.getOffset(x, z);
                if (offset == 0) {
                    return null;
                } else {
                    // Unpacks the header entry; e.g. 0x000502 means sector 5, 2 sectors, read from
                    // byte 20480.
                    int sectorNumber = offset >> 8;
                    int sectorCount = offset & 255;
                    if (sectorNumber + sectorCount > this.sectorFree.size()) {
                        return null;
                    } else {
                        this.raf.seek(sectorNumber * 4096);
                        int length = this.raf.readInt();
                        // The stored length counts the version byte, so the payload is length - 1
                        // bytes, and the whole record must fit in the allocated sectors.
                        if (length > 4096 * sectorCount) {
                            return null;
                        } else if (length <= 0) {
                            return null;
                        } else {
                            // Version 1 payloads are gzip and version 2 are zlib; any other
                            // version, like every bounds or I/O failure here, is reported as null.
                            byte version = this.raf.readByte();
                            byte[] data;
                            if (version == 1) {
                                data = new byte[length - 1];
                                this.raf.read(data);
                                return new DataInputStream(new BufferedInputStream(new GZIPInputStream(new ByteArrayInputStream(data))));
                            } else if (version == 2) {
                                data = new byte[length - 1];
                                this.raf.read(data);
                                return new DataInputStream(new BufferedInputStream(new InflaterInputStream(new ByteArrayInputStream(data))));
                            } else {
                                return null;
                            }
                        }
                    }
                }
            } catch (IOException e) {
                return null;
            }
        }
    }

    public DataOutputStream getChunkDataOutputStream(int x, int z) {
        // Nothing reaches the file until the caller closes this stream: closing finishes the
        // deflater and closes the ChunkOutputBuffer, which calls writeChunk.
        return this.isOutOfBounds(x, z) ? null : new DataOutputStream(new DeflaterOutputStream(new ChunkOutputBuffer(this, x, z)));
    }

    protected synchronized void writeChunk(int x, int z, byte[] data, int length) {
        try {
            int offset = this.getOffset(x, z);
            int sectorNumber = offset >> 8;
            int sectorsAllocated = offset & 255;
            // Adds 5 bytes for the length int and version byte; e.g. 5000 bytes gives 5005 / 4096
            // + 1 = 2 sectors.
            int sectorsNeeded = (length + 5) / 4096 + 1;
            // The count must fit the 8-bit field of an offset entry, so a chunk needing 256 or
            // more sectors returns without writing anything or updating its timestamp.
            if (sectorsNeeded >= 256) {
                return;
            }

            // Same size as before, so the chunk is rewritten in its existing sectors.
            if (sectorNumber != 0 && sectorsAllocated == sectorsNeeded) {
                this.writeSector(sectorNumber, data, length);
            } else {
                int index;
                // The chunk's old sectors are freed first, so the search below can reuse them; a
                // new chunk has a count of 0 and frees nothing.
                for (index = 0; index < sectorsAllocated; ++index) {
                    this.sectorFree.set(sectorNumber + index, true);
                }

                // look for a run of free sectors long enough for the chunk
                index = this.sectorFree.indexOf(true);
                int runLength = 0;
                if (index != -1) {
                    for (int j = index; j < this.sectorFree.size(); ++j) {
                        if (runLength != 0) {
                            if ((Boolean) this.sectorFree.get(j)) {
                                ++runLength;
                            } else {
                                runLength = 0;
                            }
                        } else if ((Boolean) this.sectorFree.get(j)) {
                            index = j;
                            runLength = 1;
                        }

                        if (runLength >= sectorsNeeded) {
                            break;
                        }
                    }
                }

                int k;
                if (runLength >= sectorsNeeded) {
                    sectorNumber = index;
                    // Here the header entry is written before the data, while the append branch
                    // below writes the data first.
                    this.setOffset(x, z, index << 8 | sectorsNeeded);

                    for (k = 0; k < sectorsNeeded; ++k) {
                        this.sectorFree.set(sectorNumber + k, false);
                    }

                    this.writeSector(sectorNumber, data, length);
                } else {
                    // With no free run large enough, sectorsNeeded zero sectors are appended, and
                    // the chunk starts at the old sector count.
                    this.raf.seek(this.raf.length());
                    sectorNumber = this.sectorFree.size();

                    for (k = 0; k < sectorsNeeded; ++k) {
                        this.raf.write(zeroSector);
                        this.sectorFree.add(false);
                    }

                    this.sizeDelta += 4096 * sectorsNeeded;
                    this.writeSector(sectorNumber, data, length);
                    this.setOffset(x, z, sectorNumber << 8 | sectorsNeeded);
                }
            }

            // Timestamps are whole seconds since the epoch, truncated to int.
            this.setTimestamp(x, z, (int) (System.currentTimeMillis() / 1000L));
        } catch (IOException e) {
            // I/O errors are printed and swallowed, so the closing caller never sees a failed
            // write.
            e.printStackTrace();
        }
    }

    private void writeSector(int sectorNumber, byte[] data, int length) throws IOException {
        // Record layout: a 4-byte big-endian length (payload plus 1), version byte 2 for zlib,
        // then the payload.
        this.raf.seek(sectorNumber * 4096);
        this.raf.writeInt(length + 1);
        this.raf.writeByte(2);
        this.raf.write(data, 0, length);
    }

    private boolean isOutOfBounds(int x, int z) {
        // Local chunk coordinates must lie in 0..31 on both axes.
        return x < 0 || x >= 32 || z < 0 || z >= 32;
    }

    private int getOffset(int x, int z) {
        // For example, (3, 2) maps to index 3 + 64 = 67.
        return this.offsets[x + z * 32];
    }

    public boolean hasChunk(int x, int z) {
        // True for any nonzero header entry, including one that points past the end of the file.
        return this.getOffset(x, z) != 0;
    }

    private void setOffset(int x, int z, int offset) throws IOException {
        this.offsets[x + z * 32] = offset;
        // Index 67 sits at byte 268 of the offset table; setTimestamp writes the matching
        // timestamp at 4096 + 268 = 4364.
        this.raf.seek((x + z * 32) * 4);
        this.raf.writeInt(offset);
    }

    private void setTimestamp(int x, int z, int timestamp) throws IOException {
        this.chunkTimestamps[x + z * 32] = timestamp;
        this.raf.seek(4096 + (x + z * 32) * 4);
        this.raf.writeInt(timestamp);
    }

    public void close() throws IOException {
        if (this.raf != null) {
            this.raf.close();
        }
    }
}
