/*
 * Draws a creeper that swells as its flash intensity rises, blinks with a faint white tint, and
 * gets an extra scrolling layer when powered. The four overrides only cast the entity and forward
 * to the creeper methods, so any entity that is not an EntityCreeper throws ClassCastException.
 */
package unnamed;

import org.lwjgl.opengl.GL11;

public class CreeperPowerRenderer extends LivingEntityRenderer {
	private ModelBase powerModel = new ModelCreeperArmor(2.0F);

	public CreeperPowerRenderer() {
		super(new ModelCreeperArmor(), 0.5F);
	}

	protected void scaleCreeper(EntityCreeper creeper, float partialTicks) {
		float flash = creeper.getFlashIntensity(partialTicks);
		// The wobble uses the intensity before it is clamped below.
		float wobble = 1.0F + MathHelper.sin(flash * 100.0F) * flash * 0.01F;
		if(flash < 0.0F) flash = 0.0F;
		if(flash > 1.0F) flash = 1.0F;
		// Two squarings raise flash to the fourth power: 0.5 becomes 0.0625, so the horizontal
		// scale is 1.025 times wobble and the vertical scale is 1.00625 divided by wobble.
		flash *= flash;
		flash *= flash;
		float horizontalScale = (1.0F + flash * 0.4F) * wobble;
		float verticalScale = (1.0F + flash * 0.1F) / wobble;
		GL11.glScalef(horizontalScale, verticalScale, horizontalScale);
	}

	protected int getPowerFlashColor(EntityCreeper creeper, float brightness, float partialTicks) {
		float flash = creeper.getFlashIntensity(partialTicks);
		// A tint appears only on odd tenths. Flash 0.15 gives 1, so alpha is 7 (0.15 * 0.2 * 255 =
		// 7.65, truncated). Flash 0.25 gives 2, so the method returns 0 and there is no tint.
		if((int)(flash * 10.0F) % 2 == 0) return 0;
		int alpha = (int)(flash * 0.2F * 255.0F);
		if(alpha < 0) alpha = 0;
		if(alpha > 255) alpha = 255;
		short red = 255;
		short green = 255;
		short blue = 255;
		return alpha << 24 | red << 16 | green << 8 | blue;
	}

	/**
	 * Pass 1 sets up the layer and returns 1. Pass 2 restores the matrix, lighting and blend state
	 * that pass 1 changed. Every other pass, and any unpowered creeper, returns -1.
	 */
	protected int renderPowerLayer(EntityCreeper creeper, int pass, float partialTicks) {
		if(creeper.getPowered()) {
			if(pass == 1) {
				float time = creeper.creeperAge + partialTicks;
				bindTexture("/armor/power.png");
				GL11.glMatrixMode(5890);
				GL11.glLoadIdentity();
				// Both offsets grow by 0.01 per tick of age. Pass 2 loads the identity again in
				// the same matrix mode, which undoes this translation.
				float offsetU = time * 0.01F;
				float offsetV = time * 0.01F;
				GL11.glTranslatef(offsetU, offsetV, 0.0F);
				renderModel(powerModel);
				GL11.glMatrixMode(5888);
				GL11.glEnable(GL11.GL_BLEND);
				float shade = 0.5F;
				GL11.glColor4f(shade, shade, shade, 1.0F);
				GL11.glDisable(GL11.GL_LIGHTING);
				GL11.glBlendFunc(1, 1);
				return 1;
			}
			if(pass == 2) {
				GL11.glMatrixMode(5890);
				GL11.glLoadIdentity();
				GL11.glMatrixMode(5888);
				GL11.glEnable(GL11.GL_LIGHTING);
				GL11.glDisable(GL11.GL_BLEND);
			}
		}
		return -1;
	}

	protected int shouldRenderPowerLayer(EntityCreeper creeper, int pass, float partialTicks) {
		return -1;
	}

	@Override
	protected void preRenderCallback(EntityLivingBase entity, float partialTicks) {
		scaleCreeper((EntityCreeper)entity, partialTicks);
	}

	@Override
	protected int getColorMultiplier(EntityLivingBase entity, float brightness, float partialTicks) {
		return getPowerFlashColor((EntityCreeper)entity, brightness, partialTicks);
	}

	@Override
	protected int setupRenderPass(EntityLivingBase entity, int pass, float partialTicks) {
		return renderPowerLayer((EntityCreeper)entity, pass, partialTicks);
	}

	@Override
	protected int setupSecondaryRenderPass(EntityLivingBase entity, int pass, float partialTicks) {
		return shouldRenderPowerLayer((EntityCreeper)entity, pass, partialTicks);
	}
}
