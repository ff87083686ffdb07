// Stand-in for the game's NBT string tag: holds one String.
package unnamed;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class StringTag extends Tag {
    public String value;

    public StringTag(String key) {
        super(key);
    }

    public StringTag(String key, String value) {
        super(key);
        // A null value is accepted here; the game's string tag throws IllegalArgumentException for
        // it.
        this.value = value;
    }

    @Override
    void writeTo(DataOutput dos) throws IOException {
        dos.writeUTF(this.value == null ? "" : this.value);
    }

    @Override
    void readFrom(DataInput dis) throws IOException {
        this.value = dis.readUTF();
    }

    @Override
    public byte getType() {
        return 8;
    }

    @Override
    public Tag copy() {
        return new StringTag(this.getName(), this.value);
    }

    @Override
    public String toString() {
        return "" + this.value;
    }

    @Override
    public boolean equals(Object obj) {
        return super.equals(obj) && java.util.Objects.equals(this.value, ((StringTag) obj).value);
    }
}
