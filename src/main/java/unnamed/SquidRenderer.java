/*
 * Draws an EntitySquid through the inherited doRender and supplies an animation progress based on
 * tentacle angle and scale.
 */
package unnamed;

public class SquidRenderer extends LivingEntityRenderer {
	public SquidRenderer(ModelBase model, float shadowSize) {
		super(model, shadowSize);
	}

	public void renderSquid(EntitySquid squid, double x, double y, double z, float yaw, float partialTicks) {
		// Uses super so the doRender override below is not re-entered.
		super.doRender(squid, x, y, z, yaw, partialTicks);
	}

	protected float getSquidScale(EntitySquid squid, float partialTicks) {
		float tentacleAngle = squid.prevTentacleAngle + (squid.tentacleAngle - squid.prevTentacleAngle) * partialTicks;
		float scale = squid.prevSquidScale + (squid.squidScale - squid.prevSquidScale) * partialTicks;
		// Both inputs are interpolated, so the result lies between 0 and twice the scale; an angle
		// of 0 and a scale of 1 give 1.
		return (MathHelper.sin(tentacleAngle) + 1.0F) * scale;
	}

	@Override
	protected float getAnimationProgress(EntityLivingBase entity, float partialTicks) {
		return getSquidScale((EntitySquid)entity, partialTicks);
	}

	@Override
	public void doRender(EntityLivingBase entity, double x, double y, double z, float yaw, float partialTicks) {
		renderSquid((EntitySquid)entity, x, y, z, yaw, partialTicks);
	}

	@Override
	public void renderEntity(Entity entity, double x, double y, double z, float yaw, float partialTicks) {
		renderSquid((EntitySquid)entity, x, y, z, yaw, partialTicks);
	}
}
