/*
 * Small splash drop (texture 80) that rises briefly, slows with 0.86 drag and dies on its 17th
 * update. It uses the same fast pop-in growth as the note particle, without colour.
 */
package unnamed;

public class ParticleSplash extends Particle {

	float baseScale;

	public ParticleSplash(World world, double x, double y, double z, double vx, double vy, double vz){
		// Default scale multiplier is 2.
		this(world, x, y, z, vx, vy, vz, 2.0F);
    }

	public ParticleSplash(World world, double x, double y, double z, double vx, double vy, double vz, float scaleMult){
        super(world, x, y, z, 0.0D, 0.0D, 0.0D);
        // Keeps 1% of the inherited random motion, then adds 0.1 upward.
        motionX *= 0.009999999776482582D;
        motionY *= 0.009999999776482582D;
        motionZ *= 0.009999999776482582D;
		motionY += 0.1D;
		scale *= 0.75F;
		scale *= scaleMult;
		baseScale = scale;
		maxAge = 16;
		noClip = false;
		setTextureIndex(16 * 5);
    }

	@Override
	public void render(Tessellator tess1, float partialTicks, float rotX, float rotZ, float rotYZ, float rotXY, float rotXZ) {
		// Reaches full size once age+partialTicks reaches 0.5, i.e. maxAge/32.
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
		moveEntity(motionX, motionY, motionZ);
		// If the height did not change during the move, horizontal motion gets a 10% boost.
		if(posY == prevPosY) {
			motionX *= 1.1D;
			motionZ *= 1.1D;
		}
		motionX *= 0.86000001430511475D;
		motionY *= 0.86000001430511475D;
		motionZ *= 0.86000001430511475D;
		if(onGround) {
			motionX *= 0.69999998807907104D;
			motionZ *= 0.69999998807907104D;
		}
	}

}
