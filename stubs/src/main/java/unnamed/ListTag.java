// Stand-in for the game's NBT list tag: an ordered list of unnamed tags of one type.
package unnamed;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ListTag extends Tag {
    private List<Tag> list = new ArrayList<Tag>();
    private byte tagType;

    public ListTag() {
        super("");
    }

    public ListTag(String key) {
        super(key);
    }

    @Override
    void writeTo(DataOutput dos) throws IOException {
        this.tagType = this.list.isEmpty() ? 1 : this.list.get(0).getType();
        dos.writeByte(this.tagType);
        dos.writeInt(this.list.size());
        for (Tag tag : this.list) {
            tag.writeTo(dos);
        }
    }

    @Override
    void readFrom(DataInput dis) throws IOException {
        this.tagType = dis.readByte();
        int size = dis.readInt();
        this.list = new ArrayList<Tag>();
        for (int i = 0; i < size; ++i) {
            Tag tag = Tag.createTag(this.tagType, null);
            tag.readFrom(dis);
            this.list.add(tag);
        }
    }

    @Override
    public byte getType() {
        return 9;
    }

    public void add(Tag tag) {
        this.tagType = tag.getType();
        this.list.add(tag);
    }

    public Tag get(int index) {
        return this.list.get(index);
    }

    public int size() {
        return this.list.size();
    }

    @Override
    public Tag copy() {
        ListTag res = new ListTag(this.getName());
        res.tagType = this.tagType;
        for (Tag tag : this.list) {
            res.list.add(tag.copy());
        }
        return res;
    }

    @Override
    public boolean equals(Object obj) {
        // Unlike the game's list tag, the element type byte is not compared, so two empty lists of
        // different types count as equal here.
        return super.equals(obj) && this.list.equals(((ListTag) obj).list);
    }
}
