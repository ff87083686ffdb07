// Stand-in for the game's villager.
package unnamed;

public class Villager extends Breedable {
    public Villager(World world) {
        super(world);
    }
}
