/*
 * Packet carrying a level and an x/y position, encoded as one signed byte followed by two signed
 * shorts, which getSize counts as 5 bytes (1 + 2 + 2); read and write must keep this field order.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class BlockPosition extends Packet {

    public int level;
    public int posX;
    public int posY;

    public BlockPosition() {
    }

    public BlockPosition(int level, int posX, int posY) {
        this.level = level;
        this.posX = posX;
        this.posY = posY;
    }

    @Override
    public void read(DataInputStream in) throws IOException {
        this.level = in.readByte();
        // writeShort keeps only the low 16 bits and readShort sign-extends, so a posX of 40000
        // comes back as -25536.
        this.posX = in.readShort();
        this.posY = in.readShort();
    }

    @Override
    public void write(DataOutputStream out) throws IOException {
        out.writeByte(this.level);
        out.writeShort(this.posX);
        out.writeShort(this.posY);
    }

    @Override
    public void accept(PacketVisitor visitor) {
        visitor.visit(this);
    }

    @Override
    public int getSize() {
        return 5;
    }
}
