/*
 * Models a squid as a small head box and eight stacked flat slices, one unit apart. animate reads
 * the squid's tentacle angle for the frame and spreads the slices vertically. render then draws
 * the head and every slice with whatever offsets the last animate call left.
 */
package unnamed;

public class SquidModel extends ModelBase {
	ModelRenderer[] tentacles = new ModelRenderer[8];
	ModelRenderer head;

	public SquidModel() {
		for(int i = 0; i < this.tentacles.length; ++i) {
			int textureX = 0;
			int textureY = i;
			if(i == 2) {
				textureX = 24;
				textureY = 10;
			} else if(i == 3) {
				textureX = 24;
				textureY = 19;
			}

			this.tentacles[i] = new ModelRenderer(this, textureX, textureY);
			this.tentacles[i].addBox(-4.0F, 16 + i, -4.0F, 8, 1, 8);
		}

		this.head = new ModelRenderer(this, 0, 16);
		this.head.addBox(-2.0F, 18.0F, -2.0F, 4, 4, 4);
	}

	public int getPartCount() {
		return 5;
	}

	@Override
	public void animate(EntityLivingBase creature, float limbSwing, float limbSwingAmount, float partialTicks) {
		Squid squid = (Squid)creature;
		// Interpolates between the previous and current angle by partialTicks, then clamps
		// negative results to zero.
		float spread = squid.prevTentacleAngle + (squid.tentacleAngle - squid.prevTentacleAngle) * partialTicks;
		if(spread < 0.0F) {
			spread = 0.0F;
		}

		for(int i = 0; i < this.tentacles.length; ++i) {
			// Slice 4 stays put while the others move away from it; with spread 1, slice 0 gets
			// -6.8 and slice 7 gets 5.1.
			this.tentacles[i].rotationPointY = -(4 - i) * spread * 1.7F;
		}

	}

	@Override
	public void render(Entity entity, float limbSwing, float limbSwingAmount, float ticks, float headYaw, float headPitch, float modelScale) {
		this.setAngles(limbSwing, limbSwingAmount, ticks, headYaw, headPitch, modelScale);
		this.head.render(modelScale);
		ModelRenderer[] parts = this.tentacles;
		int count = parts.length;

		for(int i = 0; i < count; ++i) {
			ModelRenderer tentacle = parts[i];
			tentacle.render(modelScale);
		}

	}
}
