// Stand-in for the game's NBT end tag: the zero type that closes a compound.
package unnamed;

import java.io.DataInput;
import java.io.DataOutput;

public class EndTag extends Tag {
    public EndTag() {
        super("");
    }

    @Override
    void writeTo(DataOutput dos) {
    }

    @Override
    void readFrom(DataInput dis) {
    }

    @Override
    public byte getType() {
        return 0;
    }

    @Override
    public Tag copy() {
        return new EndTag();
    }
}
