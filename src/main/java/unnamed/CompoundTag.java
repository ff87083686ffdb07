/*
 * Tag of type 10 holding named child tags in a map. writeTo writes each child with writeNamedTag
 * and then a zero type byte; readFrom reads named tags until one of type 0 arrives. Typed getters
 * return a default when the key is absent and throw ClassCastException when the stored tag is of
 * another class.
 */
package unnamed;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class CompoundTag extends Tag {

    /**
     * HashMap keeps no fixed order, so writeTo emits children in whatever order the map iterates.
     */
    private Map tags;

    public CompoundTag() {
        super("");
        tags = new HashMap();
    }

    public CompoundTag(String key) {
        super(key);
        tags = new HashMap();
    }

    @Override
    void writeTo(DataOutput dos) throws IOException {
        for (Iterator iter = this.tags.values().iterator(); iter.hasNext(); ) {
            Tag t = (Tag) iter.next();
            writeNamedTag(t, dos);
        }

        // a zero type byte ends the compound
        dos.writeByte(0);
    }

    @Override
    void readFrom(DataInput dis) throws IOException {
        // Clearing first means a reused instance holds only what this read yields; a name repeated
        // in the stream keeps the last tag read.
        this.tags.clear();

        Tag t;
        // The type-0 end marker is read but never stored.
        while ((t = readNamedTag(dis)).getType() != 0) {
            this.tags.put(t.getName(), t);
        }
    }

    /**
     * Returns the map's live values view, so later puts show through it.
     */
    public Collection getValues() { return this.tags.values(); }

    @Override
    public byte getType() {
        return 10;
    }

    public void put(String key, Tag val) {
        // The stored tag is the result of setName(key), keeping the tag's name in step with the
        // key it is filed under.
        this.tags.put(key, val.setName(key));
    }

    public void putByte(String key, byte val) {
        // Each typed put replaces whatever tag was stored under the key, whatever its type.
        this.tags.put(key, (new ByteTag(key, val)));
    }

    public void putShort(String key, short val) {
        this.tags.put(key, (new ShortTag(key, val)));
    }

    public void putInt(String key, int val) {
        this.tags.put(key, (new IntTag(key, val)));
    }

    public void putLong(String key, long val) {
        this.tags.put(key, (new LongTag(key, val)));
    }

    public void putFloat(String key, float val) {
        this.tags.put(key, (new FloatTag(key, val)));
    }

    public void putDouble(String key, double val) {
        this.tags.put(key, (new DoubleTag(key, val)));
    }

    public void putString(String key, String val) {
        this.tags.put(key, new StringTag(key, val));
    }

    public void putByteArray(String key, byte[] val) {
        this.tags.put(key, new ByteArrayTag(key, val));
    }
    
    public void putIntArray(String key, int[] val) {
        this.tags.put(key, new IntArrayTag(key, val));
    }

    public void putCompound(String key, CompoundTag val) {
        this.tags.put(key, val.setName(key));
    }

    public void putBoolean(String key, boolean val) {
        // Booleans are stored as a byte tag holding 1 or 0, so getByte reads them back too.
        this.putByte(key, (byte)(val ? 1 : 0));
    }

    public Tag getTag(String key) {
        return (Tag) this.tags.get(key);
    }

    public boolean contains(String key) {
        return this.tags.containsKey(key);
    }
    
    public byte getByte(String key)
    {
        // Missing keys yield 0; the cast throws if the key holds a tag of another class.
        return !this.tags.containsKey(key) ? 0 : ((ByteTag)tags.get(key)).value;
    }

    public short getShort(String key) {
        return !this.tags.containsKey(key) ? 0 : ((ShortTag)tags.get(key)).value;
    }

    public int getInt(String key) {
        return !this.tags.containsKey(key) ? 0 : ((IntTag)tags.get(key)).value;
    }

    public long getLong(String key) {
        return !this.tags.containsKey(key) ? 0 : ((LongTag)tags.get(key)).value;
    }

    public float getFloat(String key) {
        return !this.tags.containsKey(key) ? 0 : ((FloatTag)tags.get(key)).value;
    }

    public double getDouble(String key) {
        return !this.tags.containsKey(key) ? 0 : ((DoubleTag)tags.get(key)).doubleValue;
    }

    public String getString(String key) {
        // A missing key gives an empty string rather than null.
        return !this.tags.containsKey(key) ? "" : ((StringTag)tags.get(key)).value;
    }

    public byte[] getByteArray(String key) {
        // A missing key gives a fresh empty array that is not stored; a present key returns the
        // tag's own array, so writing into it changes the tag.
        return !this.tags.containsKey(key) ? new byte[0] : ((ByteArrayTag)tags.get(key)).value;
    }
    
    public int[] getIntArray(String key) {
        return !this.tags.containsKey(key) ? new int[0] : ((IntArrayTag)tags.get(key)).value;
    }

    public CompoundTag getCompound(String key) {
        // A missing key gives a new compound named after the key but not added here, so values put
        // into it are lost unless it is stored with putCompound.
        return !this.tags.containsKey(key) ? new CompoundTag(key) : (CompoundTag)tags.get(key);
    }

    public ListTag getList(String key) {
        return !this.tags.containsKey(key) ? new ListTag(key) : (ListTag)tags.get(key);
    }

    public boolean getBoolean(String key) {
        // Any nonzero byte counts as true, for example 2 or -1.
        return this.getByte(key) != 0;
    }

    @Override
    public String toString() {
        return this.tags.size() + " entries";
    }

    @Override
    public Tag copy() {
        CompoundTag res = new CompoundTag(this.getName());
        for (Iterator iter = this.tags.keySet().iterator(); iter.hasNext();) {
            String key = (String) iter.next();
            // Each child is copied and stored through put, so the copy shares no child tags with
            // this one.
            res.put(key, ((Tag) this.tags.get(key)).copy());
        }

        return res;
    }

    @Override
    public boolean equals(Object obj) {
        if (super.equals(obj)) {
            CompoundTag that = (CompoundTag) obj;
            // Compares the whole key-to-tag mapping, so child order is irrelevant and each child
            // is compared with its own equals.
            return (tags.entrySet().equals(that.tags.entrySet()));
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        return super.hashCode() ^ this.tags.hashCode();
    }
}
