// Stand-in for the game's NBT base tag: a named value that reads and writes itself.
package unnamed;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public abstract class Tag {
    private String name;

    protected Tag(String name) {
        this.name = name == null ? "" : name;
    }

    abstract void writeTo(DataOutput dos) throws IOException;

    abstract void readFrom(DataInput dis) throws IOException;

    public abstract byte getType();

    public abstract Tag copy();

    public String getName() {
        return this.name;
    }

    public Tag setName(String name) {
        this.name = name == null ? "" : name;
        return this;
    }

    public static Tag createTag(byte type, String name) {
        switch (type) {
            case 0: return new EndTag();
            case 1: return new ByteTag(name);
            case 2: return new ShortTag(name);
            case 3: return new IntTag(name);
            case 4: return new LongTag(name);
            case 5: return new FloatTag(name);
            case 6: return new DoubleTag(name);
            case 7: return new ByteArrayTag(name);
            case 8: return new StringTag(name);
            case 9: return new ListTag(name);
            case 10: return new CompoundTag(name);
            case 11: return new IntArrayTag(name);
            default: return null;
        }
    }

    public static Tag readNamedTag(DataInput dis) throws IOException {
        byte type = dis.readByte();
        if (type == 0) {
            return new EndTag();
        }
        Tag tag = createTag(type, dis.readUTF());
        if (tag == null) {
            throw new IOException("Unknown tag type " + type);
        }
        tag.readFrom(dis);
        return tag;
    }

    public static void writeNamedTag(Tag tag, DataOutput dos) throws IOException {
        dos.writeByte(tag.getType());
        if (tag.getType() != 0) {
            dos.writeUTF(tag.getName());
            tag.writeTo(dos);
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof Tag)) {
            return false;
        }
        Tag that = (Tag) obj;
        return this.getType() == that.getType() && this.name.equals(that.name);
    }

    @Override
    public int hashCode() {
        return this.name.hashCode() ^ this.getType();
    }
}
