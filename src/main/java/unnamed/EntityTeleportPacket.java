package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * Carries an item entity's id, its item id, stack size and damage, its position in 1/32 units, and
 * its velocity packed into the byte fields named yaw, pitch and headYaw. The constructor takes
 * these from an EntityItem. read and write share one order, with the item fields placed before the
 * position.
 */
public class EntityTeleportPacket extends Packet
{

    public int entityId;
    public int x;
    public int y;
    public int z;
    public byte yaw;
    public byte pitch;
    public byte headYaw;
    public int itemId;
    public int itemCount;
    public int itemData;

    public EntityTeleportPacket() {}

    public EntityTeleportPacket(EntityItem entityItem)
    {
        this.entityId = entityItem.entityId;
        this.itemId = entityItem.item.itemId;
        this.itemCount = entityItem.item.stackSize;
        this.itemData = entityItem.item.getItemDamage();
        this.x = MathHelper.floor(entityItem.posX * 32.0D);
        this.y = MathHelper.floor(entityItem.posY * 32.0D);
        this.z = MathHelper.floor(entityItem.posZ * 32.0D);
        // Each motion component is scaled by 128 and cut to a byte: 0.25 gives 32. Values beyond
        // about ±1 wrap, because the cast keeps only the low eight bits.
        this.yaw = (byte)((int)(entityItem.motionX * 128.0D));
        this.pitch = (byte)((int)(entityItem.motionY * 128.0D));
        this.headYaw = (byte)((int)(entityItem.motionZ * 128.0D));
    }

    @Override
    public void read(DataInputStream stream) throws IOException
    {
        this.entityId = stream.readInt();
        this.itemId = stream.readShort();
        // Stack size is read as a signed byte, and item id and damage as signed shorts, matching
        // the widths write uses.
        this.itemCount = stream.readByte();
        this.itemData = stream.readShort();
        this.x = stream.readInt();
        this.y = stream.readInt();
        this.z = stream.readInt();
        this.yaw = stream.readByte();
        this.pitch = stream.readByte();
        this.headYaw = stream.readByte();
    }

    @Override
    public void write(DataOutputStream stream) throws IOException
    {
        stream.writeInt(this.entityId);
        stream.writeShort(this.itemId);
        stream.writeByte(this.itemCount);
        stream.writeShort(this.itemData);
        stream.writeInt(this.x);
        stream.writeInt(this.y);
        stream.writeInt(this.z);
        stream.writeByte(this.yaw);
        stream.writeByte(this.pitch);
        stream.writeByte(this.headYaw);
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
