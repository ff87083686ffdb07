// Stand-in for the game's alternate village start: the start piece used in the alternate spawn biome (not rebuilt).
package unnamed;

import java.util.Random;

public class AlternateComponent extends ComponentStart {
    public AlternateComponent(Random random, int x, int z) {
        super(random, x, z);
    }
}
