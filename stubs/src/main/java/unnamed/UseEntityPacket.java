// Stand-in for the game's use-entity packet: the player acts on a target entity (1 attack, 0 interact).
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class UseEntityPacket extends Packet {
    public int playerId;
    public int targetId;
    public int action;

    public UseEntityPacket() {
    }

    public UseEntityPacket(int playerId, int targetId, int action) {
        this.playerId = playerId;
        this.targetId = targetId;
        this.action = action;
    }

    @Override
    public void read(DataInputStream stream) throws IOException {
        this.playerId = stream.readInt();
        this.targetId = stream.readInt();
        this.action = stream.readByte();
    }

    @Override
    public void write(DataOutputStream stream) throws IOException {
        stream.writeInt(this.playerId);
        stream.writeInt(this.targetId);
        stream.writeByte(this.action);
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
