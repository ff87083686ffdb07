// Stand-in for the game's goal of looking at the closest entity of a class.
package unnamed;

public class WatchClosestGoal extends Goal {
    protected EntityLivingBase mob;
    protected Class watchedClass;
    protected float distance;
    protected float chance;

    public WatchClosestGoal(EntityLivingBase mob, Class watchedClass, float distance) {
        this(mob, watchedClass, distance, 0.02F);
    }

    public WatchClosestGoal(EntityLivingBase mob, Class watchedClass, float distance, float chance) {
        this.mob = mob;
        this.watchedClass = watchedClass;
        this.distance = distance;
        this.chance = chance;
        this.setFlags(2);
    }

    @Override
    public boolean canUse() {
        return false;
    }
}
