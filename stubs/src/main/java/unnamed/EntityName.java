// Stand-in for the game's world type: a named terrain kind (default, flat, large biomes).
package unnamed;

public class EntityName {
    public static final EntityName[] types = new EntityName[16];
    public static final EntityName DEFAULT = new EntityName(0, "default");
    public static final EntityName FLAT = new EntityName(1, "flat");
    public static final EntityName largeBiomes = new EntityName(2, "largeBiomes");

    private final int id;
    private final String name;

    private EntityName(int id, String name) {
        this.id = id;
        this.name = name;
        types[id] = this;
    }

    public String getName() {
        return this.name;
    }

    public static EntityName byName(String name) {
        for (int i = 0; i < types.length; ++i) {
            if (types[i] != null && types[i].name.equalsIgnoreCase(name)) {
                return types[i];
            }
        }
        return null;
    }
}
