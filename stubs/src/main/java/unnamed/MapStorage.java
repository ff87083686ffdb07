// Stand-in for the game's per-world data storage: named saved data kept in memory (nothing is written).
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class MapStorage {
    private final SaveHandler saveHandler;
    private final Map<String, PersistentBase> data = new HashMap<String, PersistentBase>();
    private final Map<String, Integer> idCounts = new HashMap<String, Integer>();

    public MapStorage(SaveHandler saveHandler) {
        this.saveHandler = saveHandler;
    }

    public void setData(String name, PersistentBase value) {
        data.put(name, value);
    }

    public PersistentBase loadData(Class clazz, String name) {
        // clazz is ignored and missing data gives null here, where the game reads it from disk.
        return data.get(name);
    }

    public int getUniqueDataId(String name) {
        Integer last = idCounts.get(name);
        int next = last == null ? 0 : last + 1;
        idCounts.put(name, next);
        return next;
    }
}
