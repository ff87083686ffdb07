// Stand-in for the game's sign update packet: a sign's position and its four lines of text.
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class UpdateSignPacket extends Packet
{
    public int x;
    public int y;
    public int z;
    public String[] lines;

    public UpdateSignPacket()
    {
    }

    public UpdateSignPacket(int x, int y, int z, String[] lines)
    {
        this.x = x;
        this.y = y;
        this.z = z;
        this.lines = lines;
    }

    @Override
    public void read(DataInputStream stream) throws IOException
    {
        this.x = stream.readInt();
        this.y = stream.readShort();
        this.z = stream.readInt();
        this.lines = new String[4];

        for (int i = 0; i < 4; ++i)
        {
            this.lines[i] = readString(stream, 15);
        }
    }

    @Override
    public void write(DataOutputStream stream) throws IOException
    {
        stream.writeInt(this.x);
        stream.writeShort(this.y);
        stream.writeInt(this.z);

        for (int i = 0; i < 4; ++i)
        {
            writeString(this.lines[i], stream);
        }
    }

    @Override
    public void accept(PacketVisitor visitor)
    {
        visitor.visit(this);
    }

    @Override
    public String toString()
    {
        return "UpdateSignPacket{x=" + this.x + ", y=" + this.y + ", z=" + this.z + ", lines=" + java.util.Arrays.toString(this.lines) + "}";
    }
}
