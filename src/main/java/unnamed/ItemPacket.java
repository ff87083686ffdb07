/*
 * Serializes an item description: an int id, a name resolved through EntityName, a flags byte
 * packing the category with an unEnchantable bit, then four single-byte values. write and read
 * mirror each other field for field.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class ItemPacket extends Packet
{

    public ItemPacket()
    {
        itemId = 0;
    }

    /**
     * smeltable, weight and furnaceFuelValue are narrowed to bytes, so 300 is stored as 44; damage
     * stays an int but goes on the wire as one byte.
     */
    public ItemPacket(int itemId, EntityName itemType, EntityKind category, boolean notEnchantable, int damage, int smeltable, int weight, int furnaceFuelValue)
    {
        this.itemId = 0;
        this.itemId = itemId;
        this.itemType = itemType;
        this.damage = damage;
        extra1 = (byte)smeltable;
        this.category = category;
        extra2 = (byte)weight;
        extra3 = (byte)furnaceFuelValue;
        unEnchantable = notEnchantable;
    }

    @Override
    public void read(DataInputStream datainputstream)
        throws IOException
    {
        itemId = datainputstream.readInt();
        // 16 is the length limit passed to readString; an unknown name falls back to
        // EntityName.DEFAULT, so itemType is not null after read.
        itemType = EntityName.byName(readString(datainputstream, 16));
        if (itemType == null)
        {
            itemType = EntityName.DEFAULT;
        }
        // bit 8 carries the unEnchantable flag, the rest is the category id
        byte b = datainputstream.readByte();
        unEnchantable = (b & 8) == 8;
        // -9 clears the 8 bit, so a byte of 11 gives unEnchantable true and category id 3.
        category = EntityKind.byId(b & -9);
        damage = datainputstream.readByte();
        extra1 = datainputstream.readByte();
        extra2 = datainputstream.readByte();
        extra3 = datainputstream.readByte();
    }

    @Override
    public void write(DataOutputStream dataoutputstream)
        throws IOException
    {
        dataoutputstream.writeInt(itemId);
        // A null itemType is sent as an empty string.
        writeString(itemType != null ? itemType.getName() : "", dataoutputstream);
        // The category is encoded with getModeId and decoded with byId, so the two must agree for
        // a round trip.
        int i = category.getModeId();
        if (unEnchantable)
        {
            i |= 8;
        }
        dataoutputstream.writeByte(i);
        dataoutputstream.writeByte(damage);
        dataoutputstream.writeByte(extra1);
        dataoutputstream.writeByte(extra2);
        dataoutputstream.writeByte(extra3);
    }

    @Override
    public void accept(PacketVisitor packethandler)
    {
        packethandler.visit(this);
    }

    @Override
    public int getSize()
    {
        int i = 0;
        if (itemType != null)
        {
            i = itemType.getName().length();
        }
        // Counts the name at two bytes per character plus a fixed overhead; a 5-character name
        // gives 6 + 10 + 4 + 4 + 3 = 27.
        return 6 + 2 * i + 4 + 4 + 1 + 1 + 1;
    }

    public int itemId;
    public EntityName itemType;
    public boolean unEnchantable;
    public EntityKind category;
    public int damage;
    public byte extra1;
    public byte extra2;
    public byte extra3;
}
