/*
 * Animates a dark puff that drifts slowly upward and grows in over its first moments. The
 * constructor gives the base a zero velocity, shrinks the resulting motion to a tenth and adds the
 * given velocity. It then picks a dark grey and scales size and lifetime by factor. Each onUpdate
 * advances age, steps the texture frame from 7 toward 0, adds lift and drag, and kills the
 * particle at maxAge. render recomputes scale from baseScale each frame.
 */
package unnamed;

public class PoofParticle extends Particle
{
    /**
     * Full size after the 0.75 and factor multipliers; render scales it by the age ramp every
     * frame.
     */
    float baseScale;
    
    public PoofParticle(final World world, final double d, final double d1, final double d2, final double d3, final double d4, final double d5) {
        this(world, d, d1, d2, d3, d4, d5, 1.0f);
    }
    
    public PoofParticle(final World world, final double d, final double d1, final double d2, final double d3, final double d4, final double d5, final float factor) {
        super(world, d, d1, d2, 0.0, 0.0, 0.0);
        super.motionX *= 0.10000000149011612;
        super.motionY *= 0.10000000149011612;
        super.motionZ *= 0.10000000149011612;
        super.motionX += d3;
        super.motionY += d4;
        super.motionZ += d5;
        // Grey level is in [0, 0.3), so the puff is dark, unlike the explosion puff's light grey.
        final float brightness = (float)(Math.random() * 0.30000001192092896);
        super.blue = brightness;
        super.green = brightness;
        super.red = brightness;
        super.scale *= 0.75f;
        super.scale *= factor;
        this.baseScale = super.scale;
        super.maxAge = (int)(8.0 / (Math.random() * 0.8 + 0.2));
        super.maxAge = (int)(super.maxAge * factor);
        super.noClip = false;
    }
    
    @Override
    public void render(final Tessellator tessellator, final float partialTicks, final float f1, final float f2, final float f3, final float f4, final float f5) {
        // For maxAge 32 the puff reaches full size after one tick.
        float ageNorm = (super.age + partialTicks) / super.maxAge * 32.0f;
        if (ageNorm < 0.0f) {
            ageNorm = 0.0f;
        }
        if (ageNorm > 1.0f) {
            ageNorm = 1.0f;
        }
        super.scale = this.baseScale * ageNorm;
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
        this.setTextureIndex(7 - super.age * 8 / super.maxAge);
        // A small upward push of 0.004 per tick makes the puff rise.
        super.motionY += 0.004;
        moveEntity(super.motionX, super.motionY, super.motionZ);
        // When vertical movement stalls, horizontal speed is multiplied by 1.1 before drag, so
        // blocked puffs spread sideways.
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
}
