/*
 * Drives a mob at its attack target and fires at it. The mob closes in until it has seen the
 * target for 20 ticks within 10 blocks, then stands still. It faces the target and shoots whenever
 * the cooldown is over and the target is visible in range. Type 1 shoots arrows, type 2 fireballs,
 * and other values fire nothing.
 */
package unnamed;

public class RangedAttackGoal extends Goal {
    World level;
    EntityLivingBase mob;
    EntityLivingBase target;
    int attackCooldown = 0;
    float speed;
    int seeTime = 0;
    int attackType;
    int attackInterval;

    public RangedAttackGoal(EntityLivingBase mob, float speed, int attackType, int attackInterval) {
        this.mob = mob;
        this.level = mob.worldObj;
        this.speed = speed;
        this.attackType = attackType;
        this.attackInterval = attackInterval;
        this.setFlags(3);
    }

    @Override
    public boolean canUse() {
        EntityLivingBase attackTarget = this.mob.getAttackTarget();
        if (attackTarget == null) {
            return false;
        } else {
            this.target = attackTarget;
            return true;
        }
    }

    @Override
    public boolean canContinueToUse() {
        // canUse reassigns target from getAttackTarget, so the goal keeps running while one exists
        // or a path remains.
        return this.canUse() || !this.mob.getNavigator().isDone();
    }

    @Override
    public void stop() {
        this.target = null;
    }

    @Override
    public void tick() {
        double maxDistanceSq = 100.0D;
        // Distance is measured to the target's feet (bounding box minY), against 100, which is 10
        // blocks squared.
        double distanceSq = this.mob.getDistanceSq(this.target.posX, this.target.boundingBox.minY, this.target.posZ);
        boolean canSee = this.mob.getSenses().canSee(this.target);
        if (canSee) {
            // seeTime counts consecutive ticks with the target visible and drops to 0 as soon as
            // it is lost.
            ++this.seeTime;
        } else {
            this.seeTime = 0;
        }

        if (distanceSq <= maxDistanceSq && this.seeTime >= 20) {
            this.mob.getNavigator().clearPath();
        } else {
            this.mob.getNavigator().moveTo(this.target, this.speed);
        }

        this.mob.getLookHelper().setLookAt(this.target, 30.0F, 30.0F);
        // The cooldown counts down each tick; after a shot it resets to attackInterval.
        this.attackCooldown = Math.max(this.attackCooldown - 1, 0);
        if (this.attackCooldown <= 0 && distanceSq <= maxDistanceSq && canSee) {
            this.shoot();
            this.attackCooldown = this.attackInterval;
        }

    }

    private void shoot() {
        int type;
        Arrow arrow;
        if ((type = this.attackType) == 1) {
            arrow = new Arrow(this.level, this.mob, this.target, 1.6F, 12.0F);
            this.level.playSoundAtEntity(this.mob, "random.bow", 1.0F, 1.0F / (this.mob.getRandom().nextFloat() * 0.4F + 0.8F));
            this.level.spawnEntity(arrow);
        } else if (type == 2) {
            Fireball fireball = new Fireball(this.level, this.mob);
            double dx = this.target.posX - this.mob.posX;
            // The vertical aim starts at the target's eyes minus 1.1 relative to the fireball's
            // own height.
            double dy = this.target.posY + (double)this.target.getEyeHeight() - 1.100000023841858D - fireball.posY;
            double dz = this.target.posZ - this.mob.posZ;
            // Aim higher for distant targets
            float arc = MathHelper.sqrtDouble(dx * dx + dz * dz) * 0.2F;
            fireball.shoot(dx, dy + (double)arc, dz, 1.6F, 12.0F);
            this.level.playSoundAtEntity(this.mob, "random.bow", 1.0F, 1.0F / (this.mob.getRandom().nextFloat() * 0.4F + 0.8F));
            this.level.spawnEntity(fireball);
        }

    }
}
