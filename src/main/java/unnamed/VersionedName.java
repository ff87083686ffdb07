/*
 * Packet carrying major and minor numbers, a name read with a 32-character limit, and a level. The
 * three numbers each travel as one unsigned byte, in the order major, minor, name, level.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class VersionedName extends Packet {

    public int major;
    public int minor;
    public String name;
    public int level;

    public VersionedName() {
    }

    public VersionedName(int major, int minor, String name, int level) {
        this.major = major;
        this.minor = minor;
        this.name = name;
        this.level = level;
    }

    @Override
    public void accept(PacketVisitor visitor) {
        visitor.visit(this);
    }

    @Override
    public void read(DataInputStream in) throws IOException {
        // Masking reads each byte as unsigned, so 0xC8 gives 200 rather than -56. Writing masks
        // the same way, so values above 255 keep only their low 8 bits, and 300 becomes 44.
        this.major = in.readByte() & 0xFF;
        this.minor = in.readByte() & 0xFF;
        this.name = readString(in, 32);
        this.level = in.readByte() & 0xFF;
    }

    @Override
    public void write(DataOutputStream out) throws IOException {
        out.writeByte(this.major & 0xFF);
        out.writeByte(this.minor & 0xFF);
        writeString(this.name, out);
        out.writeByte(this.level & 0xFF);
    }

    @Override
    public int getSize() {
        // Counts the three number bytes plus one per name character, so a 2-character name gives
        // 5.
        return 3 + this.name.length();
    }
}
