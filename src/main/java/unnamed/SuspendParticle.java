/*
 * Animates a bluish mote that hangs in place and disappears as soon as it is outside water or its
 * random lifetime of roughly 16 to 80 ticks ends.
 */
package unnamed;

public class SuspendParticle extends Particle
{
    public SuspendParticle(final World world, final double d, final double d1, final double d2, final double d3, final double d4, final double d5) {
        // The spawn point is lowered by 0.125 blocks.
        super(world, d, d1 - 0.125, d2, d3, d4, d5);
        super.red = 0.4f;
        super.green = 0.4f;
        super.blue = 0.7f;
        this.setTextureIndex(0);
        this.setSize(0.01f, 0.01f);
        super.scale *= super.rand.nextFloat() * 0.6f + 0.2f;
        // The given velocities are multiplied by zero, so the mote starts motionless.
        super.motionX = d3 * 0.0;
        super.motionY = d4 * 0.0;
        super.motionZ = d5 * 0.0;
        super.maxAge = (int)(16.0 / (Math.random() * 0.8 + 0.2));
    }
    
    @Override
    public void onUpdate() {
        super.prevPosX = super.posX;
        super.prevPosY = super.posY;
        super.prevPosZ = super.posZ;
        moveEntity(super.motionX, super.motionY, super.motionZ);
        // The check runs after moving, so a mote that ends up out of water dies on that tick.
        if (super.worldObj.getBlockMaterial(MathHelper.floor(super.posX), MathHelper.floor(super.posY), MathHelper.floor(super.posZ)) != Material.water) {
            this.setDead();
        }
        if (super.maxAge-- <= 0) {
            this.setDead();
        }
    }
}
