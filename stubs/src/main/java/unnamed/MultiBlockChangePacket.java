// Stand-in for the game's multi-block change packet: the changed positions in one chunk (packed x, z, y), with each block's id and metadata.
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class MultiBlockChangePacket extends Packet {
    public int chunkX;
    public int chunkZ;
    public short[] positions = new short[0];
    public int[] blockIds = new int[0];
    public int[] metadata = new int[0];

    public MultiBlockChangePacket() {
    }

    public MultiBlockChangePacket(int chunkX, int chunkZ, short[] changes, int count, World world) {
        this.chunkX = chunkX;
        this.chunkZ = chunkZ;
        this.positions = new short[count];
        this.blockIds = new int[count];
        this.metadata = new int[count];
        for (int i = 0; i < count; ++i) {
            int x = chunkX * 16 + (changes[i] >> 12 & 15);
            int y = changes[i] & 255;
            int z = chunkZ * 16 + (changes[i] >> 8 & 15);
            this.positions[i] = changes[i];
            this.blockIds[i] = world.getBlockId(x, y, z);
            this.metadata[i] = world.getBlockMetadata(x, y, z);
        }
    }

    @Override
    public void read(DataInputStream stream) throws IOException {
        this.chunkX = stream.readInt();
        this.chunkZ = stream.readInt();
        int count = stream.readShort() & 65535;
        this.positions = new short[count];
        this.blockIds = new int[count];
        this.metadata = new int[count];
        for (int i = 0; i < count; ++i) {
            this.positions[i] = stream.readShort();
            this.blockIds[i] = stream.readShort();
            this.metadata[i] = stream.read();
        }
    }

    @Override
    public void write(DataOutputStream stream) throws IOException {
        stream.writeInt(this.chunkX);
        stream.writeInt(this.chunkZ);
        stream.writeShort(this.positions.length);
        for (int i = 0; i < this.positions.length; ++i) {
            stream.writeShort(this.positions[i]);
            stream.writeShort(this.blockIds[i]);
            stream.write(this.metadata[i]);
        }
    }

    @Override
    public void accept(PacketVisitor visitor) {
        visitor.visit(this);
    }

    @Override
    public int getSize() {
        return 10 + this.positions.length * 5;
    }
}
