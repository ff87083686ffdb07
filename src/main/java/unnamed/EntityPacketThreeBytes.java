/*
 * Entity packet followed by three data bytes in dataByte1 to dataByte3; unlike the two- and
 * five-byte variants, its constructors leave hasData false.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class EntityPacketThreeBytes extends EntityPacket
{
    public EntityPacketThreeBytes()
    {
    }

    public EntityPacketThreeBytes(int entityId, byte dataByte1, byte dataByte2, byte dataByte3)
    {
        super(entityId);
        this.dataByte1 = dataByte1;
        this.dataByte2 = dataByte2;
        this.dataByte3 = dataByte3;
    }

    @Override
    public void read(DataInputStream stream)
        throws IOException
    {
        // The id comes first, through the parent.
        super.read(stream);
        dataByte1 = stream.readByte();
        dataByte2 = stream.readByte();
        dataByte3 = stream.readByte();
    }


    @Override
    public void write(DataOutputStream stream)
        throws IOException
    {
        super.write(stream);
        stream.writeByte(dataByte1);
        stream.writeByte(dataByte2);
        stream.writeByte(dataByte3);
    }

    @Override
    public int getSize()
    {
        // 4 bytes of id plus 3 data bytes.
        return 7;
    }
}
