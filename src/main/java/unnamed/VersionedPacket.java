/*
 * Packet pairing an int, which the entity constructor takes from entityId, with a mode byte;
 * getSize reports the 5 bytes of the int plus the byte.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class VersionedPacket extends Packet {

    public int version;
    public int mode;

    public VersionedPacket() {
    }

    public VersionedPacket(Entity entity, int mode) {
        this.version = entity.entityId;
        this.mode = mode;
    }

    @Override
    public void read(DataInputStream in) throws IOException {
        this.version = in.readInt();
        // mode is sign-extended on read, so values 128 to 255 come back negative.
        this.mode = in.readByte();
    }

    @Override
    public void write(DataOutputStream out) throws IOException {
        out.writeInt(this.version);
        out.writeByte(this.mode);
    }

    @Override
    public void accept(PacketVisitor visitor) {
        visitor.visit(this);
    }

    @Override
    public int getSize() {
        return 5;
    }
}
