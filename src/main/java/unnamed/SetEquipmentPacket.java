/*
 * Sends a slot short and an item stack using Packet's item-stack helpers. read and write use the
 * same order.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class SetEquipmentPacket extends Packet {
    public int slot;
    public ItemStack2 item;

    public SetEquipmentPacket() {
    }

    public SetEquipmentPacket(int slot, ItemStack2 item) {
        this.slot = slot;
        this.item = item;
    }

    @Override
    public void accept(PacketVisitor visitor) {
        visitor.visit(this);
    }

    @Override
    public void read(DataInputStream stream) throws IOException {
        this.slot = stream.readShort();
        // Reading and writing the stack, and how an empty stack is encoded, are handled by
        // Packet's helpers.
        this.item = readItemStack(stream);
    }

    @Override
    public void write(DataOutputStream stream) throws IOException {
        stream.writeShort(this.slot);
        writeItemStack(this.item, stream);
    }

    @Override
    public int getSize() {
        // A fixed estimate that does not depend on the contents of the item stack.
        return 8;
    }
}
