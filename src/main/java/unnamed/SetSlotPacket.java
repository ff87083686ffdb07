/*
 * Sends a window id, a slot and an item stack. It is high priority, and two packets match when
 * they target the same window and slot. The item is copied at construction and returned by
 * getItem.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class SetSlotPacket extends Packet {
    public int windowId;
    public int slot;
    private ItemStack2 item;

    public SetSlotPacket() {
    }

    public SetSlotPacket(int windowId, int slot, ItemStack2 item) {
        this.windowId = windowId;
        this.slot = slot;
        // Copying means later changes to the caller's stack do not alter what is sent. A null item
        // stays null.
        this.item = item == null ? null : item.copy();
    }

    @Override
    public void read(DataInputStream stream) throws IOException {
        this.windowId = stream.readInt();
        this.slot = stream.readShort();
        // The field order is int window, short slot, then the stack, the same order write uses.
        this.item = readItemStack(stream);
    }

    @Override
    public void write(DataOutputStream stream) throws IOException {
        stream.writeInt(this.windowId);
        stream.writeShort(this.slot);
        writeItemStack(this.item, stream);
    }

    @Override
    public void accept(PacketVisitor visitor) {
        visitor.visit(this);
    }

    @Override
    public int getSize() {
        return 8;
    }

    public ItemStack2 getItem() {
        return this.item;
    }

    @Override
    public boolean isHighPriority() {
        return true;
    }

    @Override
    public boolean matches(Packet other) {
        // The cast assumes other is a SetSlotPacket. The item itself is not compared.
        SetSlotPacket packet = (SetSlotPacket) other;
        return packet.windowId == this.windowId && packet.slot == this.slot;
    }
}
