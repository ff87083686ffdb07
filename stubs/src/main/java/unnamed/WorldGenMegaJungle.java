// Stand-in for the game's large jungle tree feature: world generation, not rebuilt.
package unnamed;

public class WorldGenMegaJungle extends WorldFeature {
    private final int baseHeight;
    private final int woodMeta;
    private final int leavesMeta;

    public WorldGenMegaJungle(boolean notify, int baseHeight, int woodMeta, int leavesMeta) {
        super(notify);
        this.baseHeight = baseHeight;
        this.woodMeta = woodMeta;
        this.leavesMeta = leavesMeta;
    }
}
