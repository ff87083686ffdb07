// Stand-in for the game's network packet base: reads and writes its fields and hands itself to a visitor.
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public abstract class Packet {
    public boolean isBulk;

    public abstract void read(DataInputStream stream) throws IOException;

    public abstract void write(DataOutputStream stream) throws IOException;

    public abstract void accept(PacketVisitor visitor);

    public int getSize() {
        return 0;
    }

    public int getPacketId() {
        // Always 0 here, unlike the game, which looks the id up by the packet's class.
        return 0;
    }

    public boolean isHighPriority() {
        return false;
    }

    public boolean matches(Packet other) {
        return false;
    }

    public boolean isAsync() {
        return false;
    }

    public static String readString(DataInputStream stream, int maxLength) throws IOException {
        short length = stream.readShort();
        if (length > maxLength) {
            throw new IOException("String length " + length + " over the limit " + maxLength);
        }
        if (length < 0) {
            throw new IOException("Negative string length " + length);
        }
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < length; ++i) {
            builder.append(stream.readChar());
        }
        return builder.toString();
    }

    public static void writeString(String text, DataOutputStream stream) throws IOException {
        if (text.length() > 32767) {
            throw new IOException("String too big");
        }
        stream.writeShort(text.length());
        stream.writeChars(text);
    }

    public static byte[] readBytes(DataInputStream stream) throws IOException {
        short length = stream.readShort();
        if (length < 0) {
            throw new IOException("Negative byte array length " + length);
        }
        byte[] bytes = new byte[length];
        stream.readFully(bytes);
        return bytes;
    }

    public static void writeBytes(DataOutputStream stream, byte[] bytes) throws IOException {
        stream.writeShort(bytes.length);
        stream.write(bytes);
    }

    public static ItemStack2 readItemStack(DataInputStream stream) throws IOException {
        short id = stream.readShort();
        if (id < 0) {
            return null;
        }
        byte count = stream.readByte();
        short damage = stream.readShort();
        ItemStack2 stack = new ItemStack2(id, count, damage);
        // Reads the tag uncompressed, unlike the game, which reads a short length (-1 for none)
        // and then a gzipped tag.
        Tag tag = Tag.readNamedTag(stream);
        if (tag instanceof CompoundTag) {
            stack.stackTagCompound = (CompoundTag) tag;
        }
        return stack;
    }

    public static void writeItemStack(ItemStack2 stack, DataOutputStream stream) throws IOException {
        if (stack == null) {
            stream.writeShort(-1);
            return;
        }
        stream.writeShort(stack.itemId);
        stream.writeByte(stack.stackSize);
        stream.writeShort(stack.getItemDamage());
        Tag.writeNamedTag(stack.stackTagCompound != null ? stack.stackTagCompound : new EndTag(), stream);
    }

}
