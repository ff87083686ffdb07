/*
 * Animates a rising smoke puff whose frames start at textureOffset, 128 unless setTextureOffset
 * changes it. Each onUpdate advances age, steps the frame from offset + 7 down, adds lift, boosts
 * horizontal speed when vertical movement stalls, applies drag and kills the particle at maxAge.
 */
package unnamed;

public class SmokeTrailParticle extends Particle
{
    private int textureOffset;
    
    public SmokeTrailParticle(final World world, final double d, final double d1, final double d2, final double d3, final double d4, final double d5) {
        super(world, d, d1, d2, d3, d4, d5);
        this.textureOffset = 128;
        super.motionY *= 0.20000000298023224;
        // Only when no horizontal velocity is given is the horizontal motion from the base
        // constructor cut to a tenth.
        if (d3 == 0.0 && d5 == 0.0) {
            super.motionX *= 0.10000000149011612;
            super.motionZ *= 0.10000000149011612;
        }
        super.scale *= 0.75f;
        super.maxAge = (int)(8.0 / (Math.random() * 0.8 + 0.2));
        super.noClip = false;
    }
    
    @Override
    public void render(final Tessellator tessellator, final float partialTicks, final float f1, final float f2, final float f3, final float f4, final float f5) {
        float rBase = (super.age + partialTicks) / super.maxAge * 32.0f;
        if (rBase < 0.0f) {
            rBase = 0.0f;
        }
        if (rBase > 1.0f) {
            rBase = 1.0f;
        }
        // Size is not ramped here, unlike the other puffs; drawing is left to the base class at
        // the constructor's scale.
        super.render(tessellator, partialTicks, f1, f2, f3, f4, f5);
    }
    
    @Override
    public void onUpdate() {
        super.prevPosX = super.posX;
        super.prevPosY = super.posY;
        super.prevPosZ = super.posZ;
        if (super.age++ >= super.maxAge) {
            this.setDead();
        }
        // With the default offset, maxAge 16 and age 4 give frame 128 + 5 = 133.
        this.setTextureIndex(this.textureOffset + (7 - super.age * 8 / super.maxAge));
        super.motionY += 0.004;
        moveEntity(super.motionX, super.motionY, super.motionZ);
        if (super.posY == super.prevPosY) {
            super.motionX *= 1.1;
            super.motionZ *= 1.1;
        }
        super.motionX *= 0.9599999785423279;
        super.motionY *= 0.9599999785423279;
        super.motionZ *= 0.9599999785423279;
        if (super.onGround) {
            super.motionX *= 0.699999988079071;
            super.motionZ *= 0.699999988079071;
        }
    }
    
    /**
     * Takes effect from the next onUpdate, which sets the frame from this offset.
     */
    public void setTextureOffset(final int textureOffset) {
        this.textureOffset = textureOffset;
    }
}
