/*
 * Carries a byte id, a short slot and a flag sent as one byte, 4 bytes in all, handed to
 * PacketVisitor through accept.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class SlotPacket extends Packet
{

    public SlotPacket()
    {
    }

    public SlotPacket(int i, short slot, boolean flag)
    {
        id = i;
        this.slot = slot;
        enabled = flag;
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
        id = datainputstream.readByte();
        slot = datainputstream.readShort();
        // Any nonzero byte reads as true, while write emits only 0 or 1.
        enabled = datainputstream.readByte() != 0;
    }

    @Override
    public void write(DataOutputStream dataoutputstream)
        throws IOException
    {
        // id goes on the wire as its low 8 bits only.
        dataoutputstream.writeByte(id);
        dataoutputstream.writeShort(slot);
        dataoutputstream.writeByte(enabled ? 1 : 0);
    }

    @Override
    public int getSize()
    {
        return 4;
    }

    public int id;
    public short slot;
    public boolean enabled;
}
