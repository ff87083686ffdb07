// Stand-in for the game's entity data watcher: indexed values shared between server and client.
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class DataWatcher {
    private final Map<Integer, DataWatcherEntry> entries = new TreeMap<Integer, DataWatcherEntry>();

    public void addObject(int index, Object value) {
        entries.put(index, new DataWatcherEntry(0, index, value));
    }

    public void updateObject(int index, Object value) {
        DataWatcherEntry entry = entries.get(index);
        // A missing index is added in this stub, while the game's version only changes an entry
        // that was added before.
        if (entry == null) {
            addObject(index, value);
        } else if (!value.equals(entry.getValue())) {
            entry.setValue(value);
            entry.setDirty(true);
        }
    }

    private Object get(int index) {
        DataWatcherEntry entry = entries.get(index);
        return entry == null ? null : entry.getValue();
    }

    public byte getByte(int index) {
        Object value = get(index);
        return value == null ? 0 : ((Number)value).byteValue();
    }

    public short getWatchableObjectShort(int index) {
        Object value = get(index);
        return value == null ? 0 : ((Number)value).shortValue();
    }

    public int getInt(int index) {
        Object value = get(index);
        return value == null ? 0 : ((Number)value).intValue();
    }

    public String getString(int index) {
        return (String)get(index);
    }

    public List getAll() {
        return new ArrayList<DataWatcherEntry>(entries.values());
    }

    public List getAllWatched() {
        // Gives an empty list when nothing changed, where the game gives null.
        List dirty = new ArrayList();
        for (DataWatcherEntry entry : entries.values()) {
            if (entry.isDirty()) {
                entry.setDirty(false);
                dirty.add(entry);
            }
        }
        return dirty;
    }

    public void write(DataOutputStream stream) throws IOException {
        writeWatchedObjects(getAll(), stream);
    }

    /** Writes index and value of each entry, then 127 as the end mark. */
    public static void writeWatchedObjects(List list, DataOutputStream stream) throws IOException {
        if (list != null) {
            for (Object o : list) {
                DataWatcherEntry entry = (DataWatcherEntry)o;
                Object value = entry.getValue();
                // Index and type take a byte each here, while the game packs both into one byte
                // with the type in the top three bits, so the two streams differ.
                stream.writeByte(entry.getIndex());
                if (value instanceof Byte) {
                    stream.writeByte(0);
                    stream.writeByte((Byte)value);
                } else if (value instanceof Short) {
                    stream.writeByte(1);
                    stream.writeShort((Short)value);
                } else if (value instanceof Integer) {
                    stream.writeByte(2);
                    stream.writeInt((Integer)value);
                } else if (value instanceof Float) {
                    stream.writeByte(3);
                    stream.writeFloat((Float)value);
                } else {
                    stream.writeByte(4);
                    stream.writeUTF(String.valueOf(value));
                }
            }
        }
        stream.writeByte(127);
    }

    public static List read(DataInputStream stream) throws IOException {
        List list = null;
        for (int index = stream.readByte(); index != 127; index = stream.readByte()) {
            if (list == null) {
                list = new ArrayList();
            }
            int type = stream.readByte();
            Object value;
            switch (type) {
                case 0: value = stream.readByte(); break;
                case 1: value = stream.readShort(); break;
                case 2: value = stream.readInt(); break;
                case 3: value = stream.readFloat(); break;
                default: value = stream.readUTF(); break;
            }
            list.add(new DataWatcherEntry(type, index, value));
        }
        return list;
    }
}
