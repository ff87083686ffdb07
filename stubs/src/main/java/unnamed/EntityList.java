// Stand-in for the game's entity registry: entity classes by name and id, filled by addMapping.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class EntityList {
    private static final Map<String, Class> nameToClass = new HashMap<String, Class>();
    private static final Map<Class, String> classToName = new HashMap<Class, String>();
    private static final Map<Integer, Class> idToClass = new HashMap<Integer, Class>();
    private static final Map<Class, Integer> classToId = new HashMap<Class, Integer>();
    /** Spawn-egg colours by entity id. */
    public static final Map eggInfo = new HashMap();

    public static void addMapping(Class entityClass, String name, int id) {
        nameToClass.put(name, entityClass);
        classToName.put(entityClass, name);
        idToClass.put(id, entityClass);
        classToId.put(entityClass, id);
    }

    public static String getEntityString(Entity entity) {
        return classToName.get(entity.getClass());
    }

    public static int getEntityId(Entity entity) {
        Integer id = classToId.get(entity.getClass());
        return id == null ? 0 : id;
    }

    public static String getStringFromID(int id) {
        Class entityClass = idToClass.get(id);
        return entityClass == null ? null : classToName.get(entityClass);
    }

    /** A new entity of the class registered under the id, or null. */
    public static Entity createEntity(int id, World world) {
        Class entityClass = idToClass.get(id);
        if (entityClass == null) {
            return null;
        }
        try {
            return (Entity)entityClass.getConstructor(World.class).newInstance(world);
        } catch (Exception e) {
            return null;
        }
    }
}
