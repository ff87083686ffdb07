/*
 * Rising smoke puff that shrinks with age and renders at full block light. While young, it keeps
 * spawning "smoke" particles that carry its own motion.
 */
package unnamed;

public class ParticleSmoke extends Particle {

    private float baseScale;

    public ParticleSmoke(World worldObj, double x, double y, double z) {
        super(worldObj, x, y, z, 0.0D, 0.0D, 0.0D);
        motionX *= 0.800000011920929D;
        motionY *= 0.800000011920929D;
        motionZ *= 0.800000011920929D;
        // Vertical speed is replaced with 0.05 to 0.45, so the scaling above only affects X and Z.
        motionY = rand.nextFloat() * 0.4F + 0.05F;
        blue = green = red = 1.0F;
        scale *= rand.nextFloat() * 2.0F + 0.2F;
        baseScale = scale;
        // Lifetime is 16 to 80 ticks.
        maxAge = (int)(16D / (Math.random() * 0.8D + 0.2D));
        noClip = false;
        // Atlas column 1, row 3.
        setTextureIndex(49);
    }

    @Override
    public int getBrightnessForRender(float partialTicks) {
        float progress = ((float)age + partialTicks) / (float)maxAge;
        if(progress < 0.0F) {
            progress = 0.0F;
        }
        if(progress > 1.0F) {
            progress = 1.0F;
        }
        // Full block light, sky light taken from the base brightness
        int b = super.getBrightnessForRender(partialTicks);
        // The block light field is forced to 240, while the sky light field comes from super.
        int i = 240;
        int j = b >> 16 & 0xff;
        return i | j << 16;
    }

    @Override
    public float getBrightness(float partialTicks) {
        return 1.0F;
    }

    @Override
    public void render(Tessellator tess1, float partialTicks, float rotX, float rotZ, float rotYZ, float rotXY, float rotXZ) {
        float progress = ((float)age + partialTicks) / (float)maxAge;
        // Shrinks from baseScale toward 0, e.g. progress 0.5 leaves 0.75 of baseScale.
        scale = baseScale * (1.0F - progress * progress);
        super.render(tess1, partialTicks, rotX, rotZ, rotYZ, rotXY, rotXZ);
    }

    @Override
    public void onUpdate() {
        prevPosX = posX;
        prevPosY = posY;
        prevPosZ = posZ;
        if(age++ >= maxAge) {
            setDead();
        }
        float progress = (float)age / (float)maxAge;
        // Spawn chance is 1 - progress, e.g. 70% at 30% of life.
        if(rand.nextFloat() > progress) {
            worldObj.spawnParticle("smoke", posX, posY, posZ, motionX, motionY, motionZ);
        }
        // A constant 0.03 per-tick pull down works against the initial lift, with only 0.999 drag.
        motionY -= 0.03D;
        moveEntity(motionX, motionY, motionZ);
        motionX *= 0.9990000128746033D;
        motionY *= 0.9990000128746033D;
        motionZ *= 0.9990000128746033D;
        if(onGround) {
            motionX *= 0.699999988079071D;
            motionZ *= 0.699999988079071D;
        }
    }
}
