/*
 * Long-keyed counterpart of IntHashMap without a key set: keys are folded to an int, spread and
 * masked to a bucket of LongEntry chains in a power-of-two table. put replaces a value in place or
 * prepends via createEntry, which doubles the table past the 0.75 load threshold, and getValue
 * unlinks through removeEntry. size reports the live entry count, kept by createEntry and
 * removeEntry.
 */
package unnamed;

public class LongHashMap {

    private transient LongEntry[] table = new LongEntry[16];
    private transient int count;
    private int threshold = 12;
    private final float loadFactor = 0.75F;
    private transient volatile int modCount;

    private static int hash(long longKey) {
        // Xors the high 32 bits onto the low 32 so both halves affect the bucket; keys 1 and
        // 1L<<32 both fold to 1 and share a chain, told apart by the full key compare in each
        // loop.
        int slice = (int) (longKey ^ longKey >>> 32);
        return mix(slice);
    }

    private static int mix(int hash) {
        hash ^= hash >>> 20 ^ hash >>> 12;
        return hash ^ hash >>> 7 ^ hash >>> 4;
    }

    private static int indexFor(int hash, int length) {
        return hash & length - 1;
    }

    public int size() {
        return count;
    }

    public Object get(long longKey) {
        int hash = hash(longKey);
        for (LongEntry e = table[indexFor(hash, table.length)]; e != null; e = e.next) {
            if (e.key == longKey)
                return e.value;
        }
        return null;
    }

    public boolean containsKey(long longKey) {
        return getEntry(longKey) != null;
    }

    final LongEntry getEntry(long longKey) {
        int hash = hash(longKey);
        for (LongEntry e = table[indexFor(hash, table.length)]; e != null; e = e.next) {
            if (e.key == longKey)
                return e;
        }
        return null;
    }

    public void put(long longKey, Object value) {
        int hash = hash(longKey);
        int index = indexFor(hash, table.length);

        for (LongEntry e = table[index]; e != null; e = e.next) {
            if (e.key == longKey) {
                e.value = value;
                return;
            }
        }

        ++modCount;
        createEntry(hash, longKey, value, index);
    }

    private void resize(int newCapacity) {
        // At the 2^30 maximum the table keeps its size and the threshold is raised so later
        // inserts stop calling resize.
        if (table.length == 1 << 30) {
            threshold = Integer.MAX_VALUE;
            return;
        }
        LongEntry[] newTable = new LongEntry[newCapacity];
        transfer(newTable);
        table = newTable;
        threshold = (int) (newCapacity * loadFactor);
    }

    private void transfer(LongEntry[] newTable) {
        LongEntry[] src = table;
        int newCapacity = newTable.length;
        for (int j = 0; j < src.length; ++j) {
            LongEntry e = src[j];
            if (e != null) {
                src[j] = null;
                do {
                    LongEntry next = e.next;
                    // Uses the stored hash; nodes that land in the same new bucket end up in
                    // reverse order.
                    int i = indexFor(e.hash, newCapacity);
                    e.next = newTable[i];
                    newTable[i] = e;
                    e = next;
                } while (e != null);
            }
        }
    }

    // removes the entry and returns its value
    public Object getValue(long longKey) {
        LongEntry e = removeEntry(longKey);
        return e == null ? null : e.value;
    }

    final LongEntry removeEntry(long longKey) {
        int hash = hash(longKey);
        int index = indexFor(hash, table.length);
        LongEntry prev = table[index];
        LongEntry e = prev;

        while (e != null) {
            LongEntry next = e.next;
            if (e.key == longKey) {
                ++modCount;
                --count;
                // prev equals e only for the head node, which is unlinked by repointing the bucket
                // slot.
                if (prev == e)
                    table[index] = next;
                else
                    prev.next = next;
                return e;
            }
            prev = e;
            e = next;
        }

        return e;
    }

    private void createEntry(int hash, long longKey, Object value, int bucketIndex) {
        LongEntry e = table[bucketIndex];
        table[bucketIndex] = new LongEntry(hash, longKey, value, e);
        // Post-increment means resize fires when the count before this insert already equals the
        // threshold, e.g. on the 13th entry in 16 slots.
        if (count++ >= threshold)
            resize(2 * table.length);
    }

    static int hashLong(long longKey) {
        return hash(longKey);
    }

}
