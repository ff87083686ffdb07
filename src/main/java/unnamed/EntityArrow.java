/*
 * Drives a self-propelled burning projectile that flies on a constant acceleration, leaves smoke,
 * and explodes when it hits a block or entity. One of the last two constructors fixes the
 * acceleration direction once: either from a given velocity or from a shooter plus a randomly
 * spread direction. After that, onUpdate moves it each tick: it ray-traces the next step, checks
 * entities along that segment, applies the impact, advances the position, and then adds
 * acceleration and drag. Hitting it with attackEntityFrom re-aims it along the attacker's look
 * vector and makes that attacker the new shooter.
 */
package unnamed;

import java.util.List;

public class EntityArrow extends Entity {

    private int tileX = -1;
    private int tileY = -1;
    private int tileZ = -1;
    private int inTile = 0;
    private boolean inGround = false;

    public EntityLivingBase shooter;
    private int ticksInGround;
    private int ticksInAir = 0;
    public double accelX;
    public double accelY;
    public double accelZ;

    public EntityArrow(World world) {
        super(world);
        setSize(1.0F, 1.0F);
    }

    @Override
    protected void entityInit() {
    }

    @Override
    public boolean isInRangeToRender(double distance) {
        // The result is compared with the squared range, so distance is a squared distance; a box
        // size of 1.0 gives range 256, so it renders while distance is under 65536.
        double range = boundingBox.getSize() * 4.0 * 64.0;
        return distance < range * range;
    }

    public EntityArrow(World world, double posX, double posY, double posZ, double velX, double velY, double velZ) {
        super(world);
        setSize(1.0F, 1.0F);
        setLocationAndAngles(posX, posY, posZ, rotationYaw, rotationPitch);
        setPosition(posX, posY, posZ);
        // The velocity is normalized, so the acceleration always has length 0.1 whatever speed was
        // passed in. A zero vector has no direction to normalize.
        double length = MathHelper.sqrtDouble(velX * velX + velY * velY + velZ * velZ);
        accelX = velX / length * 0.1;
        accelY = velY / length * 0.1;
        accelZ = velZ / length * 0.1;
    }

    public EntityArrow(World world, EntityLivingBase shooter, double tx, double ty, double tz) {
        super(world);
        this.shooter = shooter;
        setSize(1.0F, 1.0F);
        setLocationAndAngles(shooter.posX, shooter.posY, shooter.posZ, shooter.rotationYaw, shooter.rotationPitch);
        setPosition(posX, posY, posZ);
        yOffset = 0.0F;
        motionZ = 0.0;
        motionY = 0.0;
        motionX = 0.0;
        // tx, ty and tz are used as a direction, not a point, since they are normalized without
        // subtracting the position. Each component gets Gaussian noise with standard deviation 0.4
        // before normalizing, so aim scatters more when the given vector is short.
        double spreadX = tx + this.rand.nextGaussian() * 0.4;
        double spreadY = ty + this.rand.nextGaussian() * 0.4;
        double spreadZ = tz + this.rand.nextGaussian() * 0.4;
        double length = MathHelper.sqrtDouble(spreadX * spreadX + spreadY * spreadY + spreadZ * spreadZ);
        accelX = spreadX / length * 0.1;
        accelY = spreadY / length * 0.1;
        accelZ = spreadZ / length * 0.1;
    }

    @Override
    public void onUpdate() {
        // The projectile is removed once its shooter has died or its current block is not loaded.
        // This check, like the impact logic, runs only when processingLightUpdates is false.
        if(!worldObj.processingLightUpdates && (this.shooter != null && this.shooter.dead || !worldObj.isBlockLoaded((int)posX, (int)posY, (int)posZ))) {
            setDead();
        } else {
            super.onUpdate();

            // Fire is renewed every tick, so the entity keeps burning for as long as it lives.
            setFire(1);

            // While stuck, the projectile only counts ticks and returns before any movement, and
            // it is removed after 600 ticks. If the block it sits in changes, it breaks free with
            // its motion scaled by a random 0 to 0.2 and both counters reset.
            if (inGround) {
                if (worldObj.getBlockId(tileX, tileY, tileZ) == inTile) {
                    ++ticksInGround;
                    if (ticksInGround == 600) {
                        setDead();
                    }
                    return;
                }

                inGround = false;
                motionX *= (double)(rand.nextFloat() * 0.2F);
                motionY *= (double)(rand.nextFloat() * 0.2F);
                motionZ *= (double)(rand.nextFloat() * 0.2F);
                ticksInGround = 0;
                ticksInAir = 0;
            } else {
                ++ticksInAir;
            }

            // The block trace covers exactly this tick's step. When a block is hit, the entity
            // search segment is cut at the hit point, so entities behind the block are ignored.
            Vec32 startPos = Vec32.getPool().next(posX, posY, posZ);
            Vec32 endPos = Vec32.getPool().next(posX + motionX, posY + motionY, posZ + motionZ);
            MovingObjectPosition hitResult = worldObj.rayTraceBlocks(startPos, endPos);
            Vec32 origin = Vec32.getPool().next(posX, posY, posZ);
            Vec32 target = Vec32.getPool().next(posX + motionX, posY + motionY, posZ + motionZ);
            if(hitResult != null) {
                target = Vec32.getPool().next(hitResult.pos.x, hitResult.pos.y, hitResult.pos.z);
            }

            Entity hitEntity = null;
            // The search box spans the step and is grown by 1 in every direction, to catch
            // entities near the path.
            List entities = worldObj.getEntitiesWithinAABBExcluding(this, boundingBox.contract(motionX, motionY, motionZ).expand(1.0D, 1.0D, 1.0D));
            double minDist = 0.0;

            for (Entity entity : (List<Entity>)entities) {
                // The shooter is skipped for its first 25 ticks in the air, so the projectile does
                // not strike whoever launched it.
                if (entity.canBeCollidedWith() && (!entity.isEntityEqual(shooter) || ticksInAir >= 25)) {
                    float margin = 0.3F;
                    MovingObjectPosition intercept = entity.boundingBox.expand(margin, margin, margin).clip(origin, target);
                    if (intercept != null) {
                        double dist = origin.distance(intercept.pos);

                        // A value of zero means nothing has been chosen yet, so the first
                        // intercept is always taken and later ones only if they are closer.
                        if (dist < minDist || minDist == 0.0) {
                            hitEntity = entity;
                            minDist = dist;
                        }
                    }
                }
            }

            // An entity hit replaces any block hit, because the segment was already clipped at the
            // block.
            if(hitEntity != null) {
                hitResult = new MovingObjectPosition(hitEntity);
            }

            if(hitResult != null) {
                onImpact(hitResult);
            }

            posX += motionX;
            posY += motionY;
            posZ += motionZ;
            float horizontalDist = MathHelper.sqrtDouble(motionX * motionX + motionZ * motionZ);
            rotationYaw = (float)(Math.atan2(motionX, motionZ) * 180.0D / 3.141592653589793D);

            // The previous angles are shifted by 360 until they lie within 180 of the new ones, so
            // the 0.2 blend turns the short way round. For example, yaw 170 with previous -170
            // moves previous to 190, and the blend then gives 190 - 20 * 0.2 = 186.
            for(rotationPitch = (float)(Math.atan2(motionY, (double)horizontalDist) * 180.0D / 3.141592653589793D); rotationPitch - prevRotationPitch < -180.0F; prevRotationPitch -= 360.0F) {
                ;
            }

            while(rotationPitch - prevRotationPitch >= 180.0F) {
                prevRotationPitch += 360.0F;
            }

            while(rotationYaw - prevRotationYaw < -180.0F) {
                prevRotationYaw -= 360.0F;
            }

            while(rotationYaw - prevRotationYaw >= 180.0F) {
                prevRotationYaw += 360.0F;
            }

            rotationPitch = prevRotationPitch + (rotationPitch - prevRotationPitch) * 0.2F;
            rotationYaw = prevRotationYaw + (rotationYaw - prevRotationYaw) * 0.2F;
            float drag = 0.95F;
            if(isInWater()) {
                for(int i = 0; i < 4; ++i) {
                    float offset = 0.25F;
                    worldObj.spawnParticle("bubble", posX - motionX * (double)offset, posY - motionY * (double)offset, posZ - motionZ * (double)offset, motionX, motionY, motionZ);
                }

                drag = 0.8F;
            }

            // Acceleration is added before drag, so speed settles where v = (v + 0.1) * drag. In
            // air that is 0.95 * 0.1 / 0.05 = 1.9 per tick, and in water with 0.8 it is 0.4.
            motionX += accelX;
            motionY += accelY;
            motionZ += accelZ;
            motionX *= (double)drag;
            motionY *= (double)drag;
            motionZ *= (double)drag;
            worldObj.spawnParticle("smoke", posX, posY + 0.5D, posZ, 0.0D, 0.0D, 0.0D);
            setPosition(posX, posY, posZ);
        }
    }

    /**
     * The struck entity takes 6 damage credited to the shooter. The explosion of strength 1.0 is
     * centred on the projectile's own position and has no source entity, and the projectile is
     * then removed.
     */
    protected void onImpact(MovingObjectPosition hitResult) {
        if(!worldObj.processingLightUpdates) {
            if (hitResult.entity != null) {
                hitResult.entity.attackEntityFrom(DamageSource.causeThrownDamage(this, shooter), 6);
            }

            worldObj.newExplosion((Entity)null, posX, posY, posZ, 1.0F, true);
            setDead();
        }

    }

    @Override
    public void writeEntityToNBT(CompoundTag nbt) {
        // Tile coordinates are truncated to short and the block id to byte. On reading, the byte
        // is masked with 255 so ids 128 to 255 come back positive.
        nbt.putShort("xTile", (short)tileX);
        nbt.putShort("yTile", (short)tileY);
        nbt.putShort("zTile", (short)tileZ);
        nbt.putByte("inTile", (byte)inTile);
        nbt.putByte("inGround", (byte)(inGround ? 1 : 0));
        nbt.put("direction", newDoubleNBTList(new double[]{ motionX, motionY, motionZ }));
    }

    @Override
    public void readEntityFromNBT(CompoundTag nbt) {
        tileX = nbt.getShort("xTile");
        tileY = nbt.getShort("yTile");
        tileZ = nbt.getShort("zTile");
        inTile = nbt.getByte("inTile") & 255;
        inGround = nbt.getByte("inGround") == 1;
        // A saved projectile without a direction list cannot move, so it is removed on load.
        if(nbt.contains("direction")) {
            ListTag direction = nbt.getList("direction");
            motionX = ((DoubleTag)direction.get(0)).doubleValue;
            motionY = ((DoubleTag)direction.get(1)).doubleValue;
            motionZ = ((DoubleTag)direction.get(2)).doubleValue;
        } else {
            setDead();
        }
    }

    @Override
    public boolean canBeCollidedWith() {
        return true;
    }

    @Override
    public float getBorderSize() {
        return 1.0F;
    }

    @Override
    public boolean attackEntityFrom(DamageSource source, int amount) {
        // Any source with a direct entity deflects the projectile: its motion becomes that
        // entity's look vector and its acceleration is 0.1 times that vector. A source without a
        // direct entity is refused and returns false.
        markHurt();
        if (source.getDirectEntity() != null) {
            Vec32 vec = source.getDirectEntity().getLookVec();
            if (vec != null) {
                motionX = vec.x;
                motionY = vec.y;
                motionZ = vec.z;
                accelX = motionX * 0.1;
                accelY = motionY * 0.1;
                accelZ = motionZ * 0.1;
            }

            if (source.getDirectEntity() instanceof EntityLivingBase) {
                // Reassigning the shooter moves both the damage credit and the 25-tick self-hit
                // exemption to the entity that deflected the projectile.
                shooter = (EntityLivingBase)source.getDirectEntity();
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    public float getShadowSize() {
        return 0.0F;
    }

    @Override
    public float getBrightness(float partialTicks) {
        return 1.0F;
    }

    @Override
    public int getBrightnessForRender(float partialTicks) {
        return 15728880;
    }
}
