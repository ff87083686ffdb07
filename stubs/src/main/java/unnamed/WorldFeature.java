// Stand-in for the game's world feature generator: places one feature in the world (not rebuilt).
package unnamed;

import java.util.Random;

public class WorldFeature {
    protected final boolean notify;

    public WorldFeature() {
        this(false);
    }

    public WorldFeature(boolean notify) {
        this.notify = notify;
    }

    public boolean generate(World world, Random random, int x, int y, int z) {
        // Places nothing, unlike the game's feature generators.
        return false;
    }

    public void setScale(double x, double y, double z) {
    }
}
