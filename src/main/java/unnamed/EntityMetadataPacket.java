/*
 * Carries a living entity's id, type id, position in 1/32 units, byte angles, clamped velocity and
 * watched metadata. The entity constructor fills the fields for sending. read fills them from a
 * stream, and there the metadata arrives as a decoded list rather than as a watcher. write emits
 * exactly the order read expects, so the two must change together. getDataEntries returns the
 * received list, or on the sending side builds it from the watcher on first use.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.List;

public class EntityMetadataPacket extends Packet 
{

    public int entityId;
    public int type;
    public int x;
    public int y;
    public int z;
    public int motionX;
    public int motionY;
    public int motionZ;
    public byte yaw;
    public byte pitch;
    public byte headYaw;
    private DataWatcher dataWatcher;
    /** Watchable object list. */
    private List dataWatcherEntries;

    public EntityMetadataPacket() {}

    public EntityMetadataPacket(EntityLivingBase entity)
    {
        this.entityId = entity.entityId;
        // The id is cut to a byte here and masked with 255 on write and read, so ids above 127
        // still travel as 128..255: 200 is stored as -56, written as 200 and read back as 200.
        this.type = (byte)EntityList.getEntityId(entity);
        // Positions go out in 1/32 units: posX 10.5 becomes floor(336.0) = 336.
        this.x = MathHelper.floor(entity.posX * 32.0D);
        this.y = MathHelper.floor(entity.posY * 32.0D);
        this.z = MathHelper.floor(entity.posZ * 32.0D);
        // Degrees map to 256 steps per turn: 90 degrees gives 64, and 270 gives 192, which the
        // byte cast stores as -64.
        this.yaw = (byte)((int)(entity.rotationYaw * 256.0F / 360.0F));
        this.pitch = (byte)((int)(entity.rotationPitch * 256.0F / 360.0F));
        this.headYaw = (byte)((int)(entity.headYaw * 256.0F / 360.0F));
        // Clamping each component to ±3.9 keeps velocity times 8000 within ±31200, inside the
        // signed short range that write uses.
        double limit = 3.9D;
        double velocityX = entity.motionX;
        double velocityY = entity.motionY;
        double velocityZ = entity.motionZ;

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

        // Example: a motion of 0.25 becomes 2000.
        this.motionX = (int)(velocityX * 8000.0D);
        this.motionY = (int)(velocityY * 8000.0D);
        this.motionZ = (int)(velocityZ * 8000.0D);
        this.dataWatcher = entity.getDataWatcher();
    }

    @Override
    public void read(DataInputStream stream) throws IOException
    {
        this.entityId = stream.readInt();
        this.type = stream.readByte() & 255;
        this.x = stream.readInt();
        this.y = stream.readInt();
        this.z = stream.readInt();
        this.yaw = stream.readByte();
        this.pitch = stream.readByte();
        this.headYaw = stream.readByte();
        this.motionX = stream.readShort();
        this.motionY = stream.readShort();
        this.motionZ = stream.readShort();
        this.dataWatcherEntries = DataWatcher.read(stream);
    }

    @Override
    public void write(DataOutputStream stream) throws IOException
    {
        stream.writeInt(this.entityId);
        stream.writeByte(this.type & 255);
        stream.writeInt(this.x);
        stream.writeInt(this.y);
        stream.writeInt(this.z);
        stream.writeByte(this.yaw);
        stream.writeByte(this.pitch);
        stream.writeByte(this.headYaw);
        stream.writeShort(this.motionX);
        stream.writeShort(this.motionY);
        stream.writeShort(this.motionZ);
        // write relies on the watcher set by the entity constructor, since read only fills the
        // entry list.
        this.dataWatcher.write(stream);
    }

    @Override
    public void accept(PacketVisitor visitor)
    {
    	visitor.visit(this);
    }

    @Override
    public int getPacketId()
    {
        return 26;
    }

    public List getDataEntries()
    {
        if (this.dataWatcherEntries == null)
        {
            this.dataWatcherEntries = this.dataWatcher.getAll();
        }

        return this.dataWatcherEntries;
    }
}
