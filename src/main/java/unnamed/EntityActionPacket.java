/*
 * Sends an action code for one entity as a four-byte id followed by a single byte. It is flagged
 * high priority and async. Two of these packets match when they name the same entity.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class EntityActionPacket extends Packet {
    public int entityId;
    public byte action;

    public EntityActionPacket() {
    }

    public EntityActionPacket(int entityId, byte action) {
        this.entityId = entityId;
        this.action = action;
    }

    public EntityActionPacket(Entity entity, int action) {
        // The int action is narrowed to a byte, so only its low eight bits are kept.
        this(entity.entityId, (byte) action);
    }

    @Override
    public void read(DataInputStream stream) throws IOException {
        this.entityId = stream.readInt();
        this.action = stream.readByte();
    }

    @Override
    public void write(DataOutputStream stream) throws IOException {
        stream.writeInt(this.entityId);
        stream.writeByte(this.action);
    }

    @Override
    public void accept(PacketVisitor visitor) {
        visitor.visit(this);
    }

    @Override
    public int getSize() {
        // Four bytes of entity id plus one byte of action.
        return 5;
    }

    @Override
    public boolean isHighPriority() {
        return true;
    }

    @Override
    public boolean matches(Packet other) {
        // The cast assumes other is an EntityActionPacket. The action field plays no part in the
        // comparison.
        return ((EntityActionPacket) other).entityId == this.entityId;
    }

    @Override
    public boolean isAsync() {
        return true;
    }
}
