// Stand-in for the game's village-defending golem that can carry a held item for a while.
package unnamed;

public class EntityEnderman extends AbstractAnimalMob {
    public EntityEnderman(World world) {
        super(world);
    }

    private int carried;
    private boolean screaming;
    private Village village;

    public int getCarried() {
        return carried;
    }

    public void setScreaming(boolean screaming) {
        this.screaming = screaming;
    }

    public Village getVillage() {
        return village;
    }
}
