/*
 * Draws an entity as its bounding box, offset by the given position minus the entity's previous
 * position.
 */
package unnamed;

import org.lwjgl.opengl.GL11;

public class DefaultEntityRenderer extends Render {
	@Override
	public void renderEntity(Entity entity, double x, double y, double z, float yaw, float partialTicks) {
		GL11.glPushMatrix();
		renderBoundingBox(entity.boundingBox, x - entity.prevPosX, y - entity.prevPosY, z - entity.prevPosZ);
		GL11.glPopMatrix();
	}
}
