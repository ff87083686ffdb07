/*
 * Keeps a mob's body yaw (renderYawOffset) and head yaw close to each other, once per
 * updateRotation call. While the mob moves, the body takes its facing yaw and the head is held
 * within 75 degrees of it. While it stands still, the body is pulled toward the head. How loosely
 * it follows shrinks as turnTicks counts still ticks with little head motion.
 */
package unnamed;

public class BodyRotationController {
    private EntityLivingBase mob;
    private int turnTicks = 0;
    private float lastTurnYaw = 0.0F;

    public BodyRotationController(EntityLivingBase mob) {
        this.mob = mob;
    }

    public void updateRotation() {
        double dx = this.mob.posX - this.mob.prevPosX;
        double dz = this.mob.posZ - this.mob.prevPosZ;
        // Squared horizontal movement since the previous tick is compared with a tiny threshold,
        // so jitter does not count as walking.
        if (dx * dx + dz * dz > 2.500000277905201E-7D) {
            this.mob.renderYawOffset = this.mob.rotationYaw;
            this.mob.headYaw = this.clampRotation(this.mob.renderYawOffset, this.mob.headYaw, 75.0F);
            this.lastTurnYaw = this.mob.headYaw;
            this.turnTicks = 0;
        } else {
            float maxTurn = 75.0F;
            // A head turn of more than 15 degrees since lastTurnYaw restarts the count, so the
            // body stays loose while the head is still moving.
            if (Math.abs(this.mob.headYaw - this.lastTurnYaw) > 15.0F) {
                this.turnTicks = 0;
                this.lastTurnYaw = this.mob.headYaw;
            } else {
                ++this.turnTicks;
                // After standing still, let the body follow the head more and more
                if (this.turnTicks > 10) {
                    // Example: turnTicks 15 gives (1 - 0.5) * 75 = 37.5 degrees; from 20 on it is
                    // 0, so the body lines up with the head.
                    maxTurn = Math.max(1.0F - (float)(this.turnTicks - 10) / 10.0F, 0.0F) * 75.0F;
                }
            }

            this.mob.renderYawOffset = this.clampRotation(this.mob.headYaw, this.mob.renderYawOffset, maxTurn);
        }
    }

    /**
     * Returns a yaw within maxDiff of base, on the side of current; e.g. base 100, current 0 and
     * max 75 give a wrapped delta of 100, clamped to 75, so the result is 25.
     */
    private float clampRotation(float base, float current, float maxDiff) {
        float delta;
        if ((delta = MathHelper.wrapDegrees(base - current)) < -maxDiff) {
            delta = -maxDiff;
        }

        if (delta >= maxDiff) {
            delta = maxDiff;
        }

        return base - delta;
    }
}
