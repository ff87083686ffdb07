/*
 * Draws an experience orb as one textured quad that turns with the render manager's yaw and pitch.
 * The orb's icon index picks a cell from a 4-by-4 grid on its sheet. Its packed brightness goes to
 * the second texture unit, and its age drives a colour that cycles over time. Every transform sits
 * between a matrix push and pop, so none of them carries into later entity renders.
 */
package unnamed;

import static org.lwjgl.opengl.GL11.*;
import static org.lwjgl.opengl.GL12.GL_RESCALE_NORMAL;

public class ExperienceOrbRenderer extends Render
{
    private BlockRenderer blockRenderer = new BlockRenderer();
    
    /** Defines if the item should use a tint color when rendering */
    public boolean useTint = true;
    
    public ExperienceOrbRenderer()
    {
        this.shadowSize = 0.15F;
        this.shadowOpacity = 0.75F;
    }
    
    //Render xp orb
    public void renderExperienceOrb(EntityXPOrb orb, double x,
            double y, double z, float entityYaw, float partialTicks)
    {
        glPushMatrix();
        glTranslatef((float) x, (float) y, (float) z);
        //xp orb icon
        int iconIndex = orb.getIconIndex();
        bindTexture("/item/xporb.png");
        Tessellator tessellator = Tessellator.instance;
        // The sheet is cut into 4 columns and 4 rows of 16 units out of 64. Index 6 is column 2,
        // row 1, so u runs from 0.5 to 0.75 and v from 0.25 to 0.5.
        float u1 = (float) (iconIndex % 4 * 16 + 0) / 64.0f;
        float u2 = (float) (iconIndex % 4 * 16 + 16) / 64.0f;
        float v1 = (float) (iconIndex / 4 * 16 + 0) / 64.0f;
        float v2 = (float) (iconIndex / 4 * 16 + 16) / 64.0f;
        float width = 1.0f;
        float halfWidth = 0.5f;
        float halfHeight = 0.25f;
        int brightness = orb.getBrightnessForRender(partialTicks);
        // Splits the packed brightness into its low and high 16-bit halves; 15728880 gives 240 and
        // 240.
        int l1 = brightness % 65536;
        int l2 = brightness / 65536;
        MultiTextureHelper.setMultiTexCoord(MultiTextureHelper.textureUnit1, (float) l1 / 1.0F, (float) l2 / 1.0F);
        glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
        float hueOffset = 255.0f;
        // The phase advances by half a radian per tick and is smoothed by the partial tick.
        float hueAnimationSpeed = ((float) orb.age + partialTicks) / 2.0f;
        // Red swings from 0 to 255 with the sine, green stays at 255, and blue swings only from 0
        // to 51. At age 0 with no partial tick, red is 127 and blue is 3.
        int col = (int) ((MathHelper.sin(hueAnimationSpeed + 0.0f) + 1.0f) * 0.5f * hueOffset) << 16
                | (int) hueOffset << 8
                | (int) ((MathHelper.sin(hueAnimationSpeed + 4.1887903f) + 1.0f) * 0.1f * hueOffset);
        glRotatef(180.0f - renderManager.entityYaw, 0.0f, 1.0f, 0.0f);
        glRotatef(-renderManager.entityPitch, 1.0f, 0.0f, 0.0f);
        float scale = 0.3f;
        glScalef(scale, scale, scale);
        tessellator.startDrawingQuads();
        // Alpha is fixed at 128 for all four vertices.
        tessellator.setColorRGBA_I(col, 128);
        tessellator.setNormal(0.0f, 1.0f, 0.0f);
        // Before the 0.3 scale, the quad spans -0.5 to 0.5 across and -0.25 to 0.75 up. The lower
        // vertices take v2 and the upper ones take v1.
        tessellator.addVertexWithUV(0.0f - halfWidth, 0.0f - halfHeight, 0.0d, u1, v2);
        tessellator.addVertexWithUV(width - halfWidth, 0.0f - halfHeight, 0.0d, u2, v2);
        tessellator.addVertexWithUV(width - halfWidth, 1.0f - halfHeight, 0.0d, u2, v1);
        tessellator.addVertexWithUV(0.0f - halfWidth, 1.0f - halfHeight, 0.0d, u1, v1);
        tessellator.draw();
        glDisable(GL_BLEND);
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
        // Only EntityXPOrb instances may reach this renderer; any other entity fails the cast with
        // ClassCastException.
        this.renderExperienceOrb((EntityXPOrb)entity, x, y, z,
                entityYaw, partialTicks);
    }
}
