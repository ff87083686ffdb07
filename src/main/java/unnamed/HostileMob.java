package unnamed;

/**
 * Hostile base mob: prefers dark paths and spawn spots, hits targets at close range, and retargets
 * whoever hurts it.
 */
public abstract class HostileMob extends Livestock implements SpawnRules {

    protected int attackDamage = 2;

    public HostileMob(World world) {
        super(world);
        maxHealth = 5;
    }

    public void tickMovement() {
        float brightness = getBrightness(1.0F);
        // Above half brightness, jumpDelay gains 2 on every movement tick, before the parent
        // movement runs.
        if (brightness > 0.5F) {
            jumpDelay += 2;
        }

        super.tickMovement();
    }

    public void updateTick() {
        super.updateTick();
        // The nearby attack is skipped entirely unless processingLightUpdates is false and
        // tickCounter is 0.
        if (!world.processingLightUpdates && world.tickCounter == 0) {
            attackNearby();
        }

    }

    protected Entity findTarget() {
        EntityPlayer player = world.getClosestPlayerTo(this, 16.0D);
        return player != null && canTarget(player) ? player : null;
    }

    public boolean hurt(DamageSource source, int amount) {
        if(super.hurt(source, amount)) {
            Entity attacker = source.getDirectEntity();
            // Hits from the passenger or rider, or self-inflicted hits, never change the target,
            // but they still count as a successful hurt.
            if (passenger != attacker && rider != attacker) {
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
        if (hasEffect(Potion.strengthEffect)) {
            // Strength adds 3 << amplifier: amplifier 0 gives +3, amplifier 1 gives +6.
            damage += 3 << getActivePotionEffect(Potion.strengthEffect).getAmplifier();
        }

        if (hasEffect(Potion.weaknessEffect)) {
            // Weakness subtracts 2 << amplifier. With the base damage of 2, weakness at amplifier
            // 0 gives 0 and amplifier 1 gives -2.
            damage -= 2 << getActivePotionEffect(Potion.weaknessEffect).getAmplifier();
        }

        return entity.hurt(DamageSource.causeMobDamage(this), damage);
    }

    protected void onTargetNear(Entity entity, float distance) {
        // A hit needs the cooldown spent, a distance under 2 and overlapping vertical box ranges.
        // After a hit, 20 ticks must pass before the next one.
        if (attackCooldown <= 0 && distance < 2.0F && entity.boundingBox.maxY > boundingBox.minY && entity.boundingBox.minY < boundingBox.maxY) {
            attackCooldown = 20;
            attackEntity(entity);
        }

    }

    public float getBlockPathWeight(int x, int y, int z) {
        // Darker blocks weigh more: brightness 0 gives 0.5, full brightness gives -0.5.
        return 0.5F - world.getLightBrightnessFloat(x, y, z);
    }

    // Spawning is only allowed where both sky light and block light are low enough.
    protected boolean canSpawnHere2() {
        int x = MathHelper.floor(posX);
        int y = MathHelper.floor(boundingBox.minY);
        int z = MathHelper.floor(posZ);
        // Higher sky light makes rejection likelier. Sky light 0 never fails this roll.
        if (world.getLightFor(EnumSkyBlock.Sky, x, y, z) > random.nextInt(32)) {
            return false;
        } else {
            int light = world.getLightValue2(x, y, z);
            if (world.isRaining()) {
                // Measure the light as if the sky were darkened, then restore it.
                int savedSkylight = world.skylightSubtracted;
                // world.skylightSubtracted is shared world state, so it must be restored right
                // after the one reading.
                world.skylightSubtracted = 10;
                light = world.getLightValue2(x, y, z);
                world.skylightSubtracted = savedSkylight;
            }

            // Light 0 always passes. Light 8 or more never passes, since nextInt(8) is at most 7.
            return light <= random.nextInt(8);
        }
    }

    public boolean canSpawnHere() {
        return canSpawnHere2() && super.canSpawnHere();
    }
}
