// Stand-in for the game's NBT int tag: holds one int.
package unnamed;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class IntTag extends Tag {
    public int value;

    public IntTag(String key) {
        super(key);
    }

    public IntTag(String key, int value) {
        super(key);
        this.value = value;
    }

    @Override
    void writeTo(DataOutput dos) throws IOException {
        dos.writeInt(this.value);
    }

    @Override
    void readFrom(DataInput dis) throws IOException {
        this.value = dis.readInt();
    }

    @Override
    public byte getType() {
        return 3;
    }

    @Override
    public Tag copy() {
        return new IntTag(this.getName(), this.value);
    }

    @Override
    public String toString() {
        return "" + this.value;
    }

    @Override
    public boolean equals(Object obj) {
        return super.equals(obj) && this.value == ((IntTag) obj).value;
    }
}
