/*
 * Serializes a block packet: facing, a position, an enabled flag and an item stack, with accept
 * handing the packet to the matching PacketVisitor overload. read and write must keep the same
 * field order, since the stream carries no field tags and each side relies on position alone.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class BlockPacket extends Packet
{

    public BlockPacket()
    {
    }

    /**
     * Argument order differs from wire order: posZ is the last argument here but is written
     * fourth, after posY.
     */
    public BlockPacket(int facing, int posX, int posY, boolean enabled, ItemStack2 itemStack2, short posZ)
    {
        this.facing = facing;
        this.posX = posX;
        this.posY = posY;
        blockState = itemStack2;
        this.posZ = posZ;
        this.enabled = enabled;
    }

    @Override
    public void accept(PacketVisitor packethandler)
    {
        packethandler.visit(this);
    }

    @Override
    public void read(DataInputStream datainputstream)
        throws IOException
    {
        // facing and posY travel as signed bytes, so values outside -128..127 do not round-trip;
        // 200 is read back as -56.
        facing = datainputstream.readByte();
        posX = datainputstream.readShort();
        posY = datainputstream.readByte();
        posZ = datainputstream.readShort();
        enabled = datainputstream.readBoolean();
        blockState = readItemStack(datainputstream);
    }

    @Override
    public void write(DataOutputStream dataoutputstream)
        throws IOException
    {
        dataoutputstream.writeByte(facing);
        dataoutputstream.writeShort(posX);
        dataoutputstream.writeByte(posY);
        dataoutputstream.writeShort(posZ);
        dataoutputstream.writeBoolean(enabled);
        writeItemStack(blockState, dataoutputstream);
    }

    @Override
    public int getSize()
    {
        // Constant, whatever item stack blockState holds.
        return 11;
    }

    public int facing;
    public int posX;
    public int posY;
    public short posZ;
    public ItemStack2 blockState;
    public boolean enabled;
}
