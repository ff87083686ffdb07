/*
 * While strong rain falls and the mob is outdoors under open sky, picks a random nearby spot with
 * no view of the sky and a negative path weight, then walks there. The goal keeps running until
 * navigation finishes.
 */
package unnamed;

import java.util.Random;

public class MoveToLandGoal extends Goal {
    private Livestock mob;
    private double targetX;
    private double targetY;
    private double targetZ;
    private float speed;
    private World world;

    public MoveToLandGoal(Livestock mob, float speed) {
        this.mob = mob;
        this.speed = speed;
        this.world = mob.worldObj;
        // Mask 1 clashes with goals using bit 1, such as ApproachTargetGoal and FollowTargetGoal.
        this.setFlags(1);
    }

    @Override
    public boolean canUse() {
        if(!this.world.isRainStrong()) {
            return false;
        } else if(!this.mob.isOutdoors()) {
            return false;
        } else if(!this.world.canSeeSky(MathHelper.floor(this.mob.posX), (int)this.mob.boundingBox.minY, MathHelper.floor(this.mob.posZ))) {
            return false;
        } else {
            // A null target makes canUse false, so the goal does not start.
            Vec32 target = this.findRandomTarget();
            if(target == null) {
                return false;
            } else {
                this.targetX = target.x;
                this.targetY = target.y;
                this.targetZ = target.z;
                return true;
            }
        }
    }

    @Override
    public boolean canContinueToUse() {
        return !this.mob.getNavigator().isDone();
    }

    @Override
    public void start() {
        this.mob.getNavigator().moveTo(this.targetX, this.targetY, this.targetZ, this.speed);
    }

    // Tries up to 10 random nearby positions that are out of the sky's view.
    private Vec32 findRandomTarget() {
        Random random = this.mob.getRandom();

        for(int attempt = 0; attempt < 10; ++attempt) {
            // nextInt(20) - 10 gives offsets from -10 to 9; with posX 100.4 and a roll of 3 the
            // candidate x is floor(93.4) = 93.
            int x = MathHelper.floor(this.mob.posX + (double)random.nextInt(20) - 10.0D);
            // Vertical offsets range from -3 to 2.
            int y = MathHelper.floor(this.mob.boundingBox.minY + (double)random.nextInt(6) - 3.0D);
            int z = MathHelper.floor(this.mob.posZ + (double)random.nextInt(20) - 10.0D);
            if(!this.world.canSeeSky(x, y, z) && this.mob.getBlockPathWeight(x, y, z) < 0.0F) {
                return Vec32.getPool().next((double)x, (double)y, (double)z);
            }
        }

        // Null after ten failed tries.
        return null;
    }
}
