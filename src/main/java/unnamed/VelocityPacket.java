/*
 * Sends an entity's velocity as three signed shorts in fixed point. The constructor clamps each
 * component to ±3.9 and scales it by 8000, which keeps every value within the short range. Packets
 * for the same entity match.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class VelocityPacket extends Packet {
    public int entityId;
    public int velocityX;
    public int velocityZ;
    public int velocityY;

    public VelocityPacket() {
    }

    public VelocityPacket(Entity entity) {
        // The entity's motionX, motionY and motionZ are passed in that order as x, y and z.
        this(entity.entityId, entity.motionX, entity.motionY, entity.motionZ);
    }

    public VelocityPacket(int entityId, double x, double y, double z) {
        this.entityId = entityId;
        // Clamp each component, then send it as fixed point in units of 1/8000.
        double limit = 3.9D;
        if (x < -limit) {
            x = -limit;
        }

        if (y < -limit) {
            y = -limit;
        }

        if (z < -limit) {
            z = -limit;
        }

        if (x > limit) {
            x = limit;
        }

        if (y > limit) {
            y = limit;
        }

        if (z > limit) {
            z = limit;
        }

        // The cast truncates toward zero. For example, 5.0 clamps to 3.9 and becomes 31200, which
        // fits under the short maximum of 32767; 0.1 becomes 800; and -0.00001 becomes 0.
        this.velocityX = (int) (x * 8000.0D);
        this.velocityY = (int) (y * 8000.0D);
        this.velocityZ = (int) (z * 8000.0D);
    }

    @Override
    public void read(DataInputStream stream) throws IOException {
        this.entityId = stream.readInt();
        // The wire order is X, Y, Z, which matches write even though the fields are declared X, Z,
        // Y. readShort sign-extends, so negative velocities survive the round trip.
        this.velocityX = stream.readShort();
        this.velocityY = stream.readShort();
        this.velocityZ = stream.readShort();
    }

    @Override
    public void write(DataOutputStream stream) throws IOException {
        stream.writeInt(this.entityId);
        stream.writeShort(this.velocityX);
        stream.writeShort(this.velocityY);
        stream.writeShort(this.velocityZ);
    }

    @Override
    public void accept(PacketVisitor visitor) {
        visitor.visit(this);
    }

    @Override
    public int getSize() {
        // Four bytes of entity id plus three two-byte components.
        return 10;
    }

    @Override
    public boolean isHighPriority() {
        return true;
    }

    @Override
    public boolean matches(Packet other) {
        // The cast assumes other is a VelocityPacket. Only the entity id is compared, not the
        // velocity.
        return ((VelocityPacket) other).entityId == this.entityId;
    }
}
