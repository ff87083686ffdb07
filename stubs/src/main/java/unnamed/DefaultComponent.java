// Stand-in for the game's default village start: the start piece used in every other biome (not rebuilt).
package unnamed;

import java.util.Random;

public class DefaultComponent extends ComponentStart {
    public DefaultComponent(Random random, int x, int z) {
        super(random, x, z);
    }
}
