/*
 * Chain node for IntHashMap, holding an int key, a replaceable value, the mixed hash that picked
 * its bucket and the next node in the same bucket. Two entries are equal only when both key and
 * value match, while hashCode uses the key alone, so equal entries always hash alike.
 */
package unnamed;

class IntEntry {
    final int key;
    Object value;
    IntEntry next;
    final int hash;

    /**
     * Arguments run hash, key, value, next, so callers pass the mixed hash before the key.
     */
    IntEntry(int i, int j, Object obj, IntEntry inthashentry) {
        value = obj;
        next = inthashentry;
        key = j;
        hash = i;
    }
    public final int getKey() {
        return key;
    }

    public final Object getValue() {
        return value;
    }

    public final boolean equals(Object obj) {
        if (!(obj instanceof IntEntry)) {
            return false;
        }

        IntEntry entry = (IntEntry)obj;
        Integer integer = Integer.valueOf(getKey());
        Integer integer1 = Integer.valueOf(entry.getKey());
        if (integer == integer1 || integer != null && integer.equals(integer1)) {
            Object obj1 = getValue();
            Object obj2 = entry.getValue();
            if (obj1 == obj2 || obj1 != null && obj1.equals(obj2)) {
                return true;
            }
        }

        return false;
    }

    public final int hashCode() {
        return IntHashMap.hashInt(key);
    }

    public final String toString() {
        return (new StringBuilder()).append(getKey()).append("=").append(getValue()).toString();
    }
}
