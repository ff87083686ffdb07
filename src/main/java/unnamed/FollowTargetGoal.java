/*
 * Makes a mob leap at its attack target. It can start only when the target is between 2 and 4
 * blocks away, the mob is on the ground and a 1-in-5 roll succeeds; it keeps running until the mob
 * leaves the ground.
 */
package unnamed;

public class FollowTargetGoal extends Goal {
    EntityLivingBase mob;
    EntityLivingBase target;
    float speed;

    public FollowTargetGoal(EntityLivingBase mob, float speed) {
        this.mob = mob;
        this.speed = speed;
        // Mask 5 sets bits 1 and 4.
        this.setFlags(5);
    }

    @Override
    public boolean canUse() {
        this.target = this.mob.getAttackTarget();
        if(this.target == null) {
            return false;
        } else {
            double distanceSq = this.mob.getDistanceSqToEntity(this.target);
            // 4 and 16 are 2 and 4 blocks squared.
            return distanceSq >= 4.0D && distanceSq <= 16.0D ? (!this.mob.onGround?false:this.mob.getRandom().nextInt(5) == 0) : false;
        }
    }

    @Override
    public boolean canContinueToUse() {
        // Ends as soon as the mob is back on the ground.
        return !this.mob.onGround;
    }

    @Override
    public void start() {
        double dx = this.target.posX - this.mob.posX;
        double dz = this.target.posZ - this.mob.posZ;
        float distance = MathHelper.sqrtDouble(dx * dx + dz * dz);
        // Adds a horizontal push of 0.4 toward the target plus 20% of the current motion; a target
        // due east gives motionX += 0.4 + 0.2 * motionX.
        this.mob.motionX += dx / (double)distance * 0.5D * 0.800000011920929D + this.mob.motionX * 0.20000000298023224D;
        this.mob.motionZ += dz / (double)distance * 0.5D * 0.800000011920929D + this.mob.motionZ * 0.20000000298023224D;
        this.mob.moveSpeed = this.speed;
    }
}
