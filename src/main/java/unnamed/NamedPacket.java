/*
 * Packet carrying a single string, read with a 32767-character limit and written with the parent's
 * writeString; it reports high priority and matches any other packet.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class NamedPacket extends Packet {

    private String name;
    // The tree sets no chat limit on the wire beyond the string format's own.
    public static final int MAX_TEXT_LENGTH = 32767;

    public NamedPacket() {
    }

    public NamedPacket(String name) {
        this.name = name;
    }

    @Override
    public void read(DataInputStream in) throws IOException {
        this.name = readString(in, MAX_TEXT_LENGTH);
    }

    @Override
    public void write(DataOutputStream out) throws IOException {
        writeString(this.name, out);
    }

    @Override
    public void accept(PacketVisitor visitor) {
        visitor.visit(this);
    }

    @Override
    public int getSize() {
        // Counts a 2-byte prefix plus 2 bytes per char, so "hi" gives 6; name must be non-null.
        return 2 + this.name.length() * 2;
    }

    public String getName() {
        return this.name;
    }

    @Override
    public boolean isHighPriority() {
        return true;
    }

    @Override
    public boolean matches(Packet other) {
        return true;
    }
}
