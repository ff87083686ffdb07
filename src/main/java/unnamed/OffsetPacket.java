/*
 * Carries two small ints, sizeAdjust and yShift, each sent as one signed byte, for a fixed size of
 * 2.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class OffsetPacket extends Packet
{

    public OffsetPacket()
    {
    }

    public OffsetPacket(int amount, int y)
    {
        sizeAdjust = amount;
        yShift = y;
    }

    @Override
    public void accept(PacketVisitor packethandler)
    {
        packethandler.visit(this);
    }

    @Override
    public void read(DataInputStream datainputstream)
        throws IOException
    {
        // Values read back in -128..127; writing 130 reads back as -126.
        sizeAdjust = datainputstream.readByte();
        yShift = datainputstream.readByte();
    }

    @Override
    public void write(DataOutputStream dataoutputstream)
        throws IOException
    {
        dataoutputstream.writeByte(sizeAdjust);
        dataoutputstream.writeByte(yShift);
    }

    @Override
    public int getSize()
    {
        return 2;
    }

    public int sizeAdjust;
    public int yShift;
}
