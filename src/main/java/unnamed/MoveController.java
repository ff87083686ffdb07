/*
 * Turns a wanted position into walking for a mob, one update at a time. setWantedPosition stores a
 * target and marks it active. updateMovement consumes it once, turning the yaw at most 30 degrees
 * per call. It then sets the move speed, and asks the jump controller to jump when the target is
 * higher and near.
 */
package unnamed;

public class MoveController {
    private EntityLivingBase mob;
    private double wantedX;
    private double wantedY;
    private double wantedZ;
    private float speed;
    private boolean hasWanted = false;

    public MoveController(EntityLivingBase mob) {
        this.mob = mob;
        this.wantedX = mob.posX;
        this.wantedY = mob.posY;
        this.wantedZ = mob.posZ;
    }

    public boolean isActive() {
        return this.hasWanted;
    }

    public float getSpeed() {
        return this.speed;
    }

    public void setWantedPosition(double x, double y, double z, float speed) {
        this.wantedX = x;
        this.wantedY = y;
        this.wantedZ = z;
        this.speed = speed;
        this.hasWanted = true;
    }

    public void updateMovement() {
        // Forward motion is zeroed every call, so the mob stops unless a target was set since the
        // last update.
        this.mob.setMoveForward(0.0F);
        if (this.hasWanted) {
            this.hasWanted = false;
            // Height is measured from the block the feet stand in, rounded from minY + 0.5.
            int groundY = MathHelper.floor(this.mob.boundingBox.minY + 0.5D);
            double dx = this.wantedX - this.mob.posX;
            double dz = this.wantedZ - this.mob.posZ;
            double dy = this.wantedY - (double)groundY;
            double distanceSq = dx * dx + dy * dy + dz * dz;
            // Distances below a tiny squared threshold count as arrived, and no turn or speed is
            // set.
            if (distanceSq >= 2.500000277905201E-7D) {
                float targetYaw = (float)(Math.atan2(dz, dx) * 180.0D / 3.141592653589793D) - 90.0F;
                this.mob.rotationYaw = this.rotateTowards(this.mob.rotationYaw, targetYaw, 30.0F);
                this.mob.setMoveSpeed(this.speed);
                // Jump when the target is higher and close horizontally
                if (dy > 0.0D && dx * dx + dz * dz < 1.0D) {
                    this.mob.getJumpHelper().setJumping();
                }

            }
        }
    }

    /**
     * Same clamped, unwrapped step as LookController.rotateTowards.
     */
    private float rotateTowards(float current, float target, float maxStep) {
        float delta;
        if ((delta = MathHelper.wrapDegrees(target - current)) > maxStep) {
            delta = maxStep;
        }

        if (delta < -maxStep) {
            delta = -maxStep;
        }

        return current + delta;
    }
}
