/*
 * Tag holding one signed byte, written as a single byte with type id 1; copy, equals and hashCode
 * combine the parent's name-level logic with the value.
 */
package unnamed;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class ByteTag extends Tag {

    public byte value;

    public ByteTag(String key) {
        super(key);
    }

    public ByteTag(String key, byte value) {
        super(key);
        this.value = value;
    }

    @Override
    void writeTo(DataOutput dos) throws IOException {
        dos.writeByte(this.value);
    }

    @Override
    void readFrom(DataInput dis) throws IOException {
        this.value = dis.readByte();
    }

    @Override
    public byte getType() {
        return 1;
    }

    @Override
    public String toString() {
        return ("" + this.value);
    }

    @Override
    public Tag copy() {
        return new ByteTag(this.getName(), this.value);
    }

    @Override
    public boolean equals(Object obj) {
        if (super.equals(obj)) {
            ByteTag that = (ByteTag) obj;
            return (this.value == that.value);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // The byte is sign-extended before the XOR, so a value of -1 flips all 32 bits of the
        // parent hash.
        return super.hashCode() ^ this.value;
    }
}
