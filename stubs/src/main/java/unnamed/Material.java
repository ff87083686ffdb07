// Stand-in for the game's block material: what a block is made of (liquid, solid, burns...).
package unnamed;

public class Material {
    public static final Material air = new Material(false, false, false, false).replaceable();
    public static final Material grass = new Material(false, true, true, false);
    public static final Material ground = new Material(false, true, true, false);
    public static final Material wood = new Material(false, true, true, true);
    public static final Material rock = new Material(false, true, true, false);
    public static final Material iron = new Material(false, true, true, false);
    public static final Material water = new Material(true, false, false, false).replaceable();
    public static final Material lava = new Material(true, false, false, false).replaceable();
    public static final Material leaves = new Material(false, true, true, true);
    public static final Material plants = new Material(false, false, false, false);
    public static final Material sponge = new Material(false, true, true, false);
    public static final Material cloth = new Material(false, true, true, true);
    public static final Material fire = new Material(false, false, false, false).replaceable();
    public static final Material sand = new Material(false, true, true, false);
    public static final Material circuits = new Material(false, false, false, false);
    public static final Material glass = new Material(false, true, true, false);
    public static final Material tnt = new Material(false, true, true, true);
    public static final Material ice = new Material(false, true, true, false);
    public static final Material snow = new Material(false, false, false, false).replaceable();
    public static final Material craftedSnow = new Material(false, true, true, false);
    public static final Material cactus = new Material(false, true, true, false);
    public static final Material clay = new Material(false, true, true, false);
    public static final Material pumpkin = new Material(false, true, true, false);
    public static final Material portal = new Material(false, false, false, false);
    public static final Material cake = new Material(false, true, true, false);
    public static final Material web = new Material(false, false, true, false);
    public static final Material piston = new Material(false, true, true, false);
    public static final Material crops = new Material(false, false, false, false);
    public static final Material solid = new Material(false, true, true, false);
    public static final Material cluster = new Material(false, true, true, false);
    public static final Material blocking = new Material(false, true, true, false);

    private final boolean liquid;
    private final boolean solidMaterial;
    private final boolean blocksMovement;
    private final boolean flammable;
    private boolean replaceable;

    public Material(boolean liquid, boolean solid, boolean blocksMovement, boolean flammable) {
        this.liquid = liquid;
        this.solidMaterial = solid;
        this.blocksMovement = blocksMovement;
        this.flammable = flammable;
    }

    private Material replaceable() {
        replaceable = true;
        return this;
    }

    public boolean isLiquid() {
        return liquid;
    }

    public boolean isSolid() {
        return solidMaterial;
    }

    public boolean blocksMovement() {
        return blocksMovement;
    }

    public boolean isFlammable() {
        return flammable;
    }

    public boolean isReplaceable() {
        return replaceable;
    }

    public boolean isOpaque() {
        // Follows isSolid here, so glass, ice and leaves count as opaque, though the game treats
        // them as translucent.
        return solidMaterial;
    }

    public boolean isBlocking() {
        return blocksMovement;
    }

    private int mobilityFlag;

    public int getMobilityFlag() {
        // Always 0, since nothing sets mobilityFlag; in the game, plants give 1 (broken when
        // pushed) and piston or portal give 2 (not pushed).
        return mobilityFlag;
    }

    /**
     * Every material shows airColor here, though the game gives each material its own map colour.
     */
    public MapColor mapColor = MapColor.airColor;
}
