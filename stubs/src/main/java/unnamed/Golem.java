// Stand-in for the game's village golem spawned by villages.
package unnamed;

public class Golem extends AbstractAnimalMob {
    public Golem(World world) {
        super(world);
    }
}
