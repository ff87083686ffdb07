// Stand-in for the game's NBT float tag: holds one float.
package unnamed;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class FloatTag extends Tag {
    public float value;

    public FloatTag(String key) {
        super(key);
    }

    public FloatTag(String key, float value) {
        super(key);
        this.value = value;
    }

    @Override
    void writeTo(DataOutput dos) throws IOException {
        dos.writeFloat(this.value);
    }

    @Override
    void readFrom(DataInput dis) throws IOException {
        this.value = dis.readFloat();
    }

    @Override
    public byte getType() {
        return 5;
    }

    @Override
    public Tag copy() {
        return new FloatTag(this.getName(), this.value);
    }

    @Override
    public String toString() {
        return "" + this.value;
    }

    @Override
    public boolean equals(Object obj) {
        return super.equals(obj) && this.value == ((FloatTag) obj).value;
    }
}
