/*
 * Sends a float yaw and two short values. On the wire z comes before y, and read and write keep
 * that same order. The packet is high priority and async, and it matches any packet of its type.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class RotationPacket extends Packet {
    public float yaw;
    public int y;
    public int z;

    public RotationPacket() {
    }

    public RotationPacket(float yaw, int y, int z) {
        this.yaw = yaw;
        // y and z are ints but are sent as shorts, so values outside the short range wrap on
        // write.
        this.y = y;
        this.z = z;
    }

    @Override
    public void read(DataInputStream stream) throws IOException {
        this.yaw = stream.readFloat();
        // z is read before y to mirror the order write uses.
        this.z = stream.readShort();
        this.y = stream.readShort();
    }

    @Override
    public void write(DataOutputStream stream) throws IOException {
        stream.writeFloat(this.yaw);
        stream.writeShort(this.z);
        stream.writeShort(this.y);
    }

    @Override
    public void accept(PacketVisitor visitor) {
        visitor.visit(this);
    }

    @Override
    public int getSize() {
        return 4;
    }

    @Override
    public boolean isHighPriority() {
        return true;
    }

    @Override
    public boolean matches(Packet other) {
        // No fields are compared, so any two rotation packets count as matching.
        return true;
    }

    @Override
    public boolean isAsync() {
        return true;
    }
}
