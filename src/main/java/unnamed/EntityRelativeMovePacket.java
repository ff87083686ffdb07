/*
 * Carries an entity's id, its position in 1/32 units, a yaw supplied by the caller and, when
 * hasMotion is positive, a clamped velocity. hasMotion sets both the wire layout and the packet
 * id. The three velocity shorts are written and read only when it is above zero, and getPacketId
 * then returns 27 instead of 21. The two-argument constructor passes zero, which gives the shorter
 * form.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class EntityRelativeMovePacket extends Packet 
{

    public int entityId;
    public int x;
    public int y;
    public int z;
    public int motionX;
    public int motionY;
    public int motionZ;
    public int yaw;
    public int hasMotion;

    public EntityRelativeMovePacket() {}

    public EntityRelativeMovePacket(Entity entity, int yaw)
    {
        this(entity, yaw, 0);
    }

    public EntityRelativeMovePacket(Entity entity, int yaw, int hasMotion)
    {
        this.entityId = entity.entityId;
        this.x = MathHelper.floor(entity.posX * 32.0D);
        this.y = MathHelper.floor(entity.posY * 32.0D);
        this.z = MathHelper.floor(entity.posZ * 32.0D);
        // yaw is stored as given but written with writeByte, so only its low eight bits reach the
        // stream.
        this.yaw = yaw;
        this.hasMotion = hasMotion;

        // Without motion the velocity fields stay zero and are not serialized at all.
        if (hasMotion > 0)
        {
            double velocityX = entity.motionX;
            double velocityY = entity.motionY;
            double velocityZ = entity.motionZ;
            // Clamping to ±3.9 keeps velocity times 8000 within ±31200, which fits the signed
            // shorts written below; for example, 1.0 becomes 8000.
            double limit = 3.9D;

            if (velocityX < -limit)
            {
                velocityX = -limit;
            }

            if (velocityY < -limit)
            {
                velocityY = -limit;
            }

            if (velocityZ < -limit)
            {
                velocityZ = -limit;
            }

            if (velocityX > limit)
            {
                velocityX = limit;
            }

            if (velocityY > limit)
            {
                velocityY = limit;
            }

            if (velocityZ > limit)
            {
                velocityZ = limit;
            }

            this.motionX = (int)(velocityX * 8000.0D);
            this.motionY = (int)(velocityY * 8000.0D);
            this.motionZ = (int)(velocityZ * 8000.0D);
        }
    }

    @Override
    public void read(DataInputStream stream) throws IOException
    {
        this.entityId = stream.readInt();
        // On the stream, yaw comes right after the id and before the position, unlike the field
        // declaration order.
        this.yaw = stream.readByte();
        this.x = stream.readInt();
        this.y = stream.readInt();
        this.z = stream.readInt();
        // hasMotion is read as a full int and must come before the check that decides whether
        // three velocity shorts follow.
        this.hasMotion = stream.readInt();

        if (this.hasMotion > 0)
        {
            this.motionX = stream.readShort();
            this.motionY = stream.readShort();
            this.motionZ = stream.readShort();
        }
    }

    @Override
    public void write(DataOutputStream stream) throws IOException
    {
        stream.writeInt(this.entityId);
        stream.writeByte(this.yaw);
        stream.writeInt(this.x);
        stream.writeInt(this.y);
        stream.writeInt(this.z);
        stream.writeInt(this.hasMotion);

        if (this.hasMotion > 0)
        {
            stream.writeShort(this.motionX);
            stream.writeShort(this.motionY);
            stream.writeShort(this.motionZ);
        }
    }

    @Override
    public void accept(PacketVisitor visitor)
    {
    	visitor.visit(this);
    }

    @Override
    public int getPacketId()
    {
        // Example: hasMotion 1 gives 27, while 0 or any negative value gives 21.
        return 21 + (this.hasMotion > 0 ? 6 : 0);
    }
}
