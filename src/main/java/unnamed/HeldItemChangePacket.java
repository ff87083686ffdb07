/*
 * Sends a single slot number as a short. It is flagged high priority, and it matches every other
 * packet of its type.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class HeldItemChangePacket extends Packet {
    public int slot;

    public HeldItemChangePacket() {
    }

    public HeldItemChangePacket(int slot) {
        this.slot = slot;
    }

    @Override
    public void read(DataInputStream stream) throws IOException {
        // readShort sign-extends, so slot values above 32767 come back negative.
        this.slot = stream.readShort();
    }

    @Override
    public void write(DataOutputStream stream) throws IOException {
        stream.writeShort(this.slot);
    }

    @Override
    public void accept(PacketVisitor visitor) {
        visitor.visit(this);
    }

    @Override
    public int getSize() {
        // The two bytes of the slot short.
        return 2;
    }

    @Override
    public boolean isHighPriority() {
        return true;
    }

    @Override
    public boolean matches(Packet other) {
        // No fields are compared, so any two of these packets count as matching.
        return true;
    }
}
