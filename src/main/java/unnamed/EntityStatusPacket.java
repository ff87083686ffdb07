/*
 * Sends an entity id and a one-byte status. The convenience constructor takes the status from a
 * potion effect's id.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class EntityStatusPacket extends Packet {
    public int entityId;
    public byte status;

    public EntityStatusPacket() {
    }

    public EntityStatusPacket(int entityId, PotionEffect effect) {
        this.entityId = entityId;
        // Only the low eight bits of the effect id are kept. For example, an id of 300 becomes 300
        // & 255 = 44.
        this.status = (byte) (effect.getId() & 255);
    }

    @Override
    public void read(DataInputStream stream) throws IOException {
        this.entityId = stream.readInt();
        this.status = stream.readByte();
    }

    @Override
    public void write(DataOutputStream stream) throws IOException {
        stream.writeInt(this.entityId);
        stream.writeByte(this.status);
    }

    @Override
    public void accept(PacketVisitor visitor) {
        visitor.visit(this);
    }

    @Override
    public int getSize() {
        // Four bytes of entity id plus one status byte.
        return 5;
    }
}
