// Stand-in for the game's village-defending golem that can carry a held item for a while.
package unnamed;

public class EntityEnderman extends AbstractAnimalMob {
    public EntityEnderman(World world) {
        super(world);
    }
}
