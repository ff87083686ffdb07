/*
 * Carries an entity id, a flag byte, and the entity's position in 1/32 units, stored in the fields
 * named motionX, motionY and motionZ. The flag is 1 only for a lightning bolt and 0 for anything
 * else.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class EntityVelocityPacket extends Packet
{

    public int entityId;
    public int motionX;
    public int motionY;
    public int motionZ;
    public int onGround;

    public EntityVelocityPacket() {}

    public EntityVelocityPacket(Entity entity)
    {
        this.entityId = entity.entityId;
        // Example: posY 64.0 gives 2048.
        this.motionX = MathHelper.floor(entity.posX * 32.0D);
        this.motionY = MathHelper.floor(entity.posY * 32.0D);
        this.motionZ = MathHelper.floor(entity.posZ * 32.0D);

        if (entity instanceof EntityLightningBolt)
        {
            this.onGround = 1;
        }
    }

    @Override
    public void read(DataInputStream stream) throws IOException
    {
        this.entityId = stream.readInt();
        // The flag sits before the coordinates on the stream, and read must keep that order to
        // match write.
        this.onGround = stream.readByte();
        this.motionX = stream.readInt();
        this.motionY = stream.readInt();
        this.motionZ = stream.readInt();
    }

    @Override
    public void write(DataOutputStream stream) throws IOException
    {
        stream.writeInt(this.entityId);
        stream.writeByte(this.onGround);
        stream.writeInt(this.motionX);
        stream.writeInt(this.motionY);
        stream.writeInt(this.motionZ);
    }

    @Override
    public void accept(PacketVisitor visitor)
    {
    	visitor.visit(this);
    }

    @Override
    public int getPacketId()
    {
        return 17;
    }
}
