// Stand-in for the game's villager-like mob: ages, mates and watches the nearest player.
package unnamed;

public class Breedable extends AgeableEntity {
    public Breedable(World world) {
        super(world);
    }

    public boolean sitting;
    private boolean inLove;
    private boolean mating;
    private EntityPlayer nearestPlayer;

    public boolean isInLove() {
        return inLove;
    }

    public void setMating(boolean mating) {
        this.mating = mating;
    }

    public boolean isMating() {
        return mating;
    }

    public EntityPlayer getNearestPlayer() {
        return nearestPlayer;
    }

    public void setNearestPlayer(EntityPlayer player) {
        this.nearestPlayer = player;
    }

    private int variant;

    public void setVariant(int variant) {
        this.variant = variant;
    }

    public int getVariant() {
        return variant;
    }
}
