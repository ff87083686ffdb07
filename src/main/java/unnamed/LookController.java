/*
 * Turns a mob's head toward a point set by setLookAt, limiting turn speed per update. A target is
 * consumed by a single updateLook call, so callers set it every tick. Without a target, the head
 * drifts back toward the body at 10 degrees per call. Pitch is reset to zero at the start of each
 * update.
 */
package unnamed;

public class LookController {
    private EntityLivingBase mob;
    private float lookYawSpeed;
    private float lookPitchSpeed;
    private boolean isLooking = false;
    private double lookX;
    private double lookY;
    private double lookZ;

    public LookController(EntityLivingBase mob) {
        this.mob = mob;
    }

    public void setLookAt(Entity entity, float yawSpeed, float pitchSpeed) {
        this.lookX = entity.posX;
        if (entity instanceof EntityLivingBase) {
            // Living entities are looked at by eye height, other entities at the vertical middle
            // of their bounding box.
            this.lookY = entity.posY + (double)entity.getEyeHeight();
        } else {
            this.lookY = (entity.boundingBox.minY + entity.boundingBox.maxY) / 2.0D;
        }

        this.lookZ = entity.posZ;
        this.lookYawSpeed = yawSpeed;
        this.lookPitchSpeed = pitchSpeed;
        this.isLooking = true;
    }

    public void setLookAt(double x, double y, double z, float yawSpeed, float pitchSpeed) {
        this.lookX = x;
        this.lookY = y;
        this.lookZ = z;
        this.lookYawSpeed = yawSpeed;
        this.lookPitchSpeed = pitchSpeed;
        this.isLooking = true;
    }

    public void updateLook() {
        // Because pitch restarts at 0 here, one update can tilt it at most lookPitchSpeed degrees.
        this.mob.rotationPitch = 0.0F;
        if (this.isLooking) {
            this.isLooking = false;
            double dx = this.lookX - this.mob.posX;
            double dy = this.lookY - (this.mob.posY + (double)this.mob.getEyeHeight());
            double dz = this.lookZ - this.mob.posZ;
            double horizontalDistance = (double)MathHelper.sqrtDouble(dx * dx + dz * dz);
            // Converts the direction to yaw with 0 meaning +Z: dx 0, dz 1 gives 90 - 90 = 0; dx 1,
            // dz 0 gives -90.
            float targetYaw = (float)(Math.atan2(dz, dx) * 180.0D / 3.141592653589793D) - 90.0F;
            // A target above the eyes gives a negative pitch.
            float targetPitch = (float)(-(Math.atan2(dy, horizontalDistance) * 180.0D / 3.141592653589793D));
            this.mob.rotationPitch = this.rotateTowards(this.mob.rotationPitch, targetPitch, this.lookPitchSpeed);
            this.mob.headYaw = this.rotateTowards(this.mob.headYaw, targetYaw, this.lookYawSpeed);
        } else {
            this.mob.headYaw = this.rotateTowards(this.mob.headYaw, this.mob.renderYawOffset, 10.0F);
        }
        // The difference is wrapped to ±180; the clamp below runs only while the navigator reports
        // it is not done.
        float yawDiff = MathHelper.wrapDegrees(this.mob.headYaw - this.mob.renderYawOffset);
        // Keep the head within 75 degrees of the body while not navigating
        if (!this.mob.getNavigator().isDone()) {
            if (yawDiff < -75.0F) {
                this.mob.headYaw = this.mob.renderYawOffset - 75.0F;
            }

            if (yawDiff > 75.0F) {
                this.mob.headYaw = this.mob.renderYawOffset + 75.0F;
            }
        }

    }

    /**
     * Moves current toward target by at most maxStep, using the wrapped difference; the result is
     * not wrapped, e.g. 170 toward -170 gives 190.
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
