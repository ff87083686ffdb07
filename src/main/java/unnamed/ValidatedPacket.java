/*
 * Packet carrying an int uid and a rank sent as one signed byte, reported as high priority; read
 * and write must keep the int-then-byte order.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class ValidatedPacket extends Packet {

    public int uid;
    public int rank;

    public ValidatedPacket() {
    }

    public ValidatedPacket(int uid, int rank) {
        this.uid = uid;
        this.rank = rank;
    }

    @Override
    public void accept(PacketVisitor visitor) {
        visitor.visit(this);
    }

    @Override
    public void read(DataInputStream in) throws IOException {
        this.uid = in.readInt();
        // The rank is sign-extended, so 200 written comes back as -56.
        this.rank = in.readByte();
    }

    @Override
    public void write(DataOutputStream out) throws IOException {
        out.writeInt(this.uid);
        out.writeByte(this.rank);
    }

    @Override
    public int getSize() {
        return 6;
    }

    @Override
    public boolean isHighPriority() {
        return true;
    }
}
