// Stand-in for the game's tree feature: world generation, not rebuilt.
package unnamed;

public class WorldGenTrees extends WorldFeature {
    private final int minHeight;
    private final int woodMeta;
    private final int leavesMeta;
    private final boolean vines;

    public WorldGenTrees(boolean notify) {
        super(notify);
        // Minimum height 0 in this stub; the game's one-argument constructor uses 4.
        this.minHeight = 0;
        this.woodMeta = 0;
        this.leavesMeta = 0;
        this.vines = false;
    }

    public WorldGenTrees(boolean notify, int minHeight, int woodMeta, int leavesMeta, boolean vines) {
        super(notify);
        this.minHeight = minHeight;
        this.woodMeta = woodMeta;
        this.leavesMeta = leavesMeta;
        this.vines = vines;
    }
}
