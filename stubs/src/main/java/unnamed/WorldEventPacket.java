// Stand-in for the game's world event packet: an event type (door, sound, effect) at a block, with its data.
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class WorldEventPacket extends Packet {
    public int type;
    public int x;
    public int y;
    public int z;
    public int data;

    public WorldEventPacket() {
    }

    public WorldEventPacket(int type, int x, int y, int z, int data) {
        this.type = type;
        this.x = x;
        this.y = y;
        this.z = z;
        this.data = data;
    }

    @Override
    public void read(DataInputStream stream) throws IOException {
        this.type = stream.readInt();
        this.x = stream.readInt();
        this.y = stream.read();
        this.z = stream.readInt();
        this.data = stream.readInt();
    }

    @Override
    public void write(DataOutputStream stream) throws IOException {
        stream.writeInt(this.type);
        stream.writeInt(this.x);
        stream.write(this.y);
        stream.writeInt(this.z);
        stream.writeInt(this.data);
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
