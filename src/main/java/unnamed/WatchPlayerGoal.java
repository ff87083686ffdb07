/*
 * WatchClosestGoal variant with flag mask 3, so it cannot run alongside goals sharing bits 1 or 2.
 */
package unnamed;

public class WatchPlayerGoal extends WatchClosestGoal {
    public WatchPlayerGoal(EntityLivingBase mob, Class watchedClass, float distance, float chance) {
        super(mob, watchedClass, distance, chance);
        this.setFlags(3);
    }
}
