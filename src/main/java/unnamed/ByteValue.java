/*
 * Packet holding a single value that travels as one byte, which getSize reports.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class ByteValue extends Packet {

    public int value;

    public ByteValue() {
    }

    public ByteValue(int value) {
        this.value = value;
    }

    @Override
    public void accept(PacketVisitor visitor) {
        visitor.visit(this);
    }

    @Override
    public void read(DataInputStream in) throws IOException {
        // readByte sign-extends and writeByte keeps only the low 8 bits, so 255 written comes back
        // as -1.
        this.value = in.readByte();
    }

    @Override
    public void write(DataOutputStream out) throws IOException {
        out.writeByte(this.value);
    }

    @Override
    public int getSize() {
        return 1;
    }
}
