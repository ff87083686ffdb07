/*
 * Sparkle that steps down the first row of the atlas as it ages and drifts with drag. It is pulled
 * toward the feet of any player within 2 blocks.
 */
package unnamed;

public class ParticleSparkle extends Particle {

    float baseScale;

    public ParticleSparkle(World world1, double x, double y, double z, double vx, double vy, double vz){
        super(world1, x, y, z, 0.0D, 0.0D, 0.0D);
        float scaleMult = 2.5F;
        motionX *= 0.10000000149011612D;
        motionY *= 0.10000000149011612D;
        motionZ *= 0.10000000149011612D;
        // The given velocity plus 10% of the inherited random motion.
        motionX += vx;
        motionY += vy;
        motionZ += vz;
        float brightness = 1.0F - (float)(Math.random() * 0.30000001192092896D);
        blue = green = red = brightness;
        scale *= 0.75F;
        scale *= scaleMult;
        baseScale = scale;
        maxAge = (int)(8D / (Math.random() * 0.8D + 0.3D));
        // A base of 7 to 26 ticks, stretched by 2.5 to 17 to 65 ticks.
        maxAge = (int)((float)maxAge * scaleMult);
        noClip = false;
    }

	@Override
	public void render(Tessellator tess1, float partialTicks, float rotX, float rotZ, float rotYZ, float rotXY, float rotXZ) {
		float growth = (((float)age + partialTicks) / (float)maxAge) * 32F;
		if(growth < 0.0F) {
			growth = 0.0F;
		}
		if(growth > 1.0F) {
			growth = 1.0F;
		}
		scale = baseScale * growth;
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
		// The index counts down as age rises, e.g. maxAge 40 at age 20 gives 7 - 160/40 = 3.
		setTextureIndex(7 - (age * 8) / maxAge);

		moveEntity(motionX, motionY, motionZ);
		motionX *= 0.95999997854232788D;
		motionY *= 0.95999997854232788D;
		motionZ *= 0.95999997854232788D;

		// Pulled towards the feet of a nearby player
		EntityPlayer nearby = worldObj.getClosestPlayerToEntity(this, 2D);
		if(nearby != null && posY > nearby.boundingBox.minY) {
			// Closes 20% of the gap to the bottom of the player's bounding box, e.g. 65 above 64
			// becomes 64.8, and moves motionY 20% toward the player's.
			posY += (nearby.boundingBox.minY - posY) * 0.2D;
			motionY += (nearby.motionY - motionY) * 0.2D;
			setPosition(posX, posY, posZ);
		}

		if(onGround) {
			motionX *= 0.69999998807907104D;
			motionZ *= 0.69999998807907104D;
		}
	}

}
