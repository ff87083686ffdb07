/*
 * Entity packet followed by five data bytes filling dataByte1 to dataByte5 in order; both
 * constructors set hasData.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class EntityPacketFiveBytes extends EntityPacket
{

    public EntityPacketFiveBytes()
    {
        hasData = true;
    }

    public EntityPacketFiveBytes(int entityId,  byte dataByte1, byte dataByte2, byte dataByte3, byte dataByte4, byte dataByte5)
    {
        super(entityId);
        this.dataByte1 = dataByte1;
        this.dataByte2 = dataByte2;
        this.dataByte3 = dataByte3;
        this.dataByte4 = dataByte4;
        this.dataByte5 = dataByte5;
        hasData = true;
    }

    @Override
    public void read(DataInputStream stream)
        throws IOException
    {
        // The parent reads the id first, so the stream order is id, then bytes one to five.
        super.read(stream);
        dataByte1 = stream.readByte();
        dataByte2 = stream.readByte();
        dataByte3 = stream.readByte();
        dataByte4 = stream.readByte();
        dataByte5 = stream.readByte();
    }

    @Override
    public void write(DataOutputStream stream)
        throws IOException
    {
        super.write(stream);
        stream.writeByte(dataByte1);
        stream.writeByte(dataByte2);
        stream.writeByte(dataByte3);
        stream.writeByte(dataByte4);
        stream.writeByte(dataByte5);
    }

    @Override
    public int getSize()
    {
        // 4 bytes of id plus 5 data bytes.
        return 9;
    }
}
