/*
 * Simulates dark grey smoke that passes through blocks, slows by 1% per tick and dies after a
 * random lifetime.
 */
package unnamed;

public class SmokeParticle extends Particle
{
    public SmokeParticle(final World world, final double d, final double d1, final double d2, final double d3, final double d4, final double d5) {
        super(world, d, d1, d2, d3, d4, d5);
        // A single grey level in [0.2, 0.3) is used for all three channels.
        final float size = super.rand.nextFloat() * 0.1f + 0.2f;
        super.red = size;
        super.blue = (super.green = size);
        this.setTextureIndex(0);
        this.setSize(0.02f, 0.02f);
        // Size is multiplied by a random value in [0.5, 1.1).
        super.scale *= super.rand.nextFloat() * 0.6f + 0.5f;
        super.motionX *= 0.019999999552965164;
        super.motionY *= 0.019999999552965164;
        super.motionZ *= 0.019999999552965164;
        // Lifetime is 20 divided by a value in [0.2, 1.0), roughly 20 to 100 ticks.
        super.maxAge = (int)(20.0 / (Math.random() * 0.8 + 0.2));
        super.noClip = true;
    }
    
    @Override
    public void onUpdate() {
        super.prevPosX = super.posX;
        super.prevPosY = super.posY;
        super.prevPosZ = super.posZ;
        moveEntity(super.motionX, super.motionY, super.motionZ);
        super.motionX *= 0.99;
        super.motionY *= 0.99;
        super.motionZ *= 0.99;
        if (super.maxAge-- <= 0) {
            this.setDead();
        }
    }
}
