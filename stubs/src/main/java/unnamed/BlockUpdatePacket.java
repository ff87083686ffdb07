// Stand-in for the game's block change packet: one block's position, id and metadata.
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class BlockUpdatePacket extends Packet {
    public int x;
    public int y;
    public int z;
    public int blockId;
    public int metadata;

    public BlockUpdatePacket() {
    }

    public BlockUpdatePacket(int x, int y, int z, World world) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.blockId = world.getBlockId(x, y, z);
        this.metadata = world.getBlockMetadata(x, y, z);
    }

    @Override
    public void read(DataInputStream stream) throws IOException {
        this.x = stream.readInt();
        this.y = stream.read();
        this.z = stream.readInt();
        this.blockId = stream.readShort();
        this.metadata = stream.read();
    }

    @Override
    public void write(DataOutputStream stream) throws IOException {
        stream.writeInt(this.x);
        stream.write(this.y);
        stream.writeInt(this.z);
        stream.writeShort(this.blockId);
        stream.write(this.metadata);
    }

    @Override
    public void accept(PacketVisitor visitor) {
        visitor.visit(this);
    }

    @Override
    public int getSize() {
        return 12;
    }
}
