/*
 * Shared behaviour for hostile mobs: chasing the closest visible player, melee damage adjusted by
 * strength and weakness effects, a preference for dark paths, and dark-only spawning. canSpawnHere
 * requires both the light test here and the parent's rules. Retaliation stores the attacker in
 * target. attackNearby is an empty hook that onUpdate calls only when the world's tickCounter is
 * 0.
 */
package unnamed;

public abstract class HostileMob extends Livestock implements SpawnRules {

    protected int attackDamage = 2;

    public HostileMob(World world) {
        super(world);
        maxHealth = 5;
    }

    public void onLivingUpdate() {
        float brightness = getBrightness(1.0F);
        // Above brightness 0.5, jumpDelay grows by 2 before the parent update reads it.
        if (brightness > 0.5F) {
            jumpDelay += 2;
        }

        super.onLivingUpdate();
    }

    public void onUpdate() {
        super.onUpdate();
        if (!worldObj.processingLightUpdates && worldObj.tickCounter == 0) {
            attackNearby();
        }

    }

    protected Entity findTarget() {
        EntityPlayer player = worldObj.getClosestPlayerTo(this, 16.0D);
        // Only a player within 16 blocks who can be seen is returned.
        return player != null && canEntityBeSeen(player) ? player : null;
    }

    public boolean attackEntityFrom(DamageSource source, int amount) {
        if(super.attackEntityFrom(source, amount)) {
            Entity attacker = source.getDirectEntity();
            // Damage from the rider or the ridden entity still counts as taken, but does not make
            // it the target.
            if (riddenByEntity != attacker && ridingEntity != attacker) {
                if (attacker != this) {
                    target = attacker;
                }

                return true;
            } else {
                return true;
            }
        } else {
            return false;
        }
    }

    public boolean attackEntity(Entity entity) {
        int damage = attackDamage;
        if (isPotionActive(MobEffects.strengthEffect)) {
            // Strength adds 3 shifted by the amplifier: amplifier 0 adds 3, amplifier 1 adds 6.
            damage += 3 << getActivePotionEffect(MobEffects.strengthEffect).getAmplifier();
        }

        if (isPotionActive(MobEffects.weaknessEffect)) {
            // Weakness subtracts 2 shifted by the amplifier, so the base damage of 2 becomes 0 at
            // amplifier 0.
            damage -= 2 << getActivePotionEffect(MobEffects.weaknessEffect).getAmplifier();
        }

        return entity.attackEntityFrom(DamageSource.causeMobDamage(this), damage);
    }

    protected void onTargetNear(Entity entity, float distance) {
        // Attacks only when the cooldown is spent, the target is under 2 away and their bounding
        // boxes overlap vertically; then it waits 20 before the next attack.
        if (attackCooldown <= 0 && distance < 2.0F && entity.boundingBox.maxY > boundingBox.minY && entity.boundingBox.minY < boundingBox.maxY) {
            attackCooldown = 20;
            attackEntity(entity);
        }

    }

    public float getBlockPathWeight(int x, int y, int z) {
        // Darker blocks score higher, e.g. brightness 0.2 gives 0.3 and brightness 0.8 gives -0.3.
        return 0.5F - worldObj.getLightBrightnessFloat(x, y, z);
    }

    // Spawning is only allowed where both sky light and block light are low enough.
    protected boolean canSpawnHere2() {
        int x = MathHelper.floor(posX);
        int y = MathHelper.floor(boundingBox.minY);
        int z = MathHelper.floor(posZ);
        // Sky light 0 always passes this check; otherwise higher sky light fails more often.
        if (worldObj.getLightFor(EnumSkyBlock.Sky, x, y, z) > rand.nextInt(32)) {
            return false;
        } else {
            int light = worldObj.getLightValue2(x, y, z);
            if (worldObj.isRainStrong()) {
                // Measure the light as if the sky were darkened, then restore it.
                int savedSkylight = worldObj.skylightSubtracted;
                worldObj.skylightSubtracted = 10;
                light = worldObj.getLightValue2(x, y, z);
                worldObj.skylightSubtracted = savedSkylight;
            }

            // Light 0 always passes; light 8 or more never does, since nextInt(8) is at most 7.
            return light <= rand.nextInt(8);
        }
    }

    public boolean canSpawnHere() {
        return canSpawnHere2() && super.canSpawnHere();
    }

    /**
     * Empty here; onUpdate calls it only when tickCounter is 0, so subclasses can override it.
     */
    protected void attackNearby() {
    }
}
