/*
 * Moves a tameable entity toward its owner once it is farther than minDistance, and stops the move
 * once it is within maxDistance, its path ends or it sits. While running it turns to face the
 * owner and repaths every 10 ticks. When a path cannot be made and the owner is at least 12 blocks
 * away, it teleports to a free spot around the owner. Door breaking is switched off while the goal
 * runs and restored afterwards.
 */
package unnamed;

public class ApproachTargetGoal extends Goal {
    private Tameable owner;
    private EntityLivingBase target;
    World world;
    private float speed;
    private PathNavigator navigator;
    private int timer;
    float maxDistance;
    float minDistance;
    private boolean wasAvoiding;

    public ApproachTargetGoal(Tameable owner, float speed, float minDistance, float maxDistance) {
        this.owner = owner;
        this.world = owner.worldObj;
        this.speed = speed;
        this.navigator = owner.getNavigator();
        this.minDistance = minDistance;
        this.maxDistance = maxDistance;
        // Mask 3 sets bits 1 and 2, so GoalSelector will not run this alongside a goal whose mask
        // shares either bit, such as FollowTargetGoal (5), but will alongside SwimGoal (4).
        this.setFlags(3);
    }

    @Override
    public boolean canUse() {
        EntityLivingBase candidate = this.owner.getOwner();
        if(candidate == null) {
            return false;
        } else if(this.owner.isSitting()) {
            return false;
        } else if(this.owner.getDistanceSqToEntity(candidate) < (double)(this.minDistance * this.minDistance)) {
            return false;
        } else {
            this.target = candidate;
            return true;
        }
    }

    @Override
    public boolean canContinueToUse() {
        return !this.navigator.isDone() && this.owner.getDistanceSqToEntity(this.target) > (double)(this.maxDistance * this.maxDistance) && !this.owner.isSitting();
    }

    @Override
    public void start() {
        this.timer = 0;
        // Saved here and written back in stop(), so the entity's door setting is unchanged once
        // the goal ends.
        this.wasAvoiding = this.owner.getNavigator().isBreakDoors();
        this.owner.getNavigator().setBreakDoors(false);
    }

    @Override
    public void stop() {
        this.target = null;
        this.navigator.clearPath();
        this.owner.getNavigator().setBreakDoors(this.wasAvoiding);
    }

    @Override
    public void tick() {
        this.owner.getLookHelper().setLookAt(this.target, 10.0F, this.owner.getVerticalFaceSpeed());
        if(!this.owner.isSitting()) {
            --this.timer;
            // start() sets the timer to 0, so the first tick drops it to -1 and paths at once;
            // after that a new path is requested every 10 ticks.
            if(this.timer <= 0) {
                this.timer = 10;
                if(!this.navigator.moveTo(this.target, this.speed)) {
                    // 12 blocks squared is 144; nearer than that, a failed path just waits for the
                    // next retry.
                    if(this.owner.getDistanceSqToEntity(this.target) >= 12.0D * 12.0D) {
                        // Base corner is 2 blocks west and north of the owner's block, so dx and
                        // dz from 0 to 4 cover a 5x5 area centred on it.
                        int baseX = MathHelper.floor(this.target.posX) - 2;
                        int baseZ = MathHelper.floor(this.target.posZ) - 2;
                        int baseY = MathHelper.floor(this.target.boundingBox.minY);

                        // Teleport to a free spot on the border of a 5x5 area around the target.
                        for(int dx = 0; dx <= 4; ++dx) {
                            for(int dz = 0; dz <= 4; ++dz) {
                                // Only the 16 border cells (dx or dz equal to 0 or 4) qualify, and
                                // each needs a solid block below and two non-solid blocks for the
                                // body; the first match in dx-then-dz order wins.
                                if((dx < 1 || dz < 1 || dx > 3 || dz > 3) && this.world.isBlockNormalCube(baseX + dx, baseY - 1, baseZ + dz) && !this.world.isBlockNormalCube(baseX + dx, baseY, baseZ + dz) && !this.world.isBlockNormalCube(baseX + dx, baseY + 1, baseZ + dz)) {
                                    // Adding 0.5 centres the entity on the chosen block.
                                    this.owner.setLocationAndAngles((float)(baseX + dx) + 0.5F, baseY, (float)(baseZ + dz) + 0.5F, this.owner.rotationYaw, this.owner.rotationPitch);
                                    this.navigator.clearPath();
                                    return;
                                }
                            }
                        }

                    }
                }
            }
        }
    }
}
