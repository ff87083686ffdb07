/*
 * Packet carrying a type byte and an array of item stacks. The list constructor stores
 * sourceStack.copy() for each non-null stack instead of the stack itself. On the wire the type
 * byte is followed by a short count, and then each stack is passed through the parent's item-stack
 * read and write helpers.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.List;

public class ItemListRecord extends Packet {

    public int type;
    public ItemStack2 items[];

    public ItemListRecord() {
    }

    public ItemListRecord(int type, List sourceItems) {
        this.type = type;

        this.items = new ItemStack2[sourceItems.size()];
        for (int index = 0; index < this.items.length; index++) {
            ItemStack2 sourceStack = (ItemStack2) sourceItems.get(index);
            // Null slots stay null, keeping array positions aligned with the source list.
            if (sourceStack == null) {
                continue;
            }

            this.items[index] = sourceStack.copy();
        }
    }

    @Override
    public void read(DataInputStream in) throws IOException {
        this.type = in.readByte();

        short length = in.readShort();
        // A negative count is rejected before the array is allocated; a short caps the count at
        // 32767.
        if (length < 0) {
            throw new IOException("Negative item list length: " + length);
        }
        this.items = new ItemStack2[length];

        for (int index = 0; index < length; index++) {
            this.items[index] = readItemStack(in);
        }
    }

    @Override
    public void write(DataOutputStream out) throws IOException {
        out.writeByte(this.type);
        out.writeShort(this.items.length);
        for (ItemStack2 stack : this.items) {
            writeItemStack(stack, out);
        }
    }

    @Override
    public void accept(PacketVisitor visitor) {
        visitor.visit(this);
    }

    @Override
    public int getSize() {
        // 3 covers the type byte and the count, plus a fixed 5 bytes per stack, so 4 stacks give
        // 23.
        return (3 + this.items.length * (2 + 2 + 1));
    }
}
