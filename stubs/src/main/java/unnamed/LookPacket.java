// Stand-in for the game's player look packet: the client's yaw, pitch and on-ground flag.
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class LookPacket extends Packet {
    public float yaw;
    public float pitch;
    public boolean onGround;

    public LookPacket() {
    }

    public LookPacket(float yaw, float pitch, boolean onGround) {
        this.yaw = yaw;
        this.pitch = pitch;
        this.onGround = onGround;
    }

    @Override
    public void read(DataInputStream stream) throws IOException {
        this.yaw = stream.readFloat();
        this.pitch = stream.readFloat();
        this.onGround = stream.read() != 0;
    }

    @Override
    public void write(DataOutputStream stream) throws IOException {
        stream.writeFloat(this.yaw);
        stream.writeFloat(this.pitch);
        stream.write(this.onGround ? 1 : 0);
    }

    @Override
    public void accept(PacketVisitor visitor) {
        visitor.visit(this);
    }

    @Override
    public int getSize() {
        return 9;
    }
}
