/*
 * Carries an entity id, a type byte, an EntityKind, a short value and an EntityName. read and
 * write use the same field order: int, byte, kind byte, short, string. The kind and name travel as
 * an id and a string and are turned back into objects on read.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class EntityDataPacket extends Packet {
    public int entityId;
    public int type;
    public int value;
    public EntityKind kind;
    public EntityName name;

    public EntityDataPacket() {
    }

    public EntityDataPacket(int entityId, byte type, EntityName name, int value, EntityKind kind) {
        this.entityId = entityId;
        this.type = type;
        this.value = value;
        this.kind = kind;
        this.name = name;
    }

    @Override
    public void accept(PacketVisitor visitor) {
        visitor.visit(this);
    }

    @Override
    public void read(DataInputStream stream) throws IOException {
        this.entityId = stream.readInt();
        // The type is stored as an int but sent as one byte, so only its low eight bits survive
        // the round trip.
        this.type = stream.readByte();
        this.kind = EntityKind.byId(stream.readByte());
        this.value = stream.readShort();
        this.name = EntityName.byName(readString(stream, 16));
        // A name string that EntityName.byName cannot resolve falls back to DEFAULT, so a packet
        // that was read never holds a null name.
        if (this.name == null) {
            this.name = EntityName.DEFAULT;
        }

    }

    @Override
    public void write(DataOutputStream stream) throws IOException {
        stream.writeInt(this.entityId);
        stream.writeByte(this.type);
        stream.writeByte(this.kind.getModeId());
        stream.writeShort(this.value);
        writeString(this.name.getName(), stream);
    }

    @Override
    public int getSize() {
        // Four bytes of id, one of type, one of kind and two of value give 8, plus the name's
        // length. For example, a seven-character name gives 15.
        return 8 + (this.name == null ? 0 : this.name.getName().length());
    }
}
