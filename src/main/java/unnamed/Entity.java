/*
 * Base class for objects that have a position, a velocity and a bounding box and are advanced one
 * tick at a time. onUpdate runs onEntityUpdate, which records the previous position and rotation
 * and then handles water splashes, burning, lava and falling out of the world; it mirrors the
 * burning and riding states into bit flags in the DataWatcher. moveEntity clips a requested
 * displacement against world collision boxes one axis at a time (Y, then X, then Z), with an
 * optional step-up, and reads the position back from the box. setPosition rebuilds the box from
 * width, height, yOffset and ySize, so size changes only show after the next call. Mounting keeps
 * ridingEntity and riddenByEntity paired on both sides, and NBT load and save restore position,
 * motion, rotation, fall distance, fire and air before the subclass hooks run.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import java.util.Random;

/**
 * Subclasses must implement entityInit, which the constructor calls after registering watcher
 * slots 0 and 1, plus the two NBT hooks readEntityFromNBT and writeEntityToNBT.
 */
public abstract class Entity
{
    /** Increases every time an entity is constructed - used to set each entity's ID */
    private static int nextEntityId = 0;
    /**
     * Taken from the static counter when the entity is constructed, so each construction gets a
     * new value until the int overflows; equals and hashCode use only this value.
     */
    public int entityId = nextEntityId++;
    /**
     * Multiplies the render range in isInRangeToRender; the value 1 keeps the range at 64 times
     * the box size.
     */
    public double renderDistanceWeight = 1D;
    public boolean ignoreFrustumCheck = false;
    /** The entity riding this entity. */
    public Entity riddenByEntity;
    /** The entity that this entity is riding. */
    public Entity ridingEntity;
    /** The world the entity is in. */
    public World worldObj;
    /**
     * Position at the start of the current tick, copied in onEntityUpdate; the setters that
     * teleport set it equal to the new position, so no movement shows for that tick.
     */
    public double prevPosX, prevPosY, prevPosZ;
    /** Entity position X. */
    public double posX, posY, posZ;
    /**
     * Velocity per tick. moveEntity zeroes each component whose axis was cut by a collision, and
     * readFromNBT drops any stored component whose magnitude is above 10.
     */
    public double motionX, motionY, motionZ;
    /** Entity rotation Yaw. */
    public float rotationYaw;
    /** Entity rotation Pitch. */
    public float rotationPitch;
    /**
     * Rotation at the start of the tick; turn shifts these by the same change it applies to the
     * current angles, so mouse turning leaves the current-minus-previous difference unchanged.
     */
    public float prevRotationYaw, prevRotationPitch;
    /**
     * The box is changed in place by setPosition, move and setTo and is never replaced, because
     * the field is final. Code that needs an earlier state must copy it first, as moveEntity does
     * before a step-up.
     */
    public final AxisAlignedBB boundingBox = AxisAlignedBB.create(0D, 0D, 0D, 0D, 0D, 0D);
    public boolean onGround = false;
    /**
     * Set by each colliding moveEntity call: horizontal when the X or Z delta was cut, vertical
     * when the Y delta was.
     */
    public boolean isCollidedHorizontally, isCollidedVertically;
    /** Whether the last move collided horizontally or vertically. */
    public boolean isCollided = false;
    /**
     * Set by markHurt, which every attackEntityFrom call reaches.
     */
    public boolean velocityChanged = false;
    /** Set by setInWeb; slows down the next move. */
    protected boolean inWeb;
    /**
     * When false, moveEntity stops the whole move as soon as any single axis is cut. When true,
     * the other axes can still slide.
     */
    public boolean noClip = true;
    /**
     * Set by setDead and read by isEntityAlive and writeToNBTOptional; a rider drops a dead mount
     * on its next update.
     */
    public boolean dead = false;
    /**
     * Distance of posY above the box bottom. setPosition puts minY at posY - yOffset + ySize, and
     * moveEntity reverses that formula.
     */
    public float yOffset = 0F;
    /** How wide this entity is considered to be. */
    public float width = 0.6F;
    /** How high this entity is considered to be. */
    public float height = 1.8F;
    /** The value of distanceWalked at the start of the tick */
    public float prevDistanceWalked = 0F;
    /** The distance that has been walked */
    public float distanceWalked = 0F;
    /** The distance the entity has fallen. */
    public float fallDistance = 0F;
    /**
     * Whole-unit threshold on distanceWalked. When distanceWalked passes it over a solid block, a
     * step sound and onEntityWalking fire, and the threshold moves to the next integer above
     * distanceWalked.
     */
    private int nextStepDistance = 1;
    /**
     * Set to the current position by setPositionAndRotationRaw, by readFromNBT and by a mount's
     * updateRiderPosition, which skips a sleeping player.
     */
    public double lastTickPosX;
    public double lastTickPosY;
    public double lastTickPosZ;
    /**
     * Vertical shift of the box above posY. moveEntity multiplies it by 0.4 on each move and
     * raises it after a step-up by the fractional height climbed. A step-up is tried only while it
     * is below 0.05, unless the entity is sneaking on an edge.
     */
    public float ySize = 0F;
    /** How high this Entity can 'step' up when running into a slab. */
    public float stepHeight = 0F;
    /**
     * When true, moveEntity shifts the box with no collision test and reads the position back from
     * it.
     */
    public boolean boundingBoxIsPosition = false;
    /**
     * Fraction removed from the push in applyEntityCollision: 0 keeps the full push and 1 cancels
     * it.
     */
    public float entityCollisionReduction = 0F;
    protected Random rand = new Random();
    /** How many ticks the current entity has been alive for. */
    public int ticksExisted = 0;
    /**
     * Outside the fire material and not burning, fire is reset to minus this value. It is
     * therefore the number of contact moves needed before fire reaches 0 and setFire(8) starts
     * burning.
     */
    public int fireResistance = 1;
    /** Remaining burn ticks; zero or negative while not burning. */
    private int fire = 0;
    /**
     * Result of the latest handleWaterMovement in onEntityUpdate; the change from false to true
     * triggers the splash.
     */
    protected boolean inWater = false;
    public int portalCooldown = 0;
    /**
     * Stops a splash on the first update, so an entity that starts in water makes none; cleared at
     * the end of onEntityUpdate.
     */
    private boolean firstUpdate = true;
    public String customName;
    public String customNameTag;
    /** Name that picks this entity's random texture variant (set once by RandomMobs). */
    public String idName;
    /**
     * Skips the fire, lava and fire-contact damage in this class. While burning, the fire counter
     * drops by 4 per tick instead of 1.
     */
    protected boolean invulnerable = false;
    /**
     * Slot 0 holds a byte of bit flags used by getFlag and setFlag, and slot 1 holds air as a
     * short. Both are registered in the constructor before entityInit runs.
     */
    protected DataWatcher dataWatcher = new DataWatcher();
    /**
     * Mount rotation not yet passed on to this rider. updateRidden adds the mount's change each
     * tick, wraps it into [-180, 180) and hands over half of it, at most 10 degrees per tick.
     */
    private double ridingPitchOffset;
    private double ridingYawOffset;
    public boolean unusedFlag = false;
    /** Whether the entity is held in a chunk's entity list. */
    public boolean addedToChunk;
    public int chunkCoordX;
    public int chunkCoordY;
    public int chunkCoordZ;
    public int serverPosX;
    public int serverPosY;
    public int serverPosZ;
    public boolean airBorne;
    public boolean hurt;
    /**
     * Chosen by setSize from width modulo 2. The default SIZE_2 matches the default width 0.6,
     * which falls in [0.375, 0.75).
     */
    public SizeRounding sizeRounding = SizeRounding.SIZE_2;
    
    /**
     * Places the entity at the origin with the default size, registers the two watcher slots and
     * then calls entityInit. Because entityInit runs inside this constructor, field initialisers
     * declared in a subclass have not yet run when it is called.
     */
    public Entity(World world) {
        worldObj = world;
        setPosition(0D, 0D, 0D);
        // Every flag starts cleared.
        dataWatcher.addObject(0, Byte.valueOf((byte)0));
        // Air starts at 300.
        dataWatcher.addObject(1, (short)300);
        entityInit();
    }
    
    protected abstract void entityInit();
    
    public DataWatcher getDataWatcher() {
        return dataWatcher;
    }
    
    @Override
    public boolean equals(Object obj) {
        // Equality depends only on entityId, so two distinct objects are equal only if they share
        // an ID; hashCode returns that ID to match.
        return obj instanceof Entity ? ((Entity)obj).entityId == entityId : false;
    }
    
    @Override
    public int hashCode() {
        return entityId;
    }
    
    /**
     * Raises the entity a whole block at a time until its box overlaps no collision box, then
     * stops all motion and levels the pitch. Each pass calls setPosition first, so the box matches
     * posY before the test. If posY starts at 0 or below, the loop is skipped but motion and pitch
     * are still reset; without a world nothing happens.
     */
    protected void pushUpOutOfBlock() {
        if (worldObj != null) {
            while (posY > 0D) {
                setPosition(posX, posY, posZ);
                if (worldObj.getCollidingBoundingBoxes(this, boundingBox).isEmpty())
                    break;
                posY++;
            }
            motionX = motionY = motionZ = 0D;
            rotationPitch = 0F;
        }
    }
    
    public void setDead() {
        dead = true;
    }
    
    /**
     * Stores the size and picks sizeRounding from width % 2, using thresholds 0.375, 0.75, 1,
     * 1.375 and 1.75. For example, width 0.9 gives SIZE_3, and width 2.5 gives 0.5 and so SIZE_2.
     * The box itself is only resized on the next setPosition.
     */
    protected void setSize(float width, float height) {
        this.width = width;
        this.height = height;
        float sizeMod = width % 2;
        if (sizeMod < 0.375F) sizeRounding = SizeRounding.SIZE_1;
        else if (sizeMod < 0.75F) sizeRounding = SizeRounding.SIZE_2;
        else if (sizeMod < 1F) sizeRounding = SizeRounding.SIZE_3;
        else if (sizeMod < 1.375F) sizeRounding = SizeRounding.SIZE_4;
        else if (sizeMod < 1.75F) sizeRounding = SizeRounding.SIZE_5;
        else sizeRounding = SizeRounding.SIZE_6;
    }
    
    protected void setRotation(float yaw, float pitch) {
        // Java's % keeps the sign, so -370 becomes -10; angles end up in (-360, 360) and are not
        // brought into a single range.
        rotationYaw = yaw % 360F;
        rotationPitch = pitch % 360F;
    }
    
    /**
     * Rebuilds the box around the point: centred on x and z with half the width on each side,
     * bottom at y - yOffset + ySize, and height tall. Width 0.6, height 1.8, yOffset and ySize 0
     * at (10, 64, 10) give X 9.7 to 10.3, Y 64 to 65.8 and Z 9.7 to 10.3.
     */
    public void setPosition(double x, double y, double z) {
        posX = x;
        posY = y;
        posZ = z;
        float halfWidth = width / 2F, h = height;
        boundingBox.set(x - halfWidth, y - yOffset + ySize, z - halfWidth, x + halfWidth, y - yOffset + ySize + h, z + halfWidth);
    }
    
    /**
     * Applies mouse deltas at 0.15 degrees per unit. Pitch is clamped to [-90, 90] and yaw is left
     * unbounded.
     */
    public void turn(float mouseDx, float mouseDy) {
        float oldPitch = rotationPitch, oldYaw = rotationYaw;
        // Turning speed
        rotationYaw += mouseDx * 0.15;
        rotationPitch -= mouseDy * 0.15;
        if (rotationPitch < -90F) rotationPitch = -90F;
        if (rotationPitch > 90F) rotationPitch = 90F;
        // The previous angles move by the change actually applied, after clamping. For example,
        // with pitch at 85 and a change of +7.5, the pitch clamps to 90 and the previous pitch
        // rises by 5.
        prevRotationPitch += rotationPitch - oldPitch;
        prevRotationYaw += rotationYaw - oldYaw;
    }
    
    /**
     * Per-tick hook for subclasses; the base version only runs the shared tick in onEntityUpdate.
     */
    public void onUpdate() {
        onEntityUpdate();
    }
    
    /**
     * The order of steps matters. Previous values are captured before anything moves; water is
     * handled before fire, so entering water zeroes fire before burn damage is counted; the
     * watcher flags are written last, from the final state.
     */
    public void onEntityUpdate() {
        worldObj.profiler.startSection("entityBaseTick");
        // Only this side of the link is cleared; the dead mount's riddenByEntity is left as it is.
        if (ridingEntity != null && ridingEntity.dead)
            ridingEntity = null;
        ticksExisted++;
        prevDistanceWalked = distanceWalked;
        prevPosX = posX;
        prevPosY = posY;
        prevPosZ = posZ;
        prevRotationPitch = rotationPitch;
        prevRotationYaw = rotationYaw;
        if (isSprinting() && !isInWater()) {
            // Spawn particles
            int blockX = MathHelper.floor(posX), blockY = MathHelper.floor(posY - 0.20000000298023224D - yOffset), blockZ = MathHelper.floor(posZ);
            int blockId = worldObj.getBlockId(blockX, blockY, blockZ);
            // Id 0 counts as empty, so no particle appears over air. The particle moves against
            // the horizontal motion at 4 times its speed.
            if (blockId > 0) worldObj.spawnParticle("tilecrack_" + blockId, posX + (rand.nextFloat() - 0.5D) * width, boundingBox.minY + 0.1D, posZ
                    + (rand.nextFloat() - 0.5D) * width, -motionX * 4D, 1.5D, -motionZ * 4D);
        }
        if (handleWaterMovement()) {
            // Splash
            if (!inWater && !firstUpdate) {
                // Speed with the horizontal terms weighted by 0.2, then scaled by 0.2 and capped
                // at 1. Falling straight down at 2 per tick gives sqrt(4) * 0.2 = 0.4.
                float splashVol = MathHelper.sqrtDouble(motionX * motionX * 0.20000000298023224D + motionY * motionY + motionZ * motionZ
                        * 0.20000000298023224D) * 0.2F;
                if (splashVol > 1F) splashVol = 1F;
                worldObj.playSoundAtEntity(this, "random.splash", splashVol, 1F + (rand.nextFloat() - rand.nextFloat()) * 0.4F);
                float splashY = MathHelper.floor(boundingBox.minY);
                int i;
                float offX, offZ;
                // Spawn particles
                for (i = 0; i < 1F + width * 20F; i++) {
                    offX = (rand.nextFloat() * 2F - 1F) * width;
                    offZ = (rand.nextFloat() * 2F - 1F) * width;
                    worldObj.spawnParticle("bubble", posX + offX, splashY + 1F, posZ + offZ, motionX, motionY - rand.nextFloat() * 0.2F, motionZ);
                }
                for (i = 0; i < 1F + width * 20F; i++) {
                    offX = (rand.nextFloat() * 2F - 1F) * width;
                    offZ = (rand.nextFloat() * 2F - 1F) * width;
                    worldObj.spawnParticle("splash", posX + offX, splashY + 1F, posZ + offZ, motionX, motionY, motionZ);
                }
            }
            // Every tick in water resets the fall distance and puts out fire.
            fallDistance = 0F;
            inWater = true;
            fire = 0;
        } else inWater = false;
        // While worldObj.processingLightUpdates is set, fire is zeroed instead of counted, and the
        // flag writes below are skipped.
        if (worldObj.processingLightUpdates) fire = 0;
        else if (fire > 0) {
            if (invulnerable) {
                fire -= 4;
                if (fire < 0) fire = 0;
            } else {
                // Deals 1 damage whenever the remaining count is a multiple of 20. From
                // setFire(15), that is 300, 280 and so on down to 20: 15 hits before fire reaches
                // 0.
                if (fire % 20 == 0) attackEntityFrom(DamageSource.ON_FIRE, 1);
                fire--;
            }
        }
        if (isInLava()) {
            handleLavaMovement();
            // The fall distance is halved on each tick in lava.
            fallDistance *= 0.5F;
        }
        // Below -64 the entity is killed; the base kill only marks it dead.
        if (posY < -64D) kill();
        if (!worldObj.processingLightUpdates) {
            // Flag 0 mirrors burning and flag 2 mirrors riding, so isBurning and isRiding can also
            // answer from the watcher.
            setFlag(0, fire > 0);
            setFlag(2, ridingEntity != null);
        }
        firstUpdate = false;
        worldObj.profiler.endSection();
    }
    
    /**
     * On each tick that isInLava holds, an entity that is not invulnerable takes 4 damage and gets
     * at least 15 seconds of fire.
     */
    protected void handleLavaMovement() {
        if (!invulnerable) {
            // Burn and deal damage to entity
            attackEntityFrom(DamageSource.LAVA, 4);
            setFire(15);
        }
    }
    
    /** Sets entity to burn for a specified amount of time */
    public void setFire(int seconds) {
        // Converts seconds at 20 ticks each and only ever raises the count: setFire(8) lifts 100
        // to 160 but leaves 300 unchanged. It also lifts a negative count left by fireResistance.
        int fireTicks = seconds * 20;
        if (fire < fireTicks) fire = fireTicks;
    }
    
    public void extinguish() {
        fire = 0;
    }
    
    /**
     * The kill path used by the fall-out-of-world check; the base version only marks the entity
     * dead.
     */
    protected void kill() {
        setDead();
    }
    
    /** Checks whether the bounding box moved by the given offset is free. */
    public boolean isSpaceFree(double x, double y, double z) {
        AxisAlignedBB box = boundingBox.offset(x, y, z);
        // Free means no collision box overlaps the shifted box and isFlammableWithin reports
        // nothing for it. The entity's own box is not moved.
        return !worldObj.getCollidingBoundingBoxes(this, box).isEmpty() ? false : !worldObj.isFlammableWithin(box);
    }
    
    /**
     * Moves by the requested deltas, clipped against collision boxes one axis at a time in the
     * order Y, X, Z, so each axis sees the moves already made. Afterwards the position is read
     * back from the box, the collision and ground flags come from which axes were cut, and
     * walking, block contact and fire contact are handled.
     */
    public void moveEntity(double dx, double dy, double dz) {
        // This branch skips collision entirely; the position follows the box using the same
        // formulas as the main path.
        if (boundingBoxIsPosition) {
            boundingBox.move(dx, dy, dz);
            posX = (boundingBox.minX + boundingBox.maxX) / 2D;
            posY = boundingBox.minY + yOffset - ySize;
            posZ = (boundingBox.minZ + boundingBox.maxZ) / 2D;
        } else {
            worldObj.profiler.startSection("move");
            // ySize decays toward 0 on every call; for example 0.5 becomes 0.2, then 0.08.
            ySize *= 0.4F;
            double oldPosX = posX;
            double oldPosZ = posZ;
            // A web cuts this move to a quarter horizontally and 0.05 of the vertical delta, and
            // stops motion. Clearing inWeb means setInWeb must be called again before each move to
            // keep the effect.
            if (inWeb) {
                inWeb = false;
                dx *= 0.25D;
                dy *= 0.05000000074505806D;
                dz *= 0.25D;
                motionX = motionY = motionZ = 0D;
            }
            // The requested deltas are kept so that a changed component afterwards shows which
            // axis collided. The edge trimming below rewrites them, so the trimming does not count
            // as a collision.
            double origDx = dx, origDy = dy, origDz = dz;
            // Copied because the box is moved in place, and a step-up must restart from the
            // starting box.
            AxisAlignedBB boxBefore = boundingBox.copy();
            // Edge protection applies only to players that are on the ground and sneaking.
            boolean sneakOnEdge = onGround && isSneaking() && this instanceof EntityPlayer;
            if (sneakOnEdge) {
                double stepSize = 0.05D;
                // Shrinks dx toward 0 in steps of 0.05 while the box, shifted by dx and one block
                // down, touches nothing, meaning there is no floor there; a value within 0.05 of 0
                // snaps to 0. Over a drop, dx 0.13 goes 0.08, then 0.03, then 0.
                while (dx != 0D && worldObj.getCollidingBoundingBoxes(this, boundingBox.offset(dx, -1D, 0D)).isEmpty()) {
                    if (dx < stepSize && dx >= -stepSize) dx = 0D;
                    else if (dx > 0D) dx -= stepSize;
                    else dx += stepSize;
                    origDx = dx;
                }
                while (dz != 0D && worldObj.getCollidingBoundingBoxes(this, boundingBox.offset(0D, -1D, dz)).isEmpty()) {
                    if (dz < stepSize && dz >= -stepSize) dz = 0D;
                    else if (dz > 0D) dz -= stepSize;
                    else dz += stepSize;
                    origDz = dz;
                }
                // Repeats the trimming on both axes together, for diagonal moves where each axis
                // alone has floor but the corner does not.
                while (dx != 0D && dz != 0D && worldObj.getCollidingBoundingBoxes(this, boundingBox.offset(dx, -1D, dz)).isEmpty()) {
                    if (dx < stepSize && dx >= -stepSize) dx = 0D;
                    else if (dx > 0D) dx -= stepSize;
                    else dx += stepSize;
                    if (dz < stepSize && dz >= -stepSize) dz = 0D;
                    else if (dz > 0D) dz -= stepSize;
                    else dz += stepSize;
                    origDx = dx;
                    origDz = dz;
                }
            }
            // One query, over the box passed through contract with the full deltas, collects the
            // collision boxes. The same list is reused for all three axes and is only queried
            // again for a step-up.
            List collisions = worldObj.getCollidingBoundingBoxes(this, boundingBox.contract(dx, dy, dz));
            Iterator it = collisions.iterator();
            while (it.hasNext()) dy = ((AxisAlignedBB)it.next()).calculateYOffset(boundingBox, dy);
            boundingBox.move(0D, dy, 0D);
            // With noClip false, a cut on any axis stops the whole move.
            if (!noClip && origDy != dy) dz = dy = dx = 0D;
            // A step-up is considered only if the entity was on the ground or a downward move was
            // cut on this call.
            boolean vertBlocked = onGround || origDy != dy && origDy < 0D;
            for (it = collisions.iterator(); it.hasNext();)
                dx = ((AxisAlignedBB)it.next()).calculateXOffset(boundingBox, dx);
            boundingBox.move(dx, 0D, 0D);
            if (!noClip && origDx != dx) dz = dy = dx = 0D;
            for (it = collisions.iterator(); it.hasNext();)
                dz = ((AxisAlignedBB)it.next()).calculateZOffset(boundingBox, dz);
            boundingBox.move(0D, 0D, dz);
            if (!noClip && origDz != dz) dz = dy = dx = 0D;
            // Tries a step-up when a horizontal axis was cut, stepHeight is positive, the entity
            // is supported, and either ySize has settled below 0.05 or it is sneaking on an edge.
            if (stepHeight > 0F && vertBlocked && (sneakOnEdge || ySize < 0.05F) && (origDx != dx || origDz != dz)) {
                // The flat result is saved so that the longer of the flat and stepped moves can be
                // kept.
                double saveDx = dx, saveDy = dy, saveDz = dz;
                dx = origDx;
                dy = stepHeight;
                dz = origDz;
                AxisAlignedBB boxStep = boundingBox.copy();
                // Restarts from the starting box: rise by stepHeight, then move X, then Z, then
                // drop back by up to stepHeight onto whatever is below.
                boundingBox.setTo(boxBefore);
                for (it = (collisions = worldObj.getCollidingBoundingBoxes(this, boundingBox.contract(origDx, dy, origDz))).iterator(); it.hasNext();)
                    dy = ((AxisAlignedBB)it.next()).calculateYOffset(boundingBox, dy);
                boundingBox.move(0D, dy, 0D);
                if (!noClip && origDy != dy) dz = dy = dx = 0D;
                for (it = collisions.iterator(); it.hasNext();)
                    dx = ((AxisAlignedBB)it.next()).calculateXOffset(boundingBox, dx);
                boundingBox.move(dx, 0D, 0D);
                if (!noClip && origDx != dx) dz = dy = dx = 0D;
                for (it = collisions.iterator(); it.hasNext();)
                    dz = ((AxisAlignedBB)it.next()).calculateZOffset(boundingBox, dz);
                boundingBox.move(0D, 0D, dz);
                if (!noClip && origDz != dz) dz = dy = dx = 0D;
                if (!noClip && origDy != dy) dz = dy = dx = 0D;
                else for (dy = -stepHeight, it = collisions.iterator(); it.hasNext();)
                    dy = ((AxisAlignedBB)it.next()).calculateYOffset(boundingBox, dy);
                boundingBox.move(0D, dy, 0D);
                // Keeps the flat move if it covered at least as much horizontal distance; a flat
                // move of 0 against a stepped move of 0.2 picks the step. Squared lengths are
                // compared, so no root is needed.
                if (saveDx * saveDx + saveDz * saveDz >= dx * dx + dz * dz) {
                    dx = saveDx;
                    dy = saveDy;
                    dz = saveDz;
                    boundingBox.setTo(boxStep);
                } else {
                    // After a step, ySize grows by the fractional part of the new bottom plus
                    // 0.01. Stepping onto a half block at 64 gives minY 64.5 and adds 0.51, so
                    // posY lags below the box and catches up as ySize decays.
                    double frac = boundingBox.minY - (int)boundingBox.minY;
                    if (frac > 0D) ySize += frac + 0.01D;
                }
            }
            worldObj.profiler.endSection();
            worldObj.profiler.startSection("rest");
            // Reverses the formula in setPosition, so a positive ySize places posY below the box
            // bottom plus yOffset.
            posX = (boundingBox.minX + boundingBox.maxX) / 2D;
            posY = boundingBox.minY + yOffset - ySize;
            posZ = (boundingBox.minZ + boundingBox.maxZ) / 2D;
            // A component that differs from the requested one means that axis was cut.
            isCollidedHorizontally = origDx != dx || origDz != dz;
            isCollidedVertically = origDy != dy;
            // The entity counts as on the ground only when a downward move was cut; a cut upward
            // move does not count.
            onGround = origDy != dy && origDy < 0D;
            isCollided = isCollidedHorizontally || isCollidedVertically;
            // Fall distance uses the final clipped dy, and is updated before motion is zeroed.
            updateFallState(dy, onGround);
            if (origDx != dx) motionX = 0D;
            if (origDy != dy) motionY = 0D;
            if (origDz != dz) motionZ = 0D;
            double moveX = posX - oldPosX;
            double moveZ = posZ - oldPosZ;
            // Distance is counted only for entities that allow walking, and not while sneaking on
            // an edge or riding; it grows by 0.6 times the horizontal displacement.
            if (canTriggerWalking() && !sneakOnEdge && ridingEntity == null) {
                distanceWalked = (float)(distanceWalked + MathHelper.sqrtDouble(moveX * moveX + moveZ * moveZ) * 0.6D);
                int blockX = MathHelper.floor(posX);
                int blockY = MathHelper.floor(posY - 0.20000000298023224D - yOffset);
                int blockZ = MathHelper.floor(posZ);
                int blockId = worldObj.getBlockId(blockX, blockY, blockZ);
                // Over air, a fence one block lower is used as the block underfoot.
                if (blockId == 0 && worldObj.getBlockId(blockX, blockY - 1, blockZ) == Block.fence.blockID) blockId = worldObj.getBlockId(blockX, blockY - 1, blockZ);
                // One step per whole unit walked: with distanceWalked at 3.4 and the threshold at
                // 3, a step plays and the threshold becomes 4.
                if (distanceWalked > nextStepDistance && blockId > 0) {
                    nextStepDistance = (int)distanceWalked + 1;
                    playStepSound(blockX, blockY, blockZ, blockId);
                    Block.blocksList[blockId].onEntityWalking(worldObj, blockX, blockY, blockZ, this);
                }
            }
            // Block contact callbacks run after the move, so blocks see the final box.
            doBlockCollisions();
            boolean wet = isWet();
            // The box is shrunk by 0.001, so touching faces alone does not count. Each move in
            // contact costs 1 fire damage; when dry, the fire count climbs from -fireResistance,
            // and reaching 0 starts 8 seconds of burning.
            if (worldObj.isMaterialInBB(boundingBox.deflate(0.001D, 0.001D, 0.001D))) {
                dealFireDamage(1);
                if (!wet) {
                    fire++;
                    if (fire == 0) setFire(8);
                }
            } else if (fire <= 0) fire = -fireResistance;
            // Being wet while burning puts the fire out with a fizz and resets the count.
            if (wet && fire > 0) {
                worldObj.playSoundAtEntity(this, "random.fizz", 0.7F, 1.6F + (rand.nextFloat() - rand.nextFloat()) * 0.4F);
                fire = -fireResistance;
            }
            worldObj.profiler.endSection();
        }
    }
    
    /**
     * Visits every block cell the box overlaps, with the box inset by 0.001 so that an edge lying
     * exactly on a block boundary does not reach the next cell. A box from 9.7 to 10.3 on X covers
     * cells 9 and 10. Nothing is visited unless the whole area is loaded.
     */
    protected void doBlockCollisions() {
        int minX = MathHelper.floor(boundingBox.minX + 0.001D);
        int minY = MathHelper.floor(boundingBox.minY + 0.001D);
        int minZ = MathHelper.floor(boundingBox.minZ + 0.001D);
        int maxX = MathHelper.floor(boundingBox.maxX - 0.001D);
        int maxY = MathHelper.floor(boundingBox.maxY - 0.001D);
        int maxZ = MathHelper.floor(boundingBox.maxZ - 0.001D);
        if (worldObj.isAreaLoaded(minX, minY, minZ, maxX, maxY, maxZ)) for (int x = minX; x <= maxX; x++)
            for (int y = minY; y <= maxY; y++)
                for (int z = minZ; z <= maxZ; z++) {
                    int blockId = worldObj.getBlockId(x, y, z);
                    if (blockId > 0) Block.blocksList[blockId].onEntityCollidedWithBlock(worldObj, x, y, z, this);
                }
    }
    
    /**
     * Snow on top of the stepped block replaces its sound, and liquids make no step sound. The
     * volume is 15 percent of the sound type's volume.
     */
    protected void playStepSound(int x, int y, int z, int blockId) {
        SoundType soundType = Block.blocksList[blockId].stepSound;
        if (worldObj.getBlockId(x, y + 1, z) == Block.snow.blockID) {
            SoundType snowSound = Block.snow.stepSound;
            worldObj.playSoundAtEntity(this, snowSound.getStepSound(), snowSound.getVolume() * 0.15F, snowSound.getPitch());
        } else if (!Block.blocksList[blockId].material.isLiquid()) worldObj
                .playSoundAtEntity(this, soundType.getStepSound(), soundType.getVolume() * 0.15F, soundType.getPitch());
    }
    
    /**
     * Subclasses return false to skip distance counting, step sounds and onEntityWalking.
     */
    protected boolean canTriggerWalking() {
        return true;
    }
    
    /**
     * While airborne, each downward move adds its size to fallDistance, and upward moves leave it
     * unchanged. On landing with a positive fall, living entities call onFallenUpon on the block
     * underfoot, the fall is passed to any rider, and the count resets.
     */
    protected void updateFallState(double distance, boolean onGroundState) {
        if (onGroundState) {
            if (fallDistance > 0F) {
                if (this instanceof EntityLivingBase) {
                    int blockX = MathHelper.floor(posX);
                    int blockY = MathHelper.floor(posY - 0.20000000298023224D - yOffset);
                    int blockZ = MathHelper.floor(posZ);
                    int blockId = worldObj.getBlockId(blockX, blockY, blockZ);
                    if (blockId == 0 && worldObj.getBlockId(blockX, blockY - 1, blockZ) == Block.fence.blockID) blockId = worldObj.getBlockId(blockX, blockY - 1, blockZ);
                    if (blockId > 0) Block.blocksList[blockId].onFallenUpon(worldObj, blockX, blockY, blockZ, this, fallDistance);
                }
                propagateFallDistance(fallDistance);
                fallDistance = 0F;
            }
        } else if (distance < 0D) fallDistance = (float)(fallDistance - distance);
    }
    
    public AxisAlignedBB getCollisionBoundingBox() {
        return null;
    }
    
    /** Deals fire damage unless the entity is invulnerable. */
    protected void dealFireDamage(int amount) {
        if (!invulnerable) attackEntityFrom(DamageSource.IN_FIRE, amount);
    }
    
    public final boolean isInvulnerable() {
        return invulnerable;
    }
    
    /**
     * Only forwards the fall to the rider, which forwards it to its own rider in turn.
     */
    protected void propagateFallDistance(float fallDistance) {
        if (riddenByEntity != null) riddenByEntity.propagateFallDistance(fallDistance);
    }
    
    /** Whether Entity is (at least partially) wet */
    public boolean isWet() {
        // Uses the floored position for the canRainAt test.
        return inWater || worldObj.canRainAt(MathHelper.floor(posX), MathHelper.floor(posY), MathHelper.floor(posZ));
    }
    
    /** Return whether this entity is in water or not. */
    public boolean isInWater() {
        return inWater;
    }
    
    public boolean handleWaterMovement() {
        // Passes the adjusted box and this entity to the world, and returns whether water was
        // found there.
        return worldObj.handleMaterialAcceleration(boundingBox.expand(0D, -0.4000000059604645D, 0D).deflate(0.001D, 0.001D, 0.001D), Material.water,
                this);
    }
    
    public boolean isInMaterial(Material mat) {
        // Tests the block at posY plus getFluidOffset. Block id 0 never matches; for a matching
        // material, the point counts only if it lies under the level computed from that block's
        // metadata.
        double checkY = posY + getFluidOffset();
        int blockX = MathHelper.floor(posX);
        int blockY = MathHelper.floorFloat(MathHelper.floor(checkY));
        int blockZ = MathHelper.floor(posZ);
        int blockId = worldObj.getBlockId(blockX, blockY, blockZ);
        return blockId != 0 && Block.blocksList[blockId].material == mat ? checkY < blockY + 1 - (BlockUtil.getFluidHeightPercent(worldObj.getBlockMetadata(blockX, blockY, blockZ)) - 0.11111111F)
                : false;
    }
    
    /** Offset added to posY for block and material checks */
    public float getFluidOffset() {
        return 0F;
    }
    
    public boolean isInLava() {
        return worldObj.isMaterialInBBCheck(boundingBox.expand(-0.10000000149011612D, -0.4000000059604645D, -0.10000000149011612D), Material.lava);
    }
    
    /**
     * Adds acceleration in the facing direction. Input shorter than 0.01 is ignored; longer input
     * is scaled to length friction, and shorter input is multiplied by friction, so diagonal input
     * is no faster. At yaw 0, forward adds to motionZ and strafe to motionX; at yaw 90, forward
     * subtracts from motionX.
     */
    public void moveFlying(float strafe, float forward, float friction) {
        float horizSq = strafe * strafe + forward * forward;
        if (horizSq >= 0.0001F) {
            float root = MathHelper.sqrtFloat(horizSq);
            if (root < 1F) root = 1F;
            float scale = friction / root, strafeScaled = strafe * scale, forwardScaled = forward * scale;
            float sinYaw = MathHelper.sin(rotationYaw * (float)Math.PI / 180F);
            float cosYaw = MathHelper.cos(rotationYaw * (float)Math.PI / 180F);
            motionX += strafeScaled * cosYaw - forwardScaled * sinYaw;
            motionZ += forwardScaled * cosYaw + strafeScaled * sinYaw;
        }
    }
    
    /**
     * Samples light at 0.66 of the box height above posY - yOffset, ignoring partialTicks; returns
     * 0 when that column is not loaded.
     */
    public int getBrightnessForRender(float partialTicks) {
        int blockX = MathHelper.floor(posX), blockZ = MathHelper.floor(posZ);
        if (worldObj.isBlockLoaded(blockX, 0, blockZ)) {
            double eyeHeight = (boundingBox.maxY - boundingBox.minY) * 0.66D;
            int blockY = MathHelper.floor(posY - yOffset + eyeHeight);
            return worldObj.getLightBrightnessForSkylight(blockX, blockY, blockZ, 0);
        }
        return 0;
    }
    
    /**
     * Uses the same sample point as getBrightnessForRender but returns the world's float
     * brightness.
     */
    public float getBrightness(float partialTicks) {
        int blockX = MathHelper.floor(posX), blockZ = MathHelper.floor(posZ);
        if (worldObj.isBlockLoaded(blockX, 0, blockZ)) {
            double eyeHeight = (boundingBox.maxY - boundingBox.minY) * 0.66D;
            int blockY = MathHelper.floor(posY - yOffset + eyeHeight);
            return worldObj.getLightBrightnessFloat(blockX, blockY, blockZ);
        }
        return 0F;
    }
    
    /** Sets the reference to the World object. */
    public void setWorld(World world) {
        worldObj = world;
    }
    
    /**
     * Places the entity with the previous and current values equal, so no move or turn shows for
     * the tick, and clears ySize. setRotation then applies % 360 to the current angles only.
     */
    public void setLocationAndAngles(double x, double y, double z, float yaw, float pitch) {
        prevPosX = posX = x;
        prevPosY = posY = y;
        prevPosZ = posZ = z;
        prevRotationYaw = rotationYaw = yaw;
        prevRotationPitch = rotationPitch = pitch;
        double yawDelta = prevRotationYaw - yaw;
        ySize = 0F;
        if (yawDelta < -180D) prevRotationYaw += 360F;
        if (yawDelta >= 180D) prevRotationYaw -= 360F;
        setPosition(posX, posY, posZ);
        setRotation(yaw, pitch);
    }
    
    public void setPositionAndRotationRaw(double x, double y, double z, float yaw, float pitch) {
        // Previous, last-tick and current positions are all set equal. y is raised by yOffset, so
        // the box bottom lands at y plus ySize. Rotation is stored without % 360.
        prevPosX = lastTickPosX = posX = x;
        prevPosY = lastTickPosY = posY = y + yOffset;
        prevPosZ = lastTickPosZ = posZ = z;
        rotationYaw = yaw;
        rotationPitch = pitch;
        setPosition(posX, posY, posZ);
    }
    
    public float getDistanceToEntity(Entity other) {
        // Uses float precision, so large coordinate differences lose accuracy.
        float dx = (float)(posX - other.posX);
        float dy = (float)(posY - other.posY);
        float dz = (float)(posZ - other.posZ);
        return MathHelper.sqrtFloat(dx * dx + dy * dy + dz * dz);
    }
    
    /**
     * The squared distance needs no root; compare it with a squared range.
     */
    public double getDistanceSq(double x, double y, double z) {
        double dx = posX - x;
        double dy = posY - y;
        double dz = posZ - z;
        return dx * dx + dy * dy + dz * dz;
    }
    
    public double getDistance(double x, double y, double z) {
        double dx = posX - x;
        double dy = posY - y;
        double dz = posZ - z;
        return MathHelper.sqrtDouble(dx * dx + dy * dy + dz * dz);
    }
    
    public double getDistanceSqToEntity(Entity other) {
        double dx = posX - other.posX;
        double dy = posY - other.posY;
        double dz = posZ - other.posZ;
        return dx * dx + dy * dy + dz * dz;
    }
    
    public void onPlayerCollide(EntityPlayer player) {}
    
    /**
     * Pushes the two entities apart horizontally with equal and opposite velocities, unless one
     * rides the other. With horizDist d of 1 or more, the push is the offset divided by d; below
     * 1, it is the offset divided by sqrt(d). Either is then multiplied by 0.05 and by 1 -
     * entityCollisionReduction. With dx 2, dz 0 and d 2, this entity gains -0.05 on X and the
     * other gains +0.05.
     */
    public void applyEntityCollision(Entity other) {
        if (other.ridingEntity != this && other.riddenByEntity != this) {
            double dx = other.posX - posX;
            double dz = other.posZ - posZ;
            double horizDist = MathHelper.absMax(dx, dz);
            if (horizDist >= 0.009999999776482582D) {
                double sqrtDist = MathHelper.sqrtDouble(horizDist);
                double normX = dx / sqrtDist, normZ = dz / sqrtDist, inv = 1D / sqrtDist;
                if (inv > 1D) inv = 1D;
                double pushX = normX * inv, pushZ = normZ * inv;
                double pushXScaled = pushX * 0.05000000074505806D, pushZScaled = pushZ * 0.05000000074505806D;
                double pushXReduced = pushXScaled * (1F - entityCollisionReduction), pushZReduced = pushZScaled * (1F - entityCollisionReduction);
                addVelocity(-pushXReduced, 0D, -pushZReduced);
                other.addVelocity(pushXReduced, 0D, pushZReduced);
            }
        }
    }
    
    /** Adds to the current velocity of the entity. */
    public void addVelocity(double x, double y, double z) {
        // Every call also sets hurt, even when all three values are zero.
        motionX += x;
        motionY += y;
        motionZ += z;
        hurt = true;
    }
    
    /** Sets that this entity has been attacked. */
    protected void markHurt() {
        velocityChanged = true;
    }
    
    /** Called when the entity is attacked. */
    public boolean attackEntityFrom(DamageSource source, int amount) {
        // The base version ignores amount, only marks the velocity as changed, and reports that no
        // damage was taken.
        markHurt();
        return false;
    }
    
    /** Returns true if this thing can be attacked */
    public boolean canBeAttacked() {
        return false;
    }
    
    /** Returns true if this entity should push and be pushed by other entities when colliding. */
    public boolean canBePushed() {
        return false;
    }
    
    public void onAttackedBy(Entity attacker, int amount) {}
    
    /** Whether the given point is within render range of this entity */
    public boolean isInRangeToRenderVec(Vec32 vec) {
        double dx = posX - vec.x, dy = posY - vec.y, dz = posZ - vec.z;
        return isInRangeToRender(dx * dx + dy * dy + dz * dz);
    }
    
    public boolean isInRangeToRender(double distance) {
        // The argument is a squared distance. With a getSize of 1 and weight 1, the range is 64,
        // so squared distances below 4096 pass.
        double renderDist = boundingBox.getSize() * (64D * renderDistanceWeight);
        return distance < renderDist * renderDist;
    }
    
    public String getCustomName() {
        return null;
    }
    
    public boolean writeToNBTOptional(CompoundTag tag) {
        String entityName = getEntityString();
        // Writes only a live entity whose class has a name in EntityList; otherwise it returns
        // false and leaves the tag untouched.
        if (!dead && entityName != null) {
            tag.putString("id", entityName);
            writeToNBT(tag);
            return true;
        }
        return false;
    }
    
    public void writeToNBT(CompoundTag tag) {
        // Position
        tag.put("Pos", newDoubleNBTList(new double[] {posX, posY + ySize, posZ}));
        // Velocity
        tag.put("Motion", newDoubleNBTList(new double[] {motionX, motionY, motionZ}));
        tag.put("Rotation", newFloatNBTList(new float[] {rotationYaw, rotationPitch}));
        tag.putFloat("FallDistance", fallDistance);
        // Fire and air are cast to short, so values outside the short range wrap.
        tag.putShort("Fire", (short)fire);
        tag.putShort("Air", (short)getAir());
        tag.putBoolean("OnGround", onGround);
        writeEntityToNBT(tag);
    }
    
    public void readFromNBT(CompoundTag tag) {
        // Expects Pos and Motion to hold three DoubleTags and Rotation to hold two FloatTags, in
        // the order writeToNBT writes them; other tag types fail the cast.
        ListTag posList = tag.getList("Pos");
        ListTag motionList = tag.getList("Motion");
        ListTag rotationList = tag.getList("Rotation");
        // Velocity
        motionX = ((DoubleTag)motionList.get(0)).doubleValue;
        motionY = ((DoubleTag)motionList.get(1)).doubleValue;
        motionZ = ((DoubleTag)motionList.get(2)).doubleValue;
        // Any stored speed above 10 is zeroed on that axis only.
        if (Math.abs(motionX) > 10D) motionX = 0D;
        if (Math.abs(motionY) > 10D) motionY = 0D;
        if (Math.abs(motionZ) > 10D) motionZ = 0D;
        // Position
        prevPosX = lastTickPosX = posX = ((DoubleTag)posList.get(0)).doubleValue;
        prevPosY = lastTickPosY = posY = ((DoubleTag)posList.get(1)).doubleValue;
        prevPosZ = lastTickPosZ = posZ = ((DoubleTag)posList.get(2)).doubleValue;
        prevRotationYaw = rotationYaw = ((FloatTag)rotationList.get(0)).value;
        prevRotationPitch = rotationPitch = ((FloatTag)rotationList.get(1)).value;
        fallDistance = tag.getFloat("FallDistance");
        fire = tag.getShort("Fire");
        setAir(tag.getShort("Air"));
        onGround = tag.getBoolean("OnGround");
        // The box is rebuilt and the angles reduced before the subclass reads its own data.
        setPosition(posX, posY, posZ);
        setRotation(rotationYaw, rotationPitch);
        readEntityFromNBT(tag);
    }
    
    protected final String getEntityString() {
        return EntityList.getEntityString(this);
    }
    
    protected abstract void readEntityFromNBT(CompoundTag tag);
    
    protected abstract void writeEntityToNBT(CompoundTag tag);
    
    protected ListTag newDoubleNBTList(double... values) {
        ListTag list = new ListTag();
        // Each value becomes an unnamed tag, in argument order.
        for (double value : values)
            list.add(new DoubleTag((String)null, value));
        return list;
    }
    
    protected ListTag newFloatNBTList(float... values) {
        ListTag list = new ListTag();
        for (float value : values)
            list.add(new FloatTag((String)null, value));
        return list;
    }
    
    public float getEyeHeight() {
        return height / 2F;
    }
    
    public EntityItem dropItem(int itemId, int amount) {
        return dropItem(itemId, amount, 0F);
    }
    
    public EntityItem dropItem(int itemId, int amount, float wat) {
        // wat raises the spawn point above posY.
        return entityDropItem(new ItemStack2(itemId, amount, 0), wat);
    }
    
    public EntityItem entityDropItem(ItemStack2 stack, float wat) {
        EntityItem item = new EntityItem(worldObj, posX, posY + wat, posZ, stack);
        // The 10-tick pickup delay is set before the item enters the world.
        item.pickupDelay = 10;
        worldObj.spawnEntity(item);
        return item;
    }
    
    public boolean isEntityAlive() {
        return !dead;
    }
    
    public boolean isEntityInsideOpaqueBlock() {
        // Tests 8 points, one for each 3-bit value of i: bits 0, 1 and 2 choose the minus or plus
        // side on X, Y and Z. X and Z offsets are 0.4 of width, so 0.24 for width 0.6; Y offsets
        // are 0.05 around posY plus getFluidOffset. A normal cube at any point returns true.
        for (int i = 0; i < 8; i++) {
            float offX = ((i >> 0) % 2 - 0.5F) * width * 0.8F, offY = ((i >> 1) % 2 - 0.5F) * 0.1F, offZ = ((i >> 2) % 2 - 0.5F) * width * 0.8F;
            int x = MathHelper.floor(posX + offX);
            int y = MathHelper.floor(posY + getFluidOffset() + offY);
            int z = MathHelper.floor(posZ + offZ);
            if (worldObj.isBlockNormalCube(x, y, z)) return true;
        }
        return false;
    }
    
    public boolean canCollideWithPlayer(EntityPlayer player) {
        return false;
    }
    
    public AxisAlignedBB getCollisionBox(Entity other) {
        return null;
    }
    
    /**
     * Needs ridingEntity to be non-null. It stops this entity's own motion and runs onUpdate, then
     * lets the mount place the rider and passes the mount's turning on to the rider.
     */
    public void updateRidden() {
        if (ridingEntity.dead) ridingEntity = null;
        else {
            motionX = motionY = motionZ = 0D;
            onUpdate();
            // Checked again because an update can dismount the entity.
            if (ridingEntity != null) {
                ridingEntity.updateRiderPosition();
                ridingYawOffset += ridingEntity.rotationYaw - ridingEntity.prevRotationYaw;
                // These loops wrap both pending offsets into [-180, 180).
                for (ridingPitchOffset += ridingEntity.rotationPitch - ridingEntity.prevRotationPitch; ridingYawOffset >= 180D; ridingYawOffset -= 360D);
                for (; ridingYawOffset < -180D; ridingYawOffset += 360D);
                for (; ridingPitchOffset >= 180D; ridingPitchOffset -= 360D);
                for (; ridingPitchOffset < -180D; ridingPitchOffset += 360D);
                // Half of the pending offset is applied, capped at 10 degrees. A 30 degree mount
                // turn hands over 10 and leaves 20, then 10 leaving 10, then 5 leaving 5.
                double yawOffset = ridingYawOffset * (1D / 2D), pitchOffset = ridingPitchOffset * (1D / 2D);
                float maxOffset = 10F;
                if (yawOffset > maxOffset) yawOffset = maxOffset;
                if (yawOffset < -maxOffset) yawOffset = -maxOffset;
                if (pitchOffset > maxOffset) pitchOffset = maxOffset;
                if (pitchOffset < -maxOffset) pitchOffset = -maxOffset;
                ridingYawOffset -= yawOffset;
                ridingPitchOffset -= pitchOffset;
                rotationYaw += yawOffset;
                rotationPitch += pitchOffset;
            }
        }
    }
    
    public void updateRiderPosition() {
        // Needs riddenByEntity to be non-null. The rider's last-tick position is updated unless it
        // is a sleeping player. The rider sits at posY plus 0.75 of this entity's height plus its
        // own yOffset, so mount height 1.6 at posY 64 gives 65.2 plus that offset.
        if (!(riddenByEntity instanceof EntityPlayer) || !((EntityPlayer)riddenByEntity).isSleeping()) {
            riddenByEntity.lastTickPosX = riddenByEntity.posX;
            riddenByEntity.lastTickPosY = riddenByEntity.posY;
            riddenByEntity.lastTickPosZ = riddenByEntity.posZ;
        }
        riddenByEntity.setPosition(posX, posY + getMountedHeightOffset() + riddenByEntity.getMountedYOffset(), posZ);
    }
    
    public double getMountedYOffset() {
        return yOffset;
    }
    
    public double getMountedHeightOffset() {
        return height * 0.75D;
    }
    
    /**
     * Keeps both sides of the ride link paired. Null dismounts onto the top of the mount's box,
     * and passing the current mount dismounts to a nearby free spot. Any other entity is mounted
     * after this entity leaves its old mount and the new mount's old rider is detached. Pending
     * rotation offsets are cleared in every case.
     */
    public void mountEntity(Entity entity) {
        ridingYawOffset = ridingPitchOffset = 0D;
        if (entity == null) {
            if (ridingEntity != null) {
                setPositionAndRotationRaw(ridingEntity.posX, ridingEntity.boundingBox.minY + ridingEntity.height, ridingEntity.posZ, rotationYaw,
                        rotationPitch);
                ridingEntity.riddenByEntity = null;
            }
            ridingEntity = null;
        } else if (ridingEntity == entity) {
            moveToSafeSpotNear(entity);
            ridingEntity.riddenByEntity = null;
            ridingEntity = null;
        } else {
            if (ridingEntity != null) ridingEntity.riddenByEntity = null;
            if (entity.riddenByEntity != null) entity.riddenByEntity.ridingEntity = null;
            ridingEntity = entity;
            entity.riddenByEntity = this;
        }
    }
    
    /**
     * Scans offsets of -1.5, -0.5, 0.5 and 1.5 on X and Z around this entity, one block up. The
     * first spot whose raised box is empty and has support at posY is taken at once. Otherwise the
     * last empty spot with support or water one block lower is used, and failing both, the top of
     * the mount's box.
     */
    public void moveToSafeSpotNear(Entity entity) {
        double spotX = entity.posX, spotY = entity.boundingBox.minY + entity.height, spotZ = entity.posZ;
        for (double offX = -1.5D; offX < 2D; offX += 1D)
            for (double offZ = -1.5D; offZ < 2D; offZ += 1D) {
                if (offX != 0D || offZ != 0D) {
                    int tx = (int)(posX + offX), tz = (int)(posZ + offZ);
                    AxisAlignedBB box = boundingBox.offset(offX, 1D, offZ);
                    if (worldObj.getBoundingBoxesInArea(box).isEmpty()) {
                        if (worldObj.hasSupport(tx, (int)posY, tz)) {
                            setPositionAndRotationRaw(posX + offX, posY + 1D, posZ + offZ, rotationYaw, rotationPitch);
                            return;
                        }
                        if (worldObj.hasSupport(tx, (int)posY - 1, tz) || worldObj.getBlockMaterial(tx, (int)posY - 1, tz) == Material.water) {
                            spotX = posX + offX;
                            spotY = posY + 1D;
                            spotZ = posZ + offZ;
                        }
                    }
                }
            }
        setPositionAndRotationRaw(spotX, spotY, spotZ, rotationYaw, rotationPitch);
    }
    
    /**
     * Places and turns the entity; if the box, shrunk by 0.03125 on X and Z, overlaps collision
     * boxes, it is lifted so its bottom meets the highest top among them. A bottom at 64 under a
     * top at 64.5 lifts y by 0.5.
     */
    public void moveToPosition(double x, double y, double z, float yaw, float pitch, int steps) {
        setPosition(x, y, z);
        setRotation(yaw, pitch);
        List collisions = worldObj.getCollidingBoundingBoxes(this, boundingBox.deflate(0.03125D, 0D, 0.03125D));
        if (!collisions.isEmpty()) {
            double maxBoxY = 0D;
            AxisAlignedBB box;
            for (Iterator it = collisions.iterator(); it.hasNext(); ) {
                box = (AxisAlignedBB)it.next();
                if (box.maxY > maxBoxY) maxBoxY = box.maxY;
            }
            setPosition(x, y + (maxBoxY - boundingBox.minY), z);
        }
    }
    
    public float getBorderSize() {
        return 0.1F;
    }
    
    public Vec32 getLookVec() {
        return null;
    }
    
    public void onUpdateExtra() {}
    
    public void onEntityTickStart() {}
    
    public void onEntityTickEnd() {}
    
    public void setVelocity(double x, double y, double z) {
        motionX = x;
        motionY = y;
        motionZ = z;
    }
    
    public void handleStatusUpdate(byte status) {}
    
    public ItemStack2[] getEquipment() {
        return null;
    }
    
    public void setEquipment(int slot, ItemStack2 stack) {}
    
    /**
     * True from the local fire counter or from flag 0, which onEntityUpdate sets from that
     * counter.
     */
    public boolean isBurning() {
        return fire > 0 || getFlag(0);
    }
    
    public boolean isRiding() {
        // True from the local link or from flag 2, which onEntityUpdate sets from that link.
        return ridingEntity != null || getFlag(2);
    }
    
    public boolean isSneaking() {
        return getFlag(1);
    }
    
    public void setSneaking(boolean sneaking) {
        setFlag(1, sneaking);
    }
    
    public boolean isSprinting() {
        return getFlag(3);
    }
    
    public void setSprinting(boolean sprinting) {
        setFlag(3, sprinting);
    }
    
    public boolean isEating() {
        return getFlag(4);
    }
    
    public void setEating(boolean eating) {
        setFlag(4, eating);
    }
    
    protected boolean getFlag(int flag) {
        // flag is a bit index into the byte in slot 0, so only indexes 0 to 7 fit; flag 3 tests
        // the mask 8.
        return (dataWatcher.getByte(0) & 1 << flag) != 0;
    }
    
    protected void setFlag(int flag, boolean value) {
        // Reads, changes and writes back the whole byte. Setting flag 1 on 0b0101 gives 0b0111,
        // and clearing flag 0 then gives 0b0110.
        byte flags = dataWatcher.getByte(0);
        if (value) dataWatcher.updateObject(0, (byte)(flags | 1 << flag));
        else dataWatcher.updateObject(0, (byte)(flags & ~(1 << flag)));
    }
    
    public int getAir() {
        // Air is kept in watcher slot 1 rather than in a field; setAir truncates the value to
        // short.
        return dataWatcher.getWatchableObjectShort(1);
    }
    
    public void setAir(int air) {
        dataWatcher.updateObject(1, (short)air);
    }
    
    /**
     * Deals 5 fire damage and advances the fire count as one fire-contact move would. With
     * fireResistance 1 and no burning, one strike reaches 0 and starts 8 seconds of fire.
     */
    public void onStruckByLightning(EntityLightningBolt bolt) {
        dealFireDamage(5);
        fire++;
        if (fire == 0) setFire(8);
    }
    
    public void onCollideWithLiving(EntityLivingBase entity) {}
    
    /**
     * If the point is inside a normal cube, picks the open neighbouring face closest to the point
     * and sets the velocity on that axis to point out through it. Faces 0 and 1 are -X and +X, 2
     * and 3 are -Y and +Y, 4 and 5 are -Z and +Z. At fraction 0.2 on X with both X faces open, -X
     * wins at 0.2 over 0.8. Returns true even when no face is open, and motion is then left
     * unchanged.
     */
    protected boolean pushOutOfBlocks(double x, double y, double z) {
        int blockX = MathHelper.floor(x), blockY = MathHelper.floor(y), blockZ = MathHelper.floor(z);
        double fracX = x - blockX, fracY = y - blockY, fracZ = z - blockZ;
        if (worldObj.isBlockNormalCube(blockX, blockY, blockZ)) {
            boolean openX0 = !worldObj.isBlockNormalCube(blockX - 1, blockY, blockZ), openX1 = !worldObj.isBlockNormalCube(blockX + 1, blockY, blockZ),
                    openY0 = !worldObj.isBlockNormalCube(blockX, blockY - 1, blockZ), openY1 = !worldObj.isBlockNormalCube(blockX, blockY + 1, blockZ),
                    openZ0 = !worldObj.isBlockNormalCube(blockX, blockY, blockZ - 1), openZ1 = !worldObj.isBlockNormalCube(blockX, blockY, blockZ + 1);
            int face = -1;
            double minDist = 9999D;
            if (openX0 && fracX < minDist) {
                minDist = fracX;
                face = 0;
            }
            if (openX1 && 1D - fracX < minDist) {
                minDist = 1D - fracX;
                face = 1;
            }
            if (openY0 && fracY < minDist) {
                minDist = fracY;
                face = 2;
            }
            if (openY1 && 1D - fracY < minDist) {
                minDist = 1D - fracY;
                face = 3;
            }
            if (openZ0 && fracZ < minDist) {
                minDist = fracZ;
                face = 4;
            }
            if (openZ1 && 1D - fracZ < minDist) {
                double distZ1 = 1D - fracZ;
                face = 5;
            }
            // nextFloat lies in [0, 1), so the strength lies in [0.1, 0.3).
            float pushStrength = rand.nextFloat() * 0.2F + 0.1F;
            if (face == 0) motionX = -pushStrength;
            if (face == 1) motionX = pushStrength;
            if (face == 2) motionY = -pushStrength;
            if (face == 3) motionY = pushStrength;
            if (face == 4) motionZ = -pushStrength;
            if (face == 5) motionZ = pushStrength;
            return true;
        }
        return false;
    }
    
    /**
     * Applies only to the next moveEntity call, which clears it.
     */
    public void setInWeb() {
        inWeb = true;
        fallDistance = 0F;
    }
    
    public String getName() {
        // Falls back to the generic key when the class has no name in EntityList, then translates
        // entity.<name>.name.
        String name = EntityList.getEntityString(this);
        if (name == null) name = "generic";
        return Translations.translate("entity." + name + ".name");
    }
    
    public Entity[] getParts() {
        return null;
    }
    
    public boolean isEntityEqual(Entity other) {
        // Compares identity, unlike equals, which compares IDs.
        return this == other;
    }
    
    public float getShadowSize() {
        return 0F;
    }
    
    public void onLanded(float fallDistance) {}
    
    public boolean canBeCollidedWith() {
        return true;
    }
    
    @Override
    public String toString() {
        // The level shows as ~NULL~ when there is no world, and coordinates are printed to two
        // decimals.
        return String.format("%s['%s'/%d, l='%s', x=%.2f, y=%.2f, z=%.2f]", getClass().getSimpleName(), getName(), entityId,
                worldObj == null ? "~NULL~" : worldObj.getWorldInfo().getLevelName(), posX, posY, posZ);
    }
}
