/*
 * Entity packet followed by two data bytes stored in dataByte4 and dataByte5, the fields the
 * five-byte variant fills last; both constructors set hasData.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class EntityPacketTwoBytes extends EntityPacket
{

    public EntityPacketTwoBytes()
    {
        hasData = true;
    }

    public EntityPacketTwoBytes(int entityId, byte dataByte4, byte dataByte5)
    {
        super(entityId);
        this.dataByte4 = dataByte4;
        this.dataByte5 = dataByte5;
        hasData = true;
    }

    @Override
    public void read(DataInputStream stream)
        throws IOException
    {
        super.read(stream);
        dataByte4 = stream.readByte();
        dataByte5 = stream.readByte();
    }

    @Override
    public void write(DataOutputStream stream)
        throws IOException
    {
        super.write(stream);
        stream.writeByte(dataByte4);
        stream.writeByte(dataByte5);
    }

    @Override
    public int getSize()
    {
        // 4 bytes of id plus 2 data bytes.
        return 6;
    }
}
