/*
 * Music note sprite (texture 64) that pops up with a short upward burst and a hue chosen from vx.
 * It dies on its seventh update.
 */
package unnamed;

public class ParticleNote extends Particle {

	float baseScale;

	public ParticleNote(World world, double x, double y, double z, double vx, double vy, double vz){
		this(world, x, y, z, vx, vy, vz, 2.0F);
    }

	public ParticleNote(World world, double x, double y, double z, double vx, double vy, double vz, float scaleMult){
        super(world, x, y, z, 0.0D, 0.0D, 0.0D);
        // Keeps 1% of the inherited random motion, then adds 0.2 upward.
        motionX *= 0.009999999776482582D;
        motionY *= 0.009999999776482582D;
        motionZ *= 0.009999999776482582D;
		motionY += 0.2D;
		// vx selects the hue of the note
		red = MathHelper.sin(((float)vx + 0.0F) * 3.1415927F * 2.0F) * 0.65F + 0.35F;
		green = MathHelper.sin(((float)vx + 0.33333334F) * 3.1415927F * 2.0F) * 0.65F + 0.35F;
		// Three sines a third of a cycle apart, each in the range -0.3 to 1.0; vx 0.25 gives red
		// 1.0, green 0.025 and blue 0.025.
		blue = MathHelper.sin(((float)vx + 0.6666667F) * 3.1415927F * 2.0F) * 0.65F + 0.35F;
		scale *= 0.75F;
		scale *= scaleMult;
		baseScale = scale;
		maxAge = 6;
		noClip = false;
		setTextureIndex(16 * 4);
    }

	@Override
	public void render(Tessellator tess1, float partialTicks, float rotX, float rotZ, float rotYZ, float rotXY, float rotXZ) {
		// Reaches full size once age+partialTicks reaches maxAge/32 (0.19 of a tick here), so the
		// sprite appears almost at once.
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
		// If the height did not change during the move, horizontal motion gets a 10% boost before
		// the 0.66 drag.
		if(posY == prevPosY) {
			motionX *= 1.1D;
			motionZ *= 1.1D;
		}
		motionX *= 0.66000002622604371D;
		motionY *= 0.66000002622604371D;
		motionZ *= 0.66000002622604371D;
		if(onGround) {
			motionX *= 0.69999998807907104D;
			motionZ *= 0.69999998807907104D;
		}
	}

}
