/*
 * Sends both entry points through renderSpider, which passes the spider to the inherited doRender.
 * A non-EntitySpider throws ClassCastException at the cast.
 */
package unnamed;

public class SpiderRenderer extends LivingEntityRenderer {
	public SpiderRenderer(ModelBase model, float shadowSize) {
		super(model, shadowSize);
	}

	public void renderSpider(EntitySpider spider, double x, double y, double z, float yaw, float partialTicks) {
		// Calls the parent's doRender directly, so the override below is not re-entered.
		super.doRender(spider, x, y, z, yaw, partialTicks);
	}

	@Override
	public void doRender(EntityLivingBase entity, double x, double y, double z, float yaw, float partialTicks) {
		renderSpider((EntitySpider)entity, x, y, z, yaw, partialTicks);
	}

	@Override
	public void renderEntity(Entity entity, double x, double y, double z, float yaw, float partialTicks) {
		renderSpider((EntitySpider)entity, x, y, z, yaw, partialTicks);
	}
}
