/*
 * Carries a short coordinate pair and a raw byte payload prefixed by a one-byte length; both
 * constructors mark the packet as bulk.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class DataPacket extends Packet
{

    public DataPacket()
    {
        isBulk = true;
    }

    public DataPacket(short chunkX, short chunkY, byte data[])
    {
        isBulk = true;
        this.chunkX = chunkX;
        this.chunkY = chunkY;
        byteBuffer = data;
    }

    @Override
    public void read(DataInputStream datainputstream)
        throws IOException
    {
        chunkX = datainputstream.readShort();
        chunkY = datainputstream.readShort();
        // The length byte is masked with 0xff so it reads as 0..255 rather than a negative size; a
        // byte of 0xC8 gives a 200-byte buffer.
        byteBuffer = new byte[datainputstream.readByte() & 0xff];
        datainputstream.readFully(byteBuffer);
    }

    @Override
    public void write(DataOutputStream dataoutputstream)
        throws IOException
    {
        dataoutputstream.writeShort(chunkX);
        dataoutputstream.writeShort(chunkY);
        // Payloads must stay at or below 255 bytes, since only the low 8 bits of the length are
        // written.
        dataoutputstream.writeByte(byteBuffer.length);
        dataoutputstream.write(byteBuffer);
    }

    @Override
    public void accept(PacketVisitor packethandler)
    {
        packethandler.visit(this);
    }

    @Override
    public int getSize()
    {
        // Counts the two shorts plus the payload.
        return 4 + byteBuffer.length;
    }

    public short chunkX;
    public short chunkY;
    public byte byteBuffer[];
}
