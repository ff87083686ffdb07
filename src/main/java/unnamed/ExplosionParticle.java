/*
 * Animates a light grey puff that sinks slowly and grows in over its first moments. The
 * constructor shrinks the base motion to a tenth and adds the given velocity. It also picks a
 * random brightness and scales size and lifetime by factor. Each onUpdate advances age, steps the
 * texture frame from 7 toward 0, applies downward pull and drag, and kills the particle at maxAge.
 * render recomputes scale from baseScale every frame.
 */
package unnamed;

public class ExplosionParticle extends Particle
{
    /**
     * Full size after the 0.75 and factor multipliers; render overwrites scale from it each frame,
     * so it must keep the unscaled value.
     */
    float baseScale;
    
    public ExplosionParticle(final World world, final double d, final double d1, final double d2, final double d3, final double d4, final double d5) {
        this(world, d, d1, d2, d3, d4, d5, 1.0f);
    }
    
    public ExplosionParticle(final World world, final double d, final double d1, final double d2, final double d3, final double d4, final double d5, final float factor) {
        super(world, d, d1, d2, d3, d4, d5);
        // Whatever motion the base constructor stored is cut to a tenth before the given velocity
        // is added on top.
        super.motionX *= 0.10000000149011612;
        super.motionY *= 0.10000000149011612;
        super.motionZ *= 0.10000000149011612;
        super.motionX += d3;
        super.motionY += d4;
        super.motionZ += d5;
        // Brightness lies in (0.7, 1.0], giving near-white grey.
        final float brightness = 1.0f - (float)(Math.random() * 0.30000001192092896);
        super.blue = brightness;
        super.green = brightness;
        super.red = brightness;
        super.scale *= 0.75f;
        super.scale *= factor;
        this.baseScale = super.scale;
        super.maxAge = (int)(8.0 / (Math.random() * 0.8 + 0.2));
        // factor scales lifetime too, e.g. a base of 20 ticks with factor 0.5 gives 10 ticks.
        super.maxAge = (int)(super.maxAge * factor);
        super.noClip = false;
    }
    
    @Override
    public void render(final Tessellator tessellator, final float partialTicks, final float f1, final float f2, final float f3, final float f4, final float f5) {
        // The quad reaches full size once age plus partialTicks reaches maxAge/32; for maxAge 16
        // that is after half a tick.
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
        // The frame counts down with age, e.g. maxAge 16 and age 8 give frame 7 - 4 = 3.
        this.setTextureIndex(7 - super.age * 8 / super.maxAge);
        super.motionY -= 0.03;
        moveEntity(super.motionX, super.motionY, super.motionZ);
        super.motionX *= 0.9900000095367432;
        super.motionY *= 0.9900000095367432;
        super.motionZ *= 0.9900000095367432;
        if (super.onGround) {
            super.motionX *= 0.699999988079071;
            super.motionZ *= 0.699999988079071;
        }
    }
}
