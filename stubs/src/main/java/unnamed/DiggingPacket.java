// Stand-in for the game's block digging packet: the client tells what it does to a block (status, position, face).
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class DiggingPacket extends Packet {
    public int status;
    public int x;
    public int y;
    public int z;
    public int face;

    public DiggingPacket() {
    }

    public DiggingPacket(int status, int x, int y, int z, int face) {
        this.status = status;
        this.x = x;
        this.y = y;
        this.z = z;
        this.face = face;
    }

    @Override
    public void read(DataInputStream stream) throws IOException {
        this.status = stream.read();
        this.x = stream.readInt();
        this.y = stream.read();
        this.z = stream.readInt();
        this.face = stream.read();
    }

    @Override
    public void write(DataOutputStream stream) throws IOException {
        stream.write(this.status);
        stream.writeInt(this.x);
        stream.write(this.y);
        stream.writeInt(this.z);
        stream.write(this.face);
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
