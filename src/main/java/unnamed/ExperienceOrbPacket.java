/*
 * Carries an experience orb's id, its position in 1/32 units and its XP value. write and read use
 * the same order: the id, three ints, then the value as a short.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class ExperienceOrbPacket extends Packet {

    public int entityId;
    public int x;
    public int y;
    public int z;
    public int count;

    public ExperienceOrbPacket() {}

    public ExperienceOrbPacket(EntityXPOrb orb)
    {
        this.entityId = orb.entityId;
        // Floor rounds negatives down: -0.6 times 32 is -19.2, which gives -20.
        this.x = MathHelper.floor(orb.posX * 32.0D);
        this.y = MathHelper.floor(orb.posY * 32.0D);
        this.z = MathHelper.floor(orb.posZ * 32.0D);
        this.count = orb.getXpValue();
    }

    @Override
    public void read(DataInputStream stream) throws IOException
    {
        this.entityId = stream.readInt();
        this.x = stream.readInt();
        this.y = stream.readInt();
        this.z = stream.readInt();
        // The value is read as a signed short, so it round-trips only within -32768..32767.
        this.count = stream.readShort();
    }

    @Override
    public void write(DataOutputStream stream) throws IOException
    {
        stream.writeInt(this.entityId);
        stream.writeInt(this.x);
        stream.writeInt(this.y);
        stream.writeInt(this.z);
        stream.writeShort(this.count);
    }

    @Override
    public void accept(PacketVisitor visitor)
    {
    	visitor.visit(this);
    }

    @Override
    public int getPacketId()
    {
        return 18;
    }
}
