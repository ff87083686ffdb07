/*
 * Maps primitive int keys to objects through a power-of-two array of singly linked IntEntry
 * chains. A key is spread by mix and masked by indexFor to pick a bucket; put walks that chain to
 * replace a value or prepends a node via createEntry, which doubles the table once the count
 * passes the threshold. A separate HashSet mirrors the keys for keySet and is updated by put,
 * remove and clear alongside the table.
 */
package unnamed;

import java.util.HashSet;
import java.util.Set;

public class IntHashMap {

    private transient IntEntry[] table;
    private transient int count;
    private int threshold;
    private final float loadFactor;
    private transient volatile int modCount;
    private Set keySet;

    /**
     * Xor-shifts high bits downward so keys that differ only above the mask bits still spread over
     * different buckets.
     */
    private static int mix(int hash) {
        hash ^= hash >>> 20 ^ hash >>> 12;
        return hash ^ hash >>> 7 ^ hash >>> 4;
    }

    /**
     * Needs a power-of-two length so the mask keeps only the low bits, e.g. hash 37 with length 16
     * gives bucket 5.
     */
    private static int indexFor(int hash, int length) {
        return hash & length - 1;
    }

    public Object get(int intKey) {
        int hash = mix(intKey);
        for (IntEntry e = table[indexFor(hash, table.length)]; e != null; e = e.next) {
            if (e.key == intKey)
                return e.value;
        }
        return null;
    }

    public boolean containsKey(int intKey) {
        return getEntry(intKey) != null;
    }

    final IntEntry getEntry(int intKey) {
        int hash = mix(intKey);
        for (IntEntry e = table[indexFor(hash, table.length)]; e != null; e = e.next) {
            if (e.key == intKey)
                return e;
        }
        return null;
    }

    public void put(int intKey, Object value) {
        // The key goes into the mirror set before the table is searched, so this also happens when
        // only the value of an existing key is replaced.
        keySet.add(intKey);
        int hash = mix(intKey);
        int index = indexFor(hash, table.length);

        for (IntEntry e = table[index]; e != null; e = e.next) {
            if (e.key == intKey) {
                e.value = value;
                return;
            }
        }

        ++modCount;
        createEntry(hash, intKey, value, index);
    }

    private void resize(int newCapacity) {
        // At 2^30 slots the table stops growing and the threshold is lifted so later inserts no
        // longer try to resize.
        if (table.length == 1 << 30) {
            threshold = Integer.MAX_VALUE;
            return;
        }
        IntEntry[] newTable = new IntEntry[newCapacity];
        transfer(newTable);
        table = newTable;
        threshold = (int) (newCapacity * loadFactor);
    }

    private void transfer(IntEntry[] newTable) {
        IntEntry[] src = table;
        int newCapacity = newTable.length;
        for (int j = 0; j < src.length; ++j) {
            IntEntry e = src[j];
            if (e != null) {
                // Each node is moved by its stored hash, so mix is not recomputed; prepending
                // reverses the order of nodes that meet in one new bucket.
                src[j] = null;
                do {
                    IntEntry next = e.next;
                    int i = indexFor(e.hash, newCapacity);
                    e.next = newTable[i];
                    newTable[i] = e;
                    e = next;
                } while (e != null);
            }
        }
    }

    public Object remove(int intKey) {
        keySet.remove(intKey);
        IntEntry e = removeEntry(intKey);
        return e == null ? null : e.value;
    }

    final IntEntry removeEntry(int intKey) {
        int hash = mix(intKey);
        int index = indexFor(hash, table.length);
        IntEntry prev = table[index];
        IntEntry e = prev;

        while (e != null) {
            IntEntry next = e.next;
            if (e.key == intKey) {
                ++modCount;
                --count;
                if (prev == e)
                    table[index] = next;
                else
                    prev.next = next;
                return e;
            }
            prev = e;
            e = next;
        }

        // Reached only after the chain is exhausted, so e is null here.
        return e;
    }

    public void clear() {
        ++modCount;
        IntEntry[] tab = table;
        for (int i = 0; i < tab.length; i++) {
            tab[i] = null;
        }
        count = 0;
        keySet.clear();
    }

    private void createEntry(int hash, int intKey, Object value, int bucketIndex) {
        IntEntry e = table[bucketIndex];
        table[bucketIndex] = new IntEntry(hash, intKey, value, e);
        // The count is compared before it is incremented: with threshold 12 the 13th insertion
        // sees 12 >= 12 and doubles 16 slots to 32, giving threshold 24.
        if (count++ >= threshold)
            resize(2 * table.length);
    }

    public IntHashMap() {
        table = new IntEntry[16];
        threshold = 12;
        loadFactor = 0.75F;
        keySet = new HashSet();
    }

    public Set keySet() {
        return keySet;
    }

    static int hashInt(int intKey) {
        return mix(intKey);
    }

}
