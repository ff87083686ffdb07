/*
 * Picks a player or the first entity of a given class within range, and needs it in sight. It then
 * asks RandomPosGenerator for a position and builds a path there, keeping it only if it reaches
 * that position. The goal then follows the path, switching to closeSpeed inside 7 blocks of the
 * target.
 */
package unnamed;

import java.util.List;

public class MoveToTargetGoal extends Goal {
    private Livestock mob;
    private float speed;
    private float closeSpeed;
    private Entity target;
    private float range;
    private Path path;
    private PathNavigator navigation;
    private Class targetClass;

    public MoveToTargetGoal(Livestock mob, Class targetClass, float range, float speed, float closeSpeed) {
        this.mob = mob;
        this.targetClass = targetClass;
        this.range = range;
        this.speed = speed;
        this.closeSpeed = closeSpeed;
        this.navigation = mob.getNavigator();
        this.setFlags(1);
    }

    @Override
    public boolean canUse() {
        if (this.targetClass == EntityPlayer.class) {
            // A Tameable mob with the angry flag set does not use this goal when the target class
            // is the player.
            if (this.mob instanceof Tameable && ((Tameable) this.mob).isAngry()) {
                return false;
            }
            this.target = this.mob.worldObj.getClosestPlayerToEntity(this.mob, (double)this.range);
            if (this.target == null) {
                return false;
            }
        } else {
            // The search box grows by range horizontally but only 3 blocks vertically; the first
            // entity returned is used.
            List list = this.mob.worldObj.getEntitiesOfClassInAABB(this.targetClass, this.mob.boundingBox.expand((double)this.range, 3.0D, (double)this.range));
            if (list.isEmpty()) {
                return false;
            }
            this.target = (Entity)list.get(0);
        }
        if (!this.mob.getSenses().canSee(this.target)) {
            return false;
        } else {
            Vec32 pos;
            if ((pos = RandomPosGenerator.findRandomPosTowards(this.mob, 16, 7, Vec32.getPool().next(this.target.posX, this.target.posY, this.target.posZ))) == null) {
                return false;
            } else if (this.target.getDistanceSq(pos.x, pos.y, pos.z) < this.target.getDistanceSqToEntity(this.mob)) {
                return false;
            } else {
                this.path = this.navigation.createPath(pos.x, pos.y, pos.z);
                // A path that stops short of the chosen position rejects the goal.
                return this.path == null ? false : this.path.isAtTarget(pos);
            }
        }
    }

    @Override
    public boolean canContinueToUse() {
        return !this.navigation.isDone();
    }

    @Override
    public void start() {
        this.navigation.setPath(this.path, this.speed);
    }

    @Override
    public void stop() {
        this.target = null;
    }

    @Override
    public void tick() {
        // 49 is 7 squared: within 7 blocks of the target the navigator uses closeSpeed, otherwise
        // speed.
        if (this.mob.getDistanceSqToEntity(this.target) < 49.0D) {
            this.mob.getNavigator().setSpeed(this.closeSpeed);
        } else {
            this.mob.getNavigator().setSpeed(this.speed);
        }

    }
}
