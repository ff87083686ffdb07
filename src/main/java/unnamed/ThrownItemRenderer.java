/*
 * Draws an EntityArrow as one sprite from the item sheet, scaled by the size given at construction
 * and turned with the render manager's yaw and pitch. The sprite is drawn inside a matrix push and
 * pop, and normal rescaling is on only while it draws.
 */
package unnamed;

import static org.lwjgl.opengl.GL11.*;
import static org.lwjgl.opengl.GL12.GL_RESCALE_NORMAL;

public class ThrownItemRenderer extends Render
{
    /**
     * Uniform scale for the sprite; a size of 1 leaves the quad 1 unit wide.
     */
    private float size;
    
    public ThrownItemRenderer(float size)
    {
        this.size = size;
    }
    
    public void renderThrownItem(EntityArrow arrow, double x, double y, double z,
            float entityYaw, float partialTicks)
    {
        glPushMatrix();
        glTranslatef((float) x, (float) y, (float) z);
        glEnable(GL_RESCALE_NORMAL);
        float size = this.size;
        glScalef(size / 1.0F, size / 1.0F, size / 1.0F);
        // The fixed icon 46 is column 14, row 2 of the 16-column grid, so u runs from 0.875 to
        // 0.9375 and v from 0.125 to 0.1875.
        int itemIndex = 46;
        this.bindTexture("/gui/items.png");
        Tessellator tessellator = Tessellator.instance;
        float u1 = (float) (itemIndex % 16 * 16 + 0) / 256.0F;
        float u2 = (float) (itemIndex % 16 * 16 + 16) / 256.0F;
        float v1 = (float) (itemIndex / 16 * 16 + 0) / 256.0F;
        float v2 = (float) (itemIndex / 16 * 16 + 16) / 256.0F;
        float width = 1.0F;
        float halfWidth = 0.5F;
        float halfHeight = 0.25F;
        glRotatef(180.0F - this.renderManager.entityYaw, 0.0F, 1.0F, 0.0F);
        glRotatef(-this.renderManager.entityPitch, 1.0F, 0.0F, 0.0F);
        tessellator.startDrawingQuads();
        tessellator.setNormal(0.0F, 1.0F, 0.0F);
        // Before scaling, the quad spans -0.5 to 0.5 across and -0.25 to 0.75 up, so its centre
        // sits 0.25 above the entity position.
        tessellator.addVertexWithUV((double)(0.0F - halfWidth), (double)(0.0F - halfHeight), 0.0D, (double) u1, (double) v2);
        tessellator.addVertexWithUV((double)(width - halfWidth), (double)(0.0F - halfHeight), 0.0D, (double) u2, (double) v2);
        tessellator.addVertexWithUV((double)(width - halfWidth), (double)(1.0F - halfHeight), 0.0D, (double) u2, (double) v1);
        tessellator.addVertexWithUV((double)(0.0F - halfWidth), (double)(1.0F - halfHeight), 0.0D, (double) u1, (double) v1);
        tessellator.draw();
        glDisable(GL_RESCALE_NORMAL);
        glPopMatrix();
    }
    
    /**
     * Renders the given Entity object.
     */
    @Override
    public void renderEntity(Entity entity, double x, double y,
            double z, float entityYaw, float partialTicks)
    {
        // Only EntityArrow entities may be passed; any other entity fails the cast.
        this.renderThrownItem((EntityArrow)entity, x, y, z,
                entityYaw, partialTicks);
    }
}
