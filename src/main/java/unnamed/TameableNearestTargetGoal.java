/*
 * Nearest-target search for a tameable mob. It refuses to start while isAngry is true and
 * otherwise defers to NearestTargetGoal.
 */
package unnamed;

public class TameableNearestTargetGoal extends NearestTargetGoal
{
    private Tameable tameable;

    public TameableNearestTargetGoal(Tameable wolf, Class targetClass, float distance, int randomInterval, boolean checkSight)
    {
        super(wolf, targetClass, distance, randomInterval, checkSight);
        this.tameable = wolf;
    }

    /**
     * Returns whether the goal should begin execution.
     */
    @Override
    public boolean canUse()
    {
        return tameable.isAngry() ? false : super.canUse();
    }
}
