/*
 * Carries a window id and a list of watched entries. The list is taken from a DataWatcher when
 * sending and rebuilt by DataWatcher.read when receiving. Serialisation of the list is handed
 * entirely to DataWatcher's static helpers.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.List;

public class ItemListPacket extends Packet {
    public int windowId;
    private List items;

    public ItemListPacket() {
    }

    public ItemListPacket(int windowId, DataWatcher watcher) {
        this.windowId = windowId;
        // Captures whatever the watcher reports as watched at construction time.
        this.items = watcher.getAllWatched();
    }

    @Override
    public void read(DataInputStream stream) throws IOException {
        this.windowId = stream.readInt();
        this.items = DataWatcher.read(stream);
    }

    @Override
    public void write(DataOutputStream stream) throws IOException {
        stream.writeInt(this.windowId);
        DataWatcher.writeWatchedObjects(this.items, stream);
    }

    @Override
    public void accept(PacketVisitor visitor) {
        visitor.visit(this);
    }

    @Override
    public int getSize() {
        // A fixed value that does not grow with the number of items in the list.
        return 5;
    }

    public List getItems() {
        return this.items;
    }

    /**
     * Flagged async, like the entity action and rotation packets.
     */
    @Override
    public boolean isAsync() {
        return true;
    }
}
