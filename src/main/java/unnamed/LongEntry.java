/*
 * Chain node for LongHashMap holding a long key, a replaceable value, the cached bucket hash and
 * the next node in its bucket. Two entries are equal when both key and value match, and hashCode
 * recomputes the key's hash through LongHashMap.hashLong rather than reading the stored field.
 */
package unnamed;

class LongEntry {
    final long key;
    Object value;
    LongEntry next;
    final int hash;

    LongEntry(int i, long j, Object obj, LongEntry longhashentry) {
        value = obj;
        next = longhashentry;
        key = j;
        hash = i;
    }

    public final long getKey() {
        return key;
    }

    public final Object getValue() {
        return value;
    }

    public final boolean equals(Object obj) {
        if (!(obj instanceof LongEntry)) {
            return false;
        }

        LongEntry entry = (LongEntry)obj;
        Long k1 = Long.valueOf(getKey());
        Long k2 = Long.valueOf(entry.getKey());

        if (k1 == k2 || k1 != null && k1.equals(k2)) {
            Object v1 = getValue();
            Object v2 = entry.getValue();

            if (v1 == v2 || v1 != null && v1.equals(v2)) {
                return true;
            }
        }

        return false;
    }

    public final int hashCode() {
        return LongHashMap.hashLong(key);
    }

    public final String toString() {
        return getKey() + "=" + getValue();
    }
}
