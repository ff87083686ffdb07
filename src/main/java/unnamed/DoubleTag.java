/*
 * Tag holding a double, written as 8 bytes with type id 6; copy, equals and hashCode combine the
 * parent's name-level logic with the value.
 */
package unnamed;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class DoubleTag extends Tag {

    public double doubleValue;

    public DoubleTag(String key) {
        super(key);
    }

    public DoubleTag(String key, double value) {
        super(key);
        this.doubleValue = value;
    }

    @Override
    void writeTo(DataOutput dos) throws IOException {
        dos.writeDouble(this.doubleValue);
    }

    @Override
    void readFrom(DataInput dis) throws IOException {
        this.doubleValue = dis.readDouble();
    }

    @Override
    public byte getType() {
        return 6;
    }

    @Override
    public String toString() {
        return ("" + this.doubleValue);
    }

    @Override
    public Tag copy() {
        return new DoubleTag(this.getName(), this.doubleValue);
    }

    @Override
    public boolean equals(Object obj) {
        if (super.equals(obj)) {
            DoubleTag that = (DoubleTag) obj;
            return (this.doubleValue == that.doubleValue);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        long bits = Double.doubleToLongBits(this.doubleValue);
        // Folds the 64 raw bits into 32 by XORing the high half onto the low half, the same scheme
        // Double.hashCode uses, and mixes that into the parent hash.
        return super.hashCode() ^ (int) (bits ^ (bits >>> 32));
    }
}
