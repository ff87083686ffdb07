// Stand-in for the game's NBT short tag: holds one short.
package unnamed;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class ShortTag extends Tag {
    public short value;

    public ShortTag(String key) {
        super(key);
    }

    public ShortTag(String key, short value) {
        super(key);
        this.value = value;
    }

    @Override
    void writeTo(DataOutput dos) throws IOException {
        dos.writeShort(this.value);
    }

    @Override
    void readFrom(DataInput dis) throws IOException {
        this.value = dis.readShort();
    }

    @Override
    public byte getType() {
        return 2;
    }

    @Override
    public Tag copy() {
        return new ShortTag(this.getName(), this.value);
    }

    @Override
    public String toString() {
        return "" + this.value;
    }

    @Override
    public boolean equals(Object obj) {
        return super.equals(obj) && this.value == ((ShortTag) obj).value;
    }
}
