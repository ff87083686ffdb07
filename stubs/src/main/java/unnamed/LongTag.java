// Stand-in for the game's NBT long tag: holds one long.
package unnamed;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class LongTag extends Tag {
    public long value;

    public LongTag(String key) {
        super(key);
    }

    public LongTag(String key, long value) {
        super(key);
        this.value = value;
    }

    @Override
    void writeTo(DataOutput dos) throws IOException {
        dos.writeLong(this.value);
    }

    @Override
    void readFrom(DataInput dis) throws IOException {
        this.value = dis.readLong();
    }

    @Override
    public byte getType() {
        return 4;
    }

    @Override
    public Tag copy() {
        return new LongTag(this.getName(), this.value);
    }

    @Override
    public String toString() {
        return "" + this.value;
    }

    @Override
    public boolean equals(Object obj) {
        return super.equals(obj) && this.value == ((LongTag) obj).value;
    }
}
