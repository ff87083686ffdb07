/*
 * Animates and moves a swimming mob from a tentacle phase that advances each tick and wraps at 2π.
 * updateEntityActionState picks a random swim vector, onLivingUpdate scales it by a jet strength
 * that peaks late in each stroke, and moveWithHeading applies that motion. Out of water it falls
 * under gravity instead.
 */
package unnamed;

public class Squid extends AquaticMob {

    public float bodyPitch = 0.0F;
    public float prevBodyPitch = 0.0F;
    public float spin = 0.0F;
    public float prevSpin = 0.0F;
    public float tentaclePhase = 0.0F;
    public float prevTentaclePhase = 0.0F;
    public float tentacleAngle = 0.0F;
    public float prevTentacleAngle = 0.0F;
    /**
     * Multiplier on the swim vector; reset to 1 late in each stroke and cut 10% per tick in the
     * second half of the cycle.
     */
    private float jetStrength = 0.0F;
    private float tentacleSpeed = 0.0F;
    private float spinSpeed = 0.0F;
    private float randomMotionX = 0.0F;
    private float randomMotionY = 0.0F;
    private float randomMotionZ = 0.0F;

    public Squid(World world) {
        super(world);
        this.texture = "/mob/squid.png";
        this.setSize(0.95F, 0.95F);
        // nextFloat in [0,1) gives 1/(1..2) in (0.5,1], so the speed lies in (0.1, 0.2] radians
        // per tick.
        this.tentacleSpeed = 1.0F / (this.rand.nextFloat() + 1.0F) * 0.2F;
    }

    @Override
    protected int getExperienceValue(EntityPlayer player) {
        return 10;
    }

    @Override
    protected String getAmbientSound() {
        return null;
    }

    @Override
    protected String getHurtSound() {
        return null;
    }

    @Override
    protected String getDeathSound() {
        return null;
    }

    @Override
    public float getEyeHeight() {
        return 0.4F;
    }

    @Override
    protected int getDropItem() {
        return 0;
    }

    @Override
    protected void dropFewItems(boolean hitByPlayer, int lootingBonus) {
        // With lootingBonus 0 this gives 1 to 3 stacks; each looting level raises the top of the
        // range by one.
        int count = this.rand.nextInt(3 + lootingBonus) + 1;

        for(int i = 0; i < count; ++i) {
            this.entityDropItem(new ItemStack2(Items.dyePowder, 1, 0), 0.0F);
        }

    }

    @Override
    public boolean isInWater() {
        return this.worldObj.handleMaterialAcceleration(this.boundingBox.expand(0.0D, (double)-0.6F, 0.0D), Material.water, this);
    }

    @Override
    public void onLivingUpdate() {
        super.onLivingUpdate();
        this.prevBodyPitch = this.bodyPitch;
        this.prevSpin = this.spin;
        this.prevTentaclePhase = this.tentaclePhase;
        this.prevTentacleAngle = this.tentacleAngle;
        this.tentaclePhase += this.tentacleSpeed;
        // The phase wraps at 2π, and each wrap has a 1 in 10 chance to pick a new tentacle speed.
        if(this.tentaclePhase > 6.2831855F) {
            this.tentaclePhase -= 6.2831855F;
            if(this.rand.nextInt(10) == 0) {
                this.tentacleSpeed = 1.0F / (this.rand.nextFloat() + 1.0F) * 0.2F;
            }
        }

        if(this.isInWater()) {
            if(this.tentaclePhase < 3.1415927F) {
                // In the first half of the cycle progress runs from 0 to 1; for example, progress
                // 0.5 gives sin(0.25π)·π/4 ≈ 0.56 rad.
                float progress = this.tentaclePhase / 3.1415927F;
                this.tentacleAngle = MathHelper.sin(progress * progress * 3.1415927F) * 3.1415927F * 0.25F;
                // Past three quarters of the stroke, jet and spin reset to 1; before that, spin
                // decays 20% per tick.
                if((double)progress > 0.75D) {
                    this.jetStrength = 1.0F;
                    this.spinSpeed = 1.0F;
                } else {
                    this.spinSpeed *= 0.8F;
                }
            } else {
                this.tentacleAngle = 0.0F;
                this.jetStrength *= 0.9F;
                this.spinSpeed *= 0.99F;
            }

            if(!this.worldObj.processingLightUpdates) {
                this.motionX = (double)(this.randomMotionX * this.jetStrength);
                this.motionY = (double)(this.randomMotionY * this.jetStrength);
                this.motionZ = (double)(this.randomMotionZ * this.jetStrength);
            }

            float horizontalSpeed = MathHelper.sqrtDouble(this.motionX * this.motionX + this.motionZ * this.motionZ);
            // Yaw and pitch each close 10% of their gap to the current motion direction per tick.
            this.renderYawOffset += (-((float)Math.atan2(this.motionX, this.motionZ)) * 180.0F / 3.1415927F - this.renderYawOffset) * 0.1F;
            this.rotationYaw = this.renderYawOffset;
            this.spin += 3.1415927F * this.spinSpeed * 1.5F;
            this.bodyPitch += (-((float)Math.atan2((double)horizontalSpeed, this.motionY)) * 180.0F / 3.1415927F - this.bodyPitch) * 0.1F;
        } else {
            // Out of water the tentacles flap with |sin(phase)|, horizontal motion stops, and
            // vertical motion gets 0.08 gravity and 0.98 drag.
            this.tentacleAngle = MathHelper.absFloat(MathHelper.sin(this.tentaclePhase)) * 3.1415927F * 0.25F;
            if(!this.worldObj.processingLightUpdates) {
                this.motionX = 0.0D;
                this.motionY -= 0.08D;
                this.motionY *= (double)0.98F;
                this.motionZ = 0.0D;
            }

            this.bodyPitch = (float)((double)this.bodyPitch + (double)(-90.0F - this.bodyPitch) * 0.02D);
        }

    }

    @Override
    public void moveWithHeading(float strafe, float forward) {
        // Strafe and forward are ignored; the motion set in onLivingUpdate is applied unchanged.
        this.moveEntity(this.motionX, this.motionY, this.motionZ);
    }

    @Override
    protected void updateEntityActionState() {
        ++this.entityAge;
        // While age is above 100 the swim vector stays zero and is not re-rolled, so jet pulses
        // produce no motion.
        if(this.entityAge > 100) {
            this.randomMotionZ = 0.0F;
            this.randomMotionY = 0.0F;
            this.randomMotionX = 0.0F;
        } else if(this.rand.nextInt(50) == 0 || !this.inWater || this.randomMotionX == 0.0F && this.randomMotionY == 0.0F && this.randomMotionZ == 0.0F) {
            float angle = this.rand.nextFloat() * 3.1415927F * 2.0F;
            this.randomMotionX = MathHelper.cos(angle) * 0.2F;
            // The vector has horizontal length 0.2 and a vertical part in [-0.1, 0.1).
            this.randomMotionY = -0.1F + this.rand.nextFloat() * 0.2F;
            this.randomMotionZ = MathHelper.sin(angle) * 0.2F;
        }

        this.despawnEntity();
    }

    @Override
    public boolean canSpawnHere() {
        return this.posY > 45.0D && this.posY < 63.0D && super.canSpawnHere();
    }
}
