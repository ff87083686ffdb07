// Stand-in for the game's villager-like mob: ages, mates and watches the nearest player.
package unnamed;

public class Breedable extends AgeableEntity {
    public Breedable(World world) {
        super(world);
    }
}
