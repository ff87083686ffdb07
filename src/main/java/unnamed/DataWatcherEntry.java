/*
 * Holds one watched value with an integer key, an index and a dirty flag, exposed through plain
 * getters and setters.
 */
package unnamed;

public class DataWatcherEntry {
    private final int key;
    private final int index;
    private Object value;
    private boolean dirty;

    public DataWatcherEntry(int key, int index, Object value) {
        this.index = index;
        this.value = value;
        this.key = key;
        // New entries start dirty; setValue leaves the flag unchanged, so callers mark changes
        // with setDirty.
        this.dirty = true;
    }

    public int getIndex() {
        return this.index;
    }

    public void setValue(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return this.value;
    }

    public int getKey() {
        return this.key;
    }

    public boolean isDirty() {
        return this.dirty;
    }

    public void setDirty(boolean dirty) {
        this.dirty = dirty;
    }
}
