/*
 * Base packet identified by an int entity id; subclasses append fixed groups of data bytes after
 * it, reusing the dataByte fields declared here and calling super.read and super.write first so
 * the id always leads the stream.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class EntityPacket extends Packet
{
    public byte dataByte5;
    public byte dataByte4;
    public byte dataByte3;
    public byte dataByte2;
    public byte dataByte1;
    public int entityId;
    /**
     * Left false here; the two- and five-byte subclasses set it true.
     */
    public boolean hasData = false;

    public EntityPacket()
    {
    }

    public EntityPacket(int i)
    {
        entityId = i;
    }

    @Override
    public void read(DataInputStream datainputstream)
        throws IOException
    {
        entityId = datainputstream.readInt();
    }

    @Override
    public void write(DataOutputStream dataoutputstream)
        throws IOException
    {
        dataoutputstream.writeInt(entityId);
    }

    @Override
    public void accept(PacketVisitor packethandler)
    {
        packethandler.visit(this);
    }

    @Override
    public int getSize()
    {
        return 4;
    }

    @Override
    public String toString()
    {
        return (new StringBuilder()).append("Entity_").append(super.toString()).toString();
    }

    @Override
    public boolean isHighPriority()
    {
        return true;
    }

    @Override
    public boolean matches(Packet packet)
    {
        // Compares only entity ids; the cast throws ClassCastException if the argument is not an
        // EntityPacket.
        return ((EntityPacket)packet).entityId == entityId;
    }
}
