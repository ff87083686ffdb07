// Stand-in for the game's living entity: health, hurt timers, movement input and the walking and falling step.
package unnamed;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

public abstract class EntityLivingBase extends Entity {
    protected int health = getMaxHealth();
    public int hurtTime;
    public int maxHurtTime;
    public int hurtResistantTime;
    public int maxHurtResistantTime = 20;
    public int lastDamage;
    public int deathTime;
    public int entityAge;
    public boolean isJumping;
    public float moveForward;
    public float moveStrafing;
    public float moveSpeed = 0.7F;
    public float landMovementFactor = 0.1F;
    public float jumpMovementFactor = 0.02F;
    public float speedOnGround = 0.1F;
    public float limbSwing;
    public float limbSwingAmount;
    public float prevLimbSwingAmount;
    public float cameraYaw;
    public float prevCameraYaw;
    public float cameraPitch;
    public float prevCameraPitch;
    public float renderOffset;
    public float renderYawOffset;
    public float prevRenderYawOffset;
    public float headYaw;
    public float prevHeadYaw;
    public int persistentId = (int)(Math.random() * 0x7fffffff);
    protected final Map<Integer, PotionEffect> activePotions = new HashMap<Integer, PotionEffect>();
    private EntityLivingBase attackTarget;
    private EntityLivingBase revengeTarget;
    private EntityLivingBase lastAttacker;
    private ItemStack2[] equipment = new ItemStack2[5];
    private final LookController lookHelper;
    private final MoveController moveHelper;
    private final JumpController jumpHelper;
    private final PathNavigator navigator;
    private final SightCache senses;

    public EntityLivingBase(World world) {
        super(world);
        lookHelper = new LookController(this);
        moveHelper = new MoveController(this);
        jumpHelper = new JumpController(this);
        navigator = new PathNavigator(this, world, 16.0F);
        senses = new SightCache(this);
    }

    @Override
    protected void entityInit() {
    }

    public int getMaxHealth() {
        return 20;
    }

    public int getHealth() {
        return health;
    }

    public void setEntityHealth(int health) {
        this.health = health > getMaxHealth() ? getMaxHealth() : health;
    }

    public void heal(int amount) {
        if (health > 0) {
            setEntityHealth(health + amount);
        }
    }

    /** Takes the damage off the health. */
    protected void damageEntity(DamageSource source, int amount) {
        // No armor or potion reduction happens here, while the game's version lowers the amount by
        // both before taking it off the health.
        health -= amount;
    }

    /** Living things can be hit. */
    @Override
    public boolean canBeAttacked() {
        return true;
    }

    @Override
    public boolean attackEntityFrom(DamageSource source, int amount) {
        // Unlike the game, this stub also takes hits on the client and neither resets entityAge
        // nor knocks the entity back.
        if (isInvulnerable() || health <= 0) {
            return false;
        }
        if (source != null && source.getSourceEntity() instanceof EntityLivingBase) {
            lastAttacker = (EntityLivingBase)source.getSourceEntity();
            revengeTarget = lastAttacker;
        }
        if (hurtResistantTime > maxHurtResistantTime / 2) {
            if (amount <= lastDamage) {
                return false;
            }
            damageEntity(source, amount - lastDamage);
            lastDamage = amount;
        } else {
            lastDamage = amount;
            hurtResistantTime = maxHurtResistantTime;
            damageEntity(source, amount);
            hurtTime = maxHurtTime = 10;
        }
        markHurt();
        if (health <= 0) {
            onDeath(source);
        }
        return true;
    }

    public void onDeath(DamageSource source) {
    }

    @Override
    public boolean isEntityAlive() {
        return !dead && health > 0;
    }

    @Override
    public boolean canBeCollidedWith() {
        return !dead;
    }

    @Override
    public boolean canBePushed() {
        return !dead;
    }

    @Override
    public void onUpdate() {
        super.onUpdate();
        onLivingUpdate();
        if (hurtTime > 0) {
            hurtTime--;
        }
        if (hurtResistantTime > 0) {
            hurtResistantTime--;
        }
        if (health <= 0) {
            deathTime++;
            if (deathTime >= 20) {
                setDead();
            }
        }
        prevRenderYawOffset = renderYawOffset;
        prevHeadYaw = headYaw;
        prevCameraPitch = cameraPitch;
    }

    /** Whether this entity moves itself here (the local player does) or follows positions from the server. */
    protected boolean isClientWorld() {
        return !worldObj.isRemote();
    }

    /** Sets moveForward, moveStrafing and isJumping for this tick. */
    protected void updateEntityActionState() {
        // Only the age moves in this stub, while the game's base version also despawns, clears the
        // move input and looks at nearby players.
        entityAge++;
    }

    /** One tick of movement: the action state, a jump, then the walk along moveStrafing and moveForward. */
    public void onLivingUpdate() {
        if (health <= 0) {
            isJumping = false;
            moveStrafing = 0.0F;
            moveForward = 0.0F;
        } else if (isClientWorld()) {
            updateEntityActionState();
        }
        // This stub has no swimming and no jump delay, while the game lifts a jumping entity by
        // 0.04 a tick in water or lava and waits 10 ticks between ground jumps.
        if (isJumping && onGround) {
            jump();
        }
        moveStrafing *= 0.98F;
        moveForward *= 0.98F;
        moveWithHeading(moveStrafing, moveForward);
    }

    protected void jump() {
        // The jump boost effect adds nothing here, unlike the game.
        motionY = 0.41999998688697815D;
        if (isSprinting()) {
            float yaw = rotationYaw * 0.017453292F;
            motionX -= MathHelper.sin(yaw) * 0.2F;
            motionZ += MathHelper.cos(yaw) * 0.2F;
        }
        airBorne = true;
    }

    /** Accelerates along the heading, moves by the motion, then applies gravity and friction. */
    public void moveWithHeading(float strafe, float forward) {
        // This stub has no water, lava or ladder case, while the game uses other drag in liquids
        // and limits the speed on ladders.
        float friction = getGroundFriction();
        float factor = onGround ? landMovementFactor * getSpeedModifier() * (0.16277136F / (friction * friction * friction)) : jumpMovementFactor;
        moveFlying(strafe, forward, factor);
        friction = getGroundFriction();
        moveEntity(motionX, motionY, motionZ);
        motionY -= 0.08D;
        motionY *= 0.9800000190734863D;
        motionX *= friction;
        motionZ *= friction;
        prevLimbSwingAmount = limbSwingAmount;
        double dx = posX - prevPosX;
        double dz = posZ - prevPosZ;
        float swing = MathHelper.sqrtDouble(dx * dx + dz * dz) * 4.0F;
        if (swing > 1.0F) {
            swing = 1.0F;
        }
        limbSwingAmount += (swing - limbSwingAmount) * 0.4F;
        limbSwing += limbSwingAmount;
    }

    private float getGroundFriction() {
        if (!onGround) {
            return 0.91F;
        }
        int id = worldObj.getBlockId(MathHelper.floor(posX), MathHelper.floor(boundingBox.minY) - 1, MathHelper.floor(posZ));
        return id > 0 && Block.blocksList[id] != null ? Block.blocksList[id].slipperiness * 0.91F : 0.54600006F;
    }

    protected float getMoveSpeed() {
        return moveSpeed;
    }

    /** Whether the entity could stand here: nothing in its box, no liquid. */
    public boolean canSpawnHere() {
        // Entities in the box do not block a spawn here, while the game also needs the box free of
        // them.
        return worldObj.getCollidingBoundingBoxes(this, boundingBox).isEmpty() && !worldObj.isAnyLiquid(boundingBox);
    }

    /** Turns toward the entity, by at most the given yaw and pitch steps. */
    public void faceEntity(Entity entity, float maxYaw, float maxPitch) {
        double dx = entity.posX - posX;
        double dz = entity.posZ - posZ;
        double dy = entity.posY + entity.getEyeHeight() - (posY + getEyeHeight());
        double horizontal = MathHelper.sqrtDouble(dx * dx + dz * dz);
        float yaw = (float)(Math.atan2(dz, dx) * 180.0D / Math.PI) - 90.0F;
        float pitch = (float)(-(Math.atan2(dy, horizontal) * 180.0D / Math.PI));
        rotationPitch = turnTowards(rotationPitch, pitch, maxPitch);
        rotationYaw = turnTowards(rotationYaw, yaw, maxYaw);
    }

    private static float turnTowards(float from, float to, float maxStep) {
        float diff = MathHelper.wrapDegrees(to - from);
        if (diff > maxStep) {
            diff = maxStep;
        }
        if (diff < -maxStep) {
            diff = -maxStep;
        }
        return from + diff;
    }

    /** Speed factor from sprinting. */
    public float getSpeedModifier() {
        // Speed and slowness effects are ignored here, unlike the game.
        return isSprinting() ? 1.3F : 1.0F;
    }

    public void setPositionAndRotation2(double x, double y, double z, float yaw, float pitch, int steps) {
        // steps is ignored in this stub: the move happens at once, where the game spreads it over
        // that many ticks.
        setPosition(x, y, z);
        setRotation(yaw, pitch);
    }

    public void setJumping(boolean jumping) {
        isJumping = jumping;
    }

    public void setMoveForward(float forward) {
        moveForward = forward;
    }

    public void setMoveSpeed(float speed) {
        moveSpeed = speed;
    }

    public ItemStack2 getHeldItem() {
        return equipment[0];
    }

    public void setCurrentItemOrArmor(int slot, ItemStack2 stack) {
        equipment[slot] = stack;
    }

    @Override
    public ItemStack2[] getEquipment() {
        return equipment;
    }

    public boolean isPotionActive(MobEffects potion) {
        return activePotions.containsKey(potion.id);
    }

    public PotionEffect getActivePotionEffect(MobEffects potion) {
        return activePotions.get(potion.id);
    }

    public void addPotionEffect(PotionEffect effect) {
        activePotions.put(effect.getId(), effect);
    }

    public java.util.Collection<PotionEffect> getActivePotionEffects() {
        return activePotions.values();
    }

    /** The breaking of a held item (sound and particles; nothing here). */
    public void renderBrokenItemStack(ItemStack2 stack) {
    }

    /** The icon of the stack for the render pass, as the item gives it. */
    public int getIconIndex(ItemStack2 stack, int renderPass) {
        return stack.getItem().getIconFromDamageForRenderPass(stack.getItemDamage(), renderPass);
    }

    public Random getRandom() {
        return rand;
    }

    public EntityLivingBase getAttackTarget() {
        return attackTarget;
    }

    public void setAttackTarget(EntityLivingBase target) {
        attackTarget = target;
    }

    public EntityLivingBase getRevengeTarget() {
        return revengeTarget;
    }

    public EntityLivingBase getLastAttacker() {
        return lastAttacker;
    }

    public LookController getLookHelper() {
        return lookHelper;
    }

    public MoveController getMoveHelper() {
        return moveHelper;
    }

    public JumpController getJumpHelper() {
        return jumpHelper;
    }

    public PathNavigator getNavigator() {
        return navigator;
    }

    public SightCache getSenses() {
        return senses;
    }

    public int getVerticalFaceSpeed() {
        return 40;
    }

    /** Whether nothing solid lies on the line between the eyes of both. */
    public boolean canEntityBeSeen(Entity entity) {
        return worldObj.rayTraceBlocks(Vec32.getPool().next(posX, posY + getEyeHeight(), posZ), Vec32.getPool().next(entity.posX, entity.posY + entity.getEyeHeight(), entity.posZ)) == null;
    }

    public boolean isChild() {
        return false;
    }

    public boolean isPlayerSleeping() {
        return false;
    }

    public float getRenderScale() {
        return 1.0F;
    }

    @Override
    protected void readEntityFromNBT(CompoundTag tag) {
        // Only Health is kept here, while the game also saves the hurt, death and attack times and
        // the active effects.
        health = tag.getShort("Health");
    }

    @Override
    protected void writeEntityToNBT(CompoundTag tag) {
        tag.putShort("Health", (short)health);
    }

    public void onBlockEaten() {
    }

    private BlockPos homePosition = new BlockPos(0, 0, 0);
    private float maxHomeDistance = -1.0F;

    public BlockPos getHomePosition() {
        return homePosition;
    }

    public float getMaxHomeDistance() {
        return maxHomeDistance;
    }

    public boolean hasHomeRestriction() {
        return maxHomeDistance != -1.0F;
    }

    public int getIdleTime() {
        return entityAge;
    }

    public boolean isOutdoors() {
        return worldObj.canSeeSky(MathHelper.floor(posX), MathHelper.floor(boundingBox.minY), MathHelper.floor(posZ));
    }

    // --- Mob members (mobs area): AI goal lists, mob hooks overridden by the mob classes ---
    protected GoalSelector tasks = new GoalSelector(worldObj != null ? worldObj.profiler : null);
    protected GoalSelector targetTasks = new GoalSelector(worldObj != null ? worldObj.profiler : null);
    protected int maxHealth;
    protected int jumpDelay;
    protected int attackCooldown;
    public String texture;

    protected void tickAge() {
    }

    public boolean isAlwaysPersistent() {
        return false;
    }

    public boolean canBreatheUnderwater() {
        return false;
    }

    protected boolean canDespawn() {
        // False in this stub, while the game's base mob returns true.
        return false;
    }

    public int getSpawnWeight() {
        return 0;
    }

    protected int getExperienceValue(EntityPlayer player) {
        return 0;
    }

    protected String getAmbientSound() {
        return null;
    }

    protected String getHurtSound() {
        return null;
    }

    protected String getDeathSound() {
        return null;
    }

    protected int getDropItem() {
        return 0;
    }

    protected void dropFewItems(boolean hitByPlayer, int lootingBonus) {
    }

    public boolean processInteract(EntityPlayer player) {
        return false;
    }

    public boolean attackEntity(Entity target) {
        return false;
    }

    public boolean canAttackClass(Class targetClass) {
        // True for every class here, while the game's base mob refuses creepers and ghasts.
        return true;
    }

    public boolean isValidPosition(int x, int y, int z) {
        return true;
    }

    protected boolean persistent;
    protected int interpolationSteps;
    protected double interpolatedX;
    protected double interpolatedY;
    protected double interpolatedZ;
    protected double interpolatedYaw;
    protected double interpolatedPitch;
    protected float yawVelocity;

    protected void despawnEntity() {
    }

    protected void updateDeath() {
    }

    /** Keeps this mob within the given distance of the given home block. */
    public void setHomeArea(double x, double y, double z, int maxDistance) {
        homePosition = new BlockPos(MathHelper.floor(x), MathHelper.floor(y), MathHelper.floor(z));
        maxHomeDistance = (float)maxDistance;
    }

    /** Called once when a mob is first placed in the world (spawn egg). */
    public void onSpawn() {
    }
}
