/*
 * Moves a small floating entity towards a target chosen with setTargetPosition, easing its
 * horizontal speed and vertical motion each tick and trailing particles. The target is at most 12
 * blocks away horizontally. setTargetPosition also resets the age and rolls whether the entity
 * drops an item. Once the age passes 80, onUpdate removes the entity and either spawns the item or
 * fires an aux effect. Nothing is saved to NBT.
 */
package unnamed;

public class EntityEnderEye extends Entity {

    public int animTick = 0;
    private double targetX;
    private double targetY;
    private double targetZ;
    private int age;
    private boolean dropsItem;

    public EntityEnderEye(World world) {
        super(world);
        setSize(0.25F, 0.25F);
    }

    @Override
    protected void entityInit() {
    }

    @Override
    public boolean isInRangeToRender(double distance) {
        double range = boundingBox.getSize() * 4.0 * 64.0;
        return distance < range * range;
    }

    public EntityEnderEye(World world, double posX, double posY, double posZ) {
        super(world);
        age = 0;
        setSize(0.25F, 0.25F);
        setPosition(posX, posY, posZ);
        yOffset = 0.0F;
    }

    /**
     * A target more than 12 blocks away horizontally is replaced by the point 12 blocks along that
     * direction, 8 above the current height, and ty is then ignored. A target 30 blocks east
     * becomes 12 blocks east. dropsItem is true for 4 of the 5 possible rolls.
     */
    public void setTargetPosition(double tx, int ty, double tz) {
        double deltaX = tx - posX;
        double deltaZ = tz - posZ;
        float dist = MathHelper.sqrtDouble(deltaX * deltaX + deltaZ * deltaZ);
        if(dist > 12.0F) {
            this.targetX = posX + deltaX / (double)dist * 12.0D;
            this.targetZ = posZ + deltaZ / (double)dist * 12.0D;
            this.targetY = posY + 8.0D;
        } else {
            this.targetX = tx;
            this.targetY = (double)ty;
            this.targetZ = tz;
        }

        this.age = 0;
        this.dropsItem = this.rand.nextInt(5) > 0;
    }

    @Override
    public void setVelocity(double vx, double vy, double vz) {
        motionX = vx;
        motionY = vy;
        motionZ = vz;
        // The facing is snapped to the new velocity only while both previous angles are still
        // zero, so later calls do not reset the smoothing.
        if(prevRotationPitch == 0.0F && prevRotationYaw == 0.0F) {
            float horizontal = MathHelper.sqrtDouble(vx * vx + vz * vz);
            prevRotationYaw = rotationYaw = (float)(Math.atan2(vx, vz) * 180.0D / 3.141592653589793D);
            prevRotationPitch = rotationPitch = (float)(Math.atan2(vy, (double)horizontal) * 180.0D / 3.141592653589793D);
        }

    }

    @Override
    public void onUpdate() {
        // The last-tick position is recorded before the parent update and the move.
        lastTickPosX = posX;
        lastTickPosY = posY;
        lastTickPosZ = posZ;
        super.onUpdate();
        posX += motionX;
        posY += motionY;
        posZ += motionZ;
        float horizontal = MathHelper.sqrtDouble(motionX * motionX + motionZ * motionZ);
        rotationYaw = (float)(Math.atan2(motionX, motionZ) * 180.0D / 3.141592653589793D);

        for(rotationPitch = (float)(Math.atan2(motionY, (double)horizontal) * 180.0D / 3.141592653589793D); rotationPitch - prevRotationPitch < -180.0F; prevRotationPitch -= 360.0F) {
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
        float velocity;
        double speed;
        if(!worldObj.processingLightUpdates) {
            double deltaX = targetX - posX;
            double deltaZ = targetZ - posZ;
            // Here velocity holds the horizontal distance to the target and factor the heading
            // towards it. The speed creeps 0.25% of the gap from the current horizontal speed
            // towards that distance: speed 0.5 at distance 10 gives 0.5 + 9.5 * 0.0025 = 0.52375.
            velocity = (float)Math.sqrt(deltaX * deltaX + deltaZ * deltaZ);
            float factor = (float)Math.atan2(deltaZ, deltaX);
            speed = (double)horizontal + (velocity - horizontal) * 0.0025D;
            // Within one block of the target, both horizontal speed and vertical motion are cut by
            // 0.8 each tick, so the entity slows to hover.
            if(velocity < 1.0F) {
                speed *= 0.8D;
                motionY *= 0.8D;
            }

            motionX = Math.cos((double)factor) * speed;
            motionZ = Math.sin((double)factor) * speed;
            // Rise towards the target height, sink once above it
            if(posY < targetY) {
                // Vertical motion closes 1.5% of its gap to +1 or -1 per tick, so from rest it
                // gains 0.015 on the first tick.
                motionY += (1.0D - motionY) * 0.014999999664723873D;
            } else {
                motionY += (-1.0D - motionY) * 0.014999999664723873D;
            }
        }

        // velocity is reused as the trail offset: particles appear a quarter of a step behind the
        // entity.
        velocity = 0.25F;
        if(isInWater()) {
            for(int factor = 0; factor < 4; ++factor) {
                worldObj.spawnParticle("bubble", posX - motionX * (double)velocity, posY - motionY * (double)velocity, posZ - motionZ * (double)velocity, motionX, motionY, motionZ);
            }
        } else {
            worldObj.spawnParticle("portal", posX - motionX * (double)velocity + this.rand.nextDouble() * 0.6D - 0.3D, posY - motionY * (double)velocity - 0.5D, posZ - motionZ * (double)velocity + this.rand.nextDouble() * 0.6D - 0.3D, motionX, motionY, motionZ);
        }

        if(!worldObj.processingLightUpdates) {
            setPosition(posX, posY, posZ);
            ++age;
            // The age is reset only by setTargetPosition, so the entity is removed on the 81st
            // update after its target is set.
            if(age > 80 && !worldObj.processingLightUpdates) {
                setDead();
                if(dropsItem) {
                    worldObj.spawnEntity(new EntityItem(worldObj, posX, posY, posZ, new ItemStack2(Items.eyeOfEnder)));
                } else {
                    worldObj.sendAuxSFXNoPlayer(2003, (int)Math.round(posX), (int)Math.round(posY), (int)Math.round(posZ), 0);
                }
            }

        }
    }

    /**
     * Target, age and dropsItem are not written, so a reloaded entity has no target.
     */
    @Override
    public void writeEntityToNBT(CompoundTag nbt) {
    }

    @Override
    public void readEntityFromNBT(CompoundTag nbt) {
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

    @Override
    public boolean canTriggerWalking() {
        return false;
    }
}
