/*
 * Tag holding a raw byte array with type id 7, serialized as a 4-byte length followed by the
 * bytes; value stays null until it is assigned or readFrom runs, and writeTo and toString need it
 * set.
 */
package unnamed;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.Arrays;

public class ByteArrayTag extends Tag {

    public byte[] value;

    public ByteArrayTag(String key) {
        super(key);
    }

    public ByteArrayTag(String key, byte[] value) {
        super(key);
        this.value = value;
    }

    @Override
    void writeTo(DataOutput dos) throws IOException {
        dos.writeInt(this.value.length);
        dos.write(value);
    }

    @Override
    void readFrom(DataInput dis) throws IOException {
        int size = dis.readInt();
        this.value = readBytes(dis, size);
    }

    private static byte[] readBytes(DataInput dis, int size) throws IOException {
        // Negative lengths are rejected before any allocation.
        if (size < 0) {
            throw new IOException("Negative byte array length: " + size);
        }

        // grow the buffer as data arrives instead of trusting the declared length up front
        byte[] data = new byte[Math.min(size, 8192)];
        int read = 0;
        while (read < size) {
            if (read == data.length) {
                // The doubling is done in long so it cannot overflow, and it is capped at size: a
                // length of 20000 reads 8192 bytes, grows to 16384, then to 20000.
                data = Arrays.copyOf(data, (int) Math.min((long) size, data.length * 2L));
            }
            dis.readFully(data, read, data.length - read);
            // readFully either fills the buffer to its end or throws, so the count now equals its
            // length.
            read = data.length;
        }
        return data;
    }

    @Override
    public byte getType() {
        return 7;
    }

    @Override
    public String toString() {
        return ("[" + this.value.length + " bytes]");
    }

    @Override
    public Tag copy() {
        // Copies the array itself so the new tag and this one never share bytes.
        byte[] res = new byte[this.value.length];
        System.arraycopy(this.value, 0, res, 0, this.value.length);
        return new ByteArrayTag(this.getName(), res);
    }

    @Override
    public boolean equals(Object obj) {
        // The cast runs only once super.equals has returned true; the arrays are then compared
        // element by element.
        return super.equals(obj) ? Arrays.equals(value, ((ByteArrayTag)obj).value) : false;
    }

    @Override
    public int hashCode() {
        return super.hashCode() ^ Arrays.hashCode(this.value);
    }
}
