/*
 * Carries a player's entity id, username, position in 1/32 units, byte angles, held item id and
 * watched metadata. The player constructor fills the fields for sending. read fills them from a
 * stream, and there the metadata arrives as a decoded list, not as a watcher. write and read share
 * one field order. getDataEntries returns the received list, or builds one from the watcher on
 * first use.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.List;

public class SpawnPlayerPacket extends Packet 
{

    public int entityId;
    public String playerName;
    public int x;
    public int y;
    public int z;
    public byte yaw;
    public byte pitch;
    public int heldItemId;
    private DataWatcher dataWatcher;
    /** Watchable object list. */
    private List dataWatcherEntries;

    public SpawnPlayerPacket() {}

    public SpawnPlayerPacket(EntityPlayer player)
    {
        this.entityId = player.entityId;
        this.playerName = player.username;
        this.x = MathHelper.floor(player.posX * 32.0D);
        this.y = MathHelper.floor(player.posY * 32.0D);
        this.z = MathHelper.floor(player.posZ * 32.0D);
        // Angles use 256 steps per turn: 45 degrees gives 32.
        this.yaw = (byte)((int)(player.rotationYaw * 256.0F / 360.0F));
        this.pitch = (byte)((int)(player.rotationPitch * 256.0F / 360.0F));
        ItemStack2 heldItem = player.inventory.getCurrentItem();
        // An empty hand is sent as item id 0.
        this.heldItemId = heldItem == null ? 0 : heldItem.itemId;
        this.dataWatcher = player.getDataWatcher();
    }

    @Override
    public void read(DataInputStream stream) throws IOException
    {
        this.entityId = stream.readInt();
        // The name is read with a cap of 16 characters.
        this.playerName = readString(stream, 16);
        this.x = stream.readInt();
        this.y = stream.readInt();
        this.z = stream.readInt();
        this.yaw = stream.readByte();
        this.pitch = stream.readByte();
        this.heldItemId = stream.readShort();
        this.dataWatcherEntries = DataWatcher.read(stream);
    }

    @Override
    public void write(DataOutputStream stream) throws IOException
    {
        stream.writeInt(this.entityId);
        this.writeString(this.playerName, stream);
        stream.writeInt(this.x);
        stream.writeInt(this.y);
        stream.writeInt(this.z);
        stream.writeByte(this.yaw);
        stream.writeByte(this.pitch);
        stream.writeShort(this.heldItemId);
        // write relies on the watcher set by the player constructor, since read only fills the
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
        return 28;
    }

    public List getDataEntries()
    {
        // The null check caches the list, so the watcher is asked at most once.
        if (this.dataWatcherEntries == null)
        {
            this.dataWatcherEntries = this.dataWatcher.getAll();
        }

        return this.dataWatcherEntries;
    }
}
