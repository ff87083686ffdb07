// Stand-in for the game's chunk data packet: which chunk, whether whole, and which sections changed (the chunk's data itself is not packed: the server is not rebuilt).
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class ChunkDataPacket extends Packet {
    public int chunkX;
    public int chunkZ;
    public boolean fullChunk;
    public int sectionMask;

    public ChunkDataPacket() {
    }

    public ChunkDataPacket(ChunkSection chunk, boolean fullChunk, int sectionMask) {
        this.chunkX = chunk.x;
        this.chunkZ = chunk.z;
        this.fullChunk = fullChunk;
        this.sectionMask = sectionMask;
    }

    @Override
    public void read(DataInputStream stream) throws IOException {
        this.chunkX = stream.readInt();
        this.chunkZ = stream.readInt();
        this.fullChunk = stream.readBoolean();
        this.sectionMask = stream.readShort() & 65535;
    }

    @Override
    public void write(DataOutputStream stream) throws IOException {
        stream.writeInt(this.chunkX);
        stream.writeInt(this.chunkZ);
        stream.writeBoolean(this.fullChunk);
        stream.writeShort(this.sectionMask & 65535);
    }

    @Override
    public void accept(PacketVisitor visitor) {
        visitor.visit(this);
    }

    @Override
    public int getSize() {
        return 11;
    }
}
