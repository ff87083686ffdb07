/*
 * Animates a coloured spark tinted by the given RGB. The constructor randomises each channel and
 * the overall brightness, and scales size and lifetime by factor. Each onUpdate advances age,
 * steps the texture frame from 7 toward 0 and moves without gravity. It boosts horizontal speed
 * when vertical movement stalls, applies drag, and kills the particle at maxAge. render grows the
 * quad from zero over the first 1/32 of its life.
 */
package unnamed;

public class FireworkParticle extends Particle
{
    /**
     * Full size after the scale multipliers; render rescales from it each frame.
     */
    float baseScale;
    
    public FireworkParticle(final World world, final double d, final double d1, final double d2, final float factor, float fR, float fG, float fB) {
        super(world, d, d1, d2, 0.0, 0.0, 0.0);
        super.motionX *= 0.10000000149011612;
        super.motionY *= 0.10000000149011612;
        super.motionZ *= 0.10000000149011612;
        // Only a zero red component is replaced; a tint of (0, 0, 0) becomes pure red, while zero
        // green or blue stays zero.
        if (fR == 0.0f) {
            fR = 1.0f;
        }
        // Overall brightness is in [0.6, 1.0), and each channel is further multiplied by its own
        // random factor in [0.8, 1.0).
        final float brightness = (float)Math.random() * 0.4f + 0.6f;
        super.red = ((float)(Math.random() * 0.20000000298023224) + 0.8f) * fR * brightness;
        super.green = ((float)(Math.random() * 0.20000000298023224) + 0.8f) * fG * brightness;
        super.blue = ((float)(Math.random() * 0.20000000298023224) + 0.8f) * fB * brightness;
        super.scale *= 0.75f;
        super.scale *= factor;
        this.baseScale = super.scale;
        super.maxAge = (int)(8.0 / (Math.random() * 0.8 + 0.2));
        // With factor 2 and a base lifetime of 15 ticks, the spark lives 30 ticks.
        super.maxAge = (int)(super.maxAge * factor);
        super.noClip = false;
    }
    
    public FireworkParticle(final World world, final double d, final double d1, final double d2, final float fR, final float fG, final float fB) {
        this(world, d, d1, d2, 1.0f, fR, fG, fB);
    }
    
    @Override
    public void render(final Tessellator tessellator, final float partialTicks, final float f1, final float f2, final float f3, final float f4, final float f5) {
        // Scale ramps from 0 to baseScale while age plus partialTicks goes from 0 to maxAge/32,
        // then stays at full size.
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
        moveEntity(super.motionX, super.motionY, super.motionZ);
        // When the move leaves the height unchanged, horizontal speed gets ×1.1 before drag, a net
        // ×1.056 per tick instead of ×0.96.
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
