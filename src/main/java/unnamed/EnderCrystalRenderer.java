/*
 * Draws an end crystal at the given position, animated by its tick time plus the partial tick.
 */
package unnamed;

import org.lwjgl.opengl.GL11;

public class EnderCrystalRenderer extends Render {
	private int modelType = -1;
	private ModelBase crystalModel;

	public EnderCrystalRenderer() {
		shadowSize = 0.5F;
	}

	public void renderCrystal(EnderCrystal crystal, double x, double y, double z, float yaw, float partialTicks) {
		// The model is built on the first call only, because modelType stays 1 afterwards.
		if(modelType != 1) {
			crystalModel = new ModelEnderCrystal(0.0F);
			modelType = 1;
		}
		float time = crystal.animTime + partialTicks;
		GL11.glPushMatrix();
		GL11.glTranslatef((float)x, (float)y, (float)z);
		bindTexture("/mob/enderdragon/crystal.png");
		float bob = MathHelper.sin(time * 0.2F) / 2.0F + 0.5F;
		// bob starts in the range 0 to 1, and adding bob squared stretches that to 0 to 2. For
		// example, 0.5 becomes 0.75. The model's third argument therefore ranges from 0 to 0.4.
		bob += bob * bob;
		crystalModel.render(crystal, 0.0F, time * 3F, 0.2F * bob, 0.0F, 0.0F, 0.0625F);
		GL11.glPopMatrix();
	}

	@Override
	public void renderEntity(Entity entity, double x, double y, double z, float yaw, float partialTicks) {
		renderCrystal((EnderCrystal)entity, x, y, z, yaw, partialTicks);
	}
}
