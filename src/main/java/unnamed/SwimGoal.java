/*
 * While the mob is in water or lava, makes it jump on about 80% of ticks, using flag mask 4.
 */
package unnamed;

public class SwimGoal extends Goal {
    private EntityLivingBase mob;

    public SwimGoal(EntityLivingBase mob) {
        this.mob = mob;
        this.setFlags(4);
        // Swimming is enabled on the navigator as soon as the goal is built, whether or not it
        // ever runs.
        mob.getNavigator().setCanSwim(true);
    }

    @Override
    public boolean canUse() {
        return this.mob.isInWater() || this.mob.isInLava();
    }

    @Override
    public void tick() {
        if(this.mob.getRandom().nextFloat() < 0.8F) {
            this.mob.getJumpHelper().setJumping();
        }

    }
}
