/*
 * Simulates a tiny white droplet thrown upward that falls under gravity with air drag. It dies
 * when its lifetime runs out, with a 50% chance per tick on the ground, or once it sinks below the
 * surface height of a liquid or solid block it has entered.
 */
package unnamed;

public class DripParticle extends Particle
{
    public DripParticle(final World world, final double d, final double d1, final double d2) {
        super(world, d, d1, d2, 0.0, 0.0, 0.0);
        super.motionX *= 0.30000001192092896;
        // Upward launch speed is random in [0.1, 0.3).
        super.motionY = (double)((float)Math.random() * 0.2f + 0.1f);
        super.motionZ *= 0.30000001192092896;
        super.red = 1.0f;
        super.green = 1.0f;
        super.blue = 1.0f;
        // Picks one of four consecutive texture frames, 19 to 22.
        this.setTextureIndex(19 + super.rand.nextInt(4));
        this.setSize(0.01f, 0.01f);
        super.gravity = 0.06f;
        // Lifetime is 8 divided by a value in [0.2, 1.0), giving roughly 8 to 40 ticks after
        // truncation.
        super.maxAge = (int)(8.0 / (Math.random() * 0.8 + 0.2));
    }
    
    @Override
    public void onUpdate() {
        super.prevPosX = super.posX;
        super.prevPosY = super.posY;
        super.prevPosZ = super.posZ;
        super.motionY -= super.gravity;
        moveEntity(super.motionX, super.motionY, super.motionZ);
        super.motionX *= 0.9800000190734863;
        super.motionY *= 0.9800000190734863;
        super.motionZ *= 0.9800000190734863;
        // The post-decrement tests the old value; the rest of this update still runs after
        // setDead.
        if (super.maxAge-- <= 0) {
            this.setDead();
        }
        if (super.onGround) {
            // Half of the droplets vanish on each tick they spend on the ground; survivors lose
            // 30% of their horizontal speed.
            if (Math.random() < 0.5) {
                this.setDead();
            }
            super.motionX *= 0.699999988079071;
            super.motionZ *= 0.699999988079071;
        }
        final Material material = super.worldObj.getBlockMaterial(MathHelper.floor(super.posX), MathHelper.floor(super.posY), MathHelper.floor(super.posZ));
        if (material.isLiquid() || material.isSolid()) {
            // The surface is the block's top minus the fraction BlockUtil derives from the block's
            // metadata; the same formula is used for solid blocks.
            final double d1 = MathHelper.floor(super.posY) + 1 - BlockUtil.getFluidHeightPercent(super.worldObj.getBlockMetadata(MathHelper.floor(super.posX), MathHelper.floor(super.posY), MathHelper.floor(super.posZ)));
            if (super.posY < d1) {
                this.setDead();
            }
        }
    }
}
