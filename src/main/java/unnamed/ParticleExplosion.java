/*
 * Still explosion sprite that plays through a 4x4 texture sheet over 6 to 9 ticks. Unlike the base
 * render, it binds its texture, turns lighting off and draws its own quad batch.
 */
package unnamed;

import org.lwjgl.opengl.GL11;

public class ParticleExplosion extends Particle {

	private int frame = 0;
	private int frameCount = 0;
	private TextureManager renderer;
	private float size;

	public ParticleExplosion(TextureManager renderer, World worldObj, double x, double y, double z, double v0, double v1, double v2) {
		super(worldObj, x, y, z, 0.0D, 0.0D, 0.0D);
		this.renderer = renderer;
		frameCount = 6 + rand.nextInt(4);
		float brightness = rand.nextFloat() * 0.6F + 0.4F;
		green = brightness;
		blue = brightness;
		red = brightness;
		// v0 shrinks the sprite: 0 gives size 1.0 and 1 gives 0.5.
		size = 1.0F - (float)v0 * 0.5F;
	}

	@Override
	public void render(Tessellator tess1, float partialTicks, float rotX, float rotZ, float rotYZ, float rotXY, float rotXZ) {
		// Animation frame in the 4x4 explosion texture
		int i = (int)((((float)frame + partialTicks) * 15F) / (float)frameCount);
		// Example: frameCount 8, frame 4 and partialTicks 0.5 give 4.5*15/8 = 8.43, so tile 8,
		// column 0, row 2. Indexes above 15 are not drawn.
		if(i > 15) {
			return;
		}
		renderer.bindTexture(renderer.getTexture("/misc/explosion.png"));
		float u0 = (float)(i % 4) / 4F;
		// Tile width is just under 1/4.
		float u1 = u0 + 0.24975F;
		float v0 = (float)(i / 4) / 4F;
		float v1 = v0 + 0.24975F;
		float size = 2.0F * this.size;
		float x = (float)((prevPosX + (posX - prevPosX) * (double)partialTicks) - cameraX);
		float y = (float)((prevPosY + (posY - prevPosY) * (double)partialTicks) - cameraY);
		float z = (float)((prevPosZ + (posZ - prevPosZ) * (double)partialTicks) - cameraZ);
		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
		GL11.glDisable(GL11.GL_LIGHTING);

		RenderStateHelper.disableLighting();

		tess1.startDrawingQuads();
		tess1.setColorRGBA(red, green, blue, 1.0F);
		tess1.setNormal(0.0F, 1.0F, 0.0F);
		// Every vertex gets the fixed brightness 240.
		tess1.setBrightness(240);
		tess1.addVertexWithUV(x - rotX * size - rotXY * size, y - rotZ * size, z - rotYZ * size - rotXZ * size, u1, v1);
		tess1.addVertexWithUV(x - rotX * size + rotXY * size, y + rotZ * size, z - rotYZ * size + rotXZ * size, u1, v0);
		tess1.addVertexWithUV(x + rotX * size + rotXY * size, y + rotZ * size, z + rotYZ * size + rotXZ * size, u0, v0);
		tess1.addVertexWithUV(x + rotX * size - rotXY * size, y - rotZ * size, z + rotYZ * size - rotXZ * size, u0, v1);

		tess1.draw();

		GL11.glPolygonOffset(0.0F, 0.0F);
		// Turns lighting back on after it was disabled for this draw.
		GL11.glEnable(GL11.GL_LIGHTING);
	}

	@Override
	public int getBrightnessForRender(float partialTicks) {
		return 0xf0f0;
	}

	@Override
	public void onUpdate() {
		prevPosX = posX;
		prevPosY = posY;
		prevPosZ = posZ;
		// No motion is applied; the particle dies on the update where frame reaches frameCount.
		frame++;
		if(frame == frameCount) {
			setDead();
		}
	}

	@Override
	public int getRenderType() {
		return 3;
	}
}
