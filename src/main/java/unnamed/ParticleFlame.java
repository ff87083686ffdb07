/*
 * Flame that ignores physics: it moves along a fixed curve back onto its spawn point, grows and
 * brightens as it ages, and passes through blocks.
 */
package unnamed;

public class ParticleFlame extends Particle {

    private float baseScale;
    private double startX;
    private double startY;
    private double startZ;

    public ParticleFlame(World world, double x, double y, double z, double vx, double vy, double vz) {
        super(world, x, y, z, vx, vy, vz);
        // Discards the random motion from the superclass; these values act as a position offset,
        // not a speed.
        motionX = vx;
        motionY = vy;
        motionZ = vz;
        posX = x;
        startX = x;
        posY = y;
        startY = y;
        posZ = z;
        startZ = z;
        float brightness = rand.nextFloat() * 0.6F + 0.4F;
        baseScale = scale = rand.nextFloat() * 0.2F + 0.5F;
        // The tint is red 0.9, green 0.3 and blue 1.0, each times brightness.
        blue = green = red = 1.0F * brightness;
        green *= 0.3F;
        red *= 0.9F;
        maxAge = (int)(Math.random() * 10D) + 40;
        noClip = true;
        setTextureIndex((int)(Math.random() * 8D));
    }

    @Override
    public void render(Tessellator tess1, float partialTicks, float rotX, float rotZ, float rotYZ, float rotXY, float rotXZ) {
        float lifeLeft = 1.0F - ((float)age + partialTicks) / (float)maxAge;
        // Grows from 0 to baseScale, e.g. halfway (lifeLeft 0.5) gives 0.75 of baseScale.
        scale = baseScale * (1.0F - lifeLeft * lifeLeft);
        super.render(tess1, partialTicks, rotX, rotZ, rotYZ, rotXY, rotXZ);
    }

    @Override
    public int getBrightnessForRender(float partialTicks) {
        int brightness = super.getBrightnessForRender(partialTicks);
        float lightLevel = (float)age / (float)maxAge;
        lightLevel *= lightLevel;
        lightLevel *= lightLevel;
        // Keeps the low byte and raises the field at bits 16-23 by (age fraction)^4 * 240, capped
        // at 240; other bits are dropped. Halfway through life this adds 15.
        int b0 = brightness & 0xff;
        int b1 = brightness >> 16 & 0xff;
        b1 += (int)(lightLevel * 15F * 16F);
        if(b1 > 240) {
            b1 = 240;
        }
        return b0 | (b1 << 16);
    }

    @Override
    public float getBrightness(float partialTicks) {
        float baseBrightness = super.getBrightness(partialTicks);
        float fade = (float)age / (float)maxAge;
        fade = fade * fade * fade * fade;
        // Blends toward full brightness by the same fourth-power age fraction.
        return baseBrightness * (1.0F - fade) + fade;
    }

    @Override
    public void onUpdate() {
        prevPosX = posX;
        prevPosY = posY;
        prevPosZ = posZ;
        // Position follows a curve from the start point instead of integrating motion
        float ageScale = (float)age / (float)maxAge;
        float lx = ageScale;
        ageScale = -ageScale + ageScale * ageScale * 2.0F;
        // The factor 1 + t - 2t² is 1 at spawn, peaks at 1.125 when t is 0.25, and is 0 at the
        // end. So the particle starts offset by its motion, with Y one higher, and finishes on the
        // start point.
        ageScale = 1.0F - ageScale;
        posX = startX + motionX * (double)ageScale;
        posY = (startY + motionY * (double)ageScale) + (double)(1.0F - lx);
        posZ = startZ + motionZ * (double)ageScale;
        if(age++ >= maxAge) {
            setDead();
        }
    }
}
