// Stand-in for the game's NBT int array tag: holds an int[].
package unnamed;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.Arrays;

public class IntArrayTag extends Tag {
    public int[] value;

    public IntArrayTag(String key) {
        super(key);
    }

    public IntArrayTag(String key, int[] value) {
        super(key);
        this.value = value;
    }

    @Override
    void writeTo(DataOutput dos) throws IOException {
        dos.writeInt(this.value.length);
        for (int i = 0; i < this.value.length; ++i) {
            dos.writeInt(this.value[i]);
        }
    }

    @Override
    void readFrom(DataInput dis) throws IOException {
        int size = dis.readInt();
        this.value = new int[size];
        for (int i = 0; i < size; ++i) {
            this.value[i] = dis.readInt();
        }
    }

    @Override
    public byte getType() {
        return 11;
    }

    @Override
    public Tag copy() {
        return new IntArrayTag(this.getName(), this.value == null ? null : this.value.clone());
    }

    @Override
    public boolean equals(Object obj) {
        return super.equals(obj) && Arrays.equals(this.value, ((IntArrayTag) obj).value);
    }
}
