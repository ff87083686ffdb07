/*
 * Flat footprint decal lying in the horizontal plane at its spawn point for 200 ticks. It is drawn
 * with its own texture, alpha blending and the world light level of its block, and fades near the
 * end of its life.
 */
package unnamed;

import org.lwjgl.opengl.GL11;

public class ParticleFootprint extends Particle {

	/**
	 * Own tick counter, kept apart from the inherited age.
	 */
	private int age3 = 0;
	private int lifetime = 0;
	private TextureManager renderer;

	public ParticleFootprint(TextureManager renderer, World worldObj, double x, double y, double z) {
		super(worldObj, x, y, z, 0.0D, 0.0D, 0.0D);
		this.renderer = renderer;
		motionZ = 0.0D;
		motionY = 0.0D;
		motionX = 0.0D;
		lifetime = 200;
	}

	@Override
	public void render(Tessellator tess1, float partialTicks, float rotX, float rotZ, float rotYZ, float rotXY, float rotXZ) {
		// Opacity fades out over the second half of the lifetime
		float ageScale = ((float)age3 + partialTicks) / (float)lifetime;
		// The factor 2 - 2t² is clamped to 1 until t is about 0.71 (about 141 ticks) and then
		// falls to 0; e.g. t 0.9 gives 0.38, so alpha is 0.076.
		ageScale = 2.0F - ageScale * ageScale * 2.0F;
		if(ageScale > 1.0F) {
			ageScale = 1.0F;
		}
		ageScale *= 0.2F;
		GL11.glDisable(GL11.GL_LIGHTING);
		// The quad is 0.25 blocks square.
		float halfSize = 0.125F;
		// Not interpolated, since the decal never moves.
		float xOffs = (float)(posX - cameraX);
		float yOffs = (float)(posY - cameraY);
		float zOffs = (float)(posZ - cameraZ);
		float brightness = worldObj.getLightBrightnessFloat(MathHelper.floor(posX), MathHelper.floor(posY), MathHelper.floor(posZ));
		renderer.bindTexture(renderer.getTexture("/misc/footprint.png"));
		GL11.glEnable(GL11.GL_BLEND);
		// Standard alpha blending: GL_SRC_ALPHA and GL_ONE_MINUS_SRC_ALPHA.
		GL11.glBlendFunc(770, 771);

		tess1.startDrawingQuads();
		tess1.setColorRGBA(brightness, brightness, brightness, ageScale);
		tess1.addVertexWithUV(xOffs - halfSize, yOffs, zOffs + halfSize, 0.0D, 1.0D);
		tess1.addVertexWithUV(xOffs + halfSize, yOffs, zOffs + halfSize, 1.0D, 1.0D);
		tess1.addVertexWithUV(xOffs + halfSize, yOffs, zOffs - halfSize, 1.0D, 0.0D);
		tess1.addVertexWithUV(xOffs - halfSize, yOffs, zOffs - halfSize, 0.0D, 0.0D);
		tess1.draw();

		GL11.glDisable(GL11.GL_BLEND);
		GL11.glEnable(GL11.GL_LIGHTING);
	}

	@Override
	public void onUpdate() {
		age3++;
		if(age3 == lifetime) {
			setDead();
		}
	}

	@Override
	public int getRenderType() {
		return 3;
	}
}
