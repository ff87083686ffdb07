// Stand-in for the game's block break progress packet: who is breaking which block, and how far.
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class BlockBreakAnimationPacket extends Packet {
    public int breakerId;
    public int x;
    public int y;
    public int z;
    public int progress;

    public BlockBreakAnimationPacket() {
    }

    public BlockBreakAnimationPacket(int breakerId, int x, int y, int z, int progress) {
        this.breakerId = breakerId;
        this.x = x;
        this.y = y;
        this.z = z;
        this.progress = progress;
    }

    @Override
    public void read(DataInputStream stream) throws IOException {
        this.breakerId = stream.readInt();
        this.x = stream.readInt();
        this.y = stream.readInt();
        this.z = stream.readInt();
        this.progress = stream.read();
    }

    @Override
    public void write(DataOutputStream stream) throws IOException {
        stream.writeInt(this.breakerId);
        stream.writeInt(this.x);
        stream.writeInt(this.y);
        stream.writeInt(this.z);
        stream.write(this.progress);
    }

    @Override
    public void accept(PacketVisitor visitor) {
        visitor.visit(this);
    }

    @Override
    public int getSize() {
        return 17;
    }
}
