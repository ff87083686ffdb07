/*
 * Carries a painting entity's id, its block position, its direction stored in flags, and its
 * motive title stored in text. Its positions are whole floored coordinates, not the 1/32 units
 * used by the other packets here. write puts the title right after the id, and read expects it
 * there, capped at the motive's maximum title length.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class SignUpdatePacket extends Packet
{

    public int entityId;
    public int posX;
    public int posY;
    public int posZ;
    public int flags;
    public String text;

    public SignUpdatePacket() {}

    public SignUpdatePacket(EntityPainting painting)
    {
        this.entityId = painting.entityId;
        // Example: posX 12.7 becomes 12, with no scaling by 32.
        this.posX = MathHelper.floor(painting.posX);
        this.posY = MathHelper.floor(painting.posY);
        this.posZ = MathHelper.floor(painting.posZ);
        // The direction is sent as a full int.
        this.flags = painting.direction;
        this.text = painting.motive.title;
    }

    @Override
    public void read(DataInputStream stream) throws IOException
    {
        this.entityId = stream.readInt();
        this.text = this.readString(stream, EntityPainting.Motive.maxTitleLength);
        this.posX = stream.readInt();
        this.posY = stream.readInt();
        this.posZ = stream.readInt();
        this.flags = stream.readInt();
    }

    @Override
    public void write(DataOutputStream stream) throws IOException
    {
        stream.writeInt(this.entityId);
        this.writeString(this.text, stream);
        stream.writeInt(this.posX);
        stream.writeInt(this.posY);
        stream.writeInt(this.posZ);
        stream.writeInt(this.flags);
    }

    @Override
    public void accept(PacketVisitor visitor)
    {
    	visitor.visit(this);
    }

    @Override
    public int getPacketId()
    {
        return 24;
    }
}
