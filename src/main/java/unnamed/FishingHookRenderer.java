/*
 * Draws a fishing hook as a small sprite that turns with the render manager's yaw and pitch. When
 * the hook has an angler, it also draws a black line from the hook to the angler's hand. The
 * sprite is drawn inside its own matrix push and pop, while the line is drawn afterwards in the
 * caller's untransformed space, starting from the passed render position. Positions and angles of
 * both entities are blended between their previous and current values by partialTicks. The hand
 * point is chosen one of two ways, depending on the view perspective and on whether the angler is
 * kR.
 */
package unnamed;

import static org.lwjgl.opengl.GL11.*;
import static org.lwjgl.opengl.GL12.GL_RESCALE_NORMAL;

import net.minecraft.client.Minecraft;

public class FishingHookRenderer extends Render {
    
    public void renderFishingHook(FishingHook hook, double x, double y, double z,
            float entityYaw, float partialTicks)
    {
        glPushMatrix();
        glTranslatef((float) x, (float) y, (float) z);
        glEnable(GL_RESCALE_NORMAL);
        glScalef(0.5f, 0.5f, 0.5f);
        int iconCol = 1;
        int iconRow = 2;
        this.bindTexture("/particles.png");
        
        Tessellator tessellator = Tessellator.instance;
        // Cells are 8 units on a 128-unit sheet; column 1, row 2 gives u from 0.0625 to 0.125 and
        // v from 0.125 to 0.1875.
        float u1 = (float) (iconCol * 8 + 0) / 128f;
        float u2 = (float) (iconCol * 8 + 8) / 128f;
        float v1 = (float) (iconRow * 8 + 0) / 128f;
        float v2 = (float) (iconRow * 8 + 8) / 128f;
        float width = 1.0f;
        float halfWidth = 0.5f;
        float halfHeight = 0.5f;
        glRotatef(180.0f - this.renderManager.entityYaw, 0.0f, 1.0f, 0.0f);
        glRotatef(-this.renderManager.entityPitch, 1.0f, 0.0f, 0.0f);
        tessellator.startDrawingQuads();
        tessellator.setNormal(0.0f, 1.0f, 0.0f);
        tessellator.addVertexWithUV(0.0f - halfWidth, 0.0f - halfHeight, 0.0d, u1, v2);
        tessellator.addVertexWithUV(width - halfWidth, 0.0f - halfHeight, 0.0d, u2, v2);
        tessellator.addVertexWithUV(width - halfWidth, 1.0f - halfHeight, 0.0d, u2, v1);
        tessellator.addVertexWithUV(0.0f - halfWidth, 1.0f - halfHeight, 0.0d, u1, v1);
        tessellator.draw();
        glDisable(GL_RESCALE_NORMAL);
        glPopMatrix();
        
        if (hook.angler != null) {
            // As progress goes from 0 to 1, sin(sqrt(progress) * pi) rises from 0 to 1 and falls
            // back, peaking at progress 0.25.
            float swingSin = MathHelper.sqrtFloat(hook.angler.getSwingProgress(partialTicks)) * (float) Math.PI;
            swingSin = MathHelper.sin(swingSin);
            // A fixed offset from the angler's position, turned first by the interpolated yaw and
            // pitch in radians and then by the swing.
            Vec32 handOffset = Vec32.create(-0.5D, 0.03D, 0.8D);
            handOffset.rotateY(-(hook.angler.prevRotationYaw + (hook.angler.rotationYaw - hook.angler.prevRotationYaw) * partialTicks) * (float) Math.PI / 180.0F);
            handOffset.rotateX(-(hook.angler.prevRotationPitch + (hook.angler.rotationPitch - hook.angler.prevRotationPitch) * partialTicks) * (float) Math.PI / 180.0F);
            handOffset.rotateX(swingSin * 0.5F);
            handOffset.rotateY(-swingSin * 0.7F);
            double handX = hook.angler.prevPosX + (hook.angler.posX - hook.angler.prevPosX) * (double) partialTicks + handOffset.x;
            double handY = hook.angler.prevPosY + (hook.angler.posY - hook.angler.prevPosY) * (double) partialTicks + handOffset.y;
            double handZ = hook.angler.prevPosZ + (hook.angler.posZ - hook.angler.prevPosZ) * (double) partialTicks + handOffset.z;
            // Anglers other than kR add their eye height; for kR the offset is 0.
            double eyeOffset = (hook.angler != Minecraft.getMinecraft().kR) ? (double) hook.angler.getEyeHeight() : 0;

            // In this case the hand point is rebuilt from the interpolated body yaw instead. It
            // sits 0.35 to the side and 0.85 forward of the interpolated position, and 0.45 below
            // the eye offset.
            if (this.renderManager.renderInfo.perspective > 0 || hook.angler != Minecraft.getMinecraft().kR) {
                float bodyYaw = (hook.angler.prevRenderYawOffset + (hook.angler.renderYawOffset - hook.angler.prevRenderYawOffset) * partialTicks) * (float) Math.PI / 180.0F;
                double yawSin = (double) MathHelper.sin(bodyYaw);
                double yawCos = (double) MathHelper.cos(bodyYaw);
                handX = hook.angler.prevPosX + (hook.angler.posX - hook.angler.prevPosX) * (double) partialTicks - yawCos * 0.35D - yawSin * 0.85D;
                handY = hook.angler.prevPosY + eyeOffset + (hook.angler.posY - hook.angler.prevPosY) * (double) partialTicks - 0.45D;
                handZ = hook.angler.prevPosZ + (hook.angler.posZ - hook.angler.prevPosZ) * (double) partialTicks - yawSin * 0.35D + yawCos * 0.85D;
            }

            double hookX = hook.prevPosX + (hook.posX - hook.prevPosX) * (double) partialTicks;
            // The hook end of the line sits 0.25 above the hook's interpolated position, matching
            // the 0.25 added to each line vertex below.
            double hookY = hook.prevPosY + (hook.posY - hook.prevPosY) * (double) partialTicks + 0.25D;
            double hookZ = hook.prevPosZ + (hook.posZ - hook.prevPosZ) * (double) partialTicks;
            double deltaX = (float) (handX -hookX);
            double deltaY = (float)  (handY - hookY);
            double deltaZ = (float) (handZ - hookZ);
            glDisable(GL_TEXTURE_2D);
            glDisable(GL_LIGHTING);
            // Mode 3 is GL_LINE_STRIP, so the 17 vertices below form one connected line, drawn
            // flat black with texturing and lighting off.
            tessellator.startDrawing(3);
            tessellator.setColorOpaque_I(0);
            int segments = 16;

            for (int seg = 0; seg <= segments; ++seg) {
                float t = (float) seg / (float) segments;
                // x and z move linearly, while y follows (t*t + t) / 2. That factor is 0 at t=0
                // and 1 at t=1 but only 0.375 at t=0.5, so with deltaY 2 the midpoint drops to
                // 0.75 instead of 1 and the line sags.
                tessellator.addVertex(x + deltaX * (double) t, y + deltaY * (double) (t * t + t) * 0.5D + 0.25D, z + deltaZ * (double) t);
            }

            tessellator.draw();
            glEnable(GL_LIGHTING);
            glEnable(GL_TEXTURE_2D);
        }
    }
    
    /**
     * Renders the given Entity object.
     */
    @Override
    public void renderEntity(Entity entity, double x, double y,
            double z, float entityYaw, float partialTicks)
    {
        // Only FishingHook entities may be passed; any other entity fails the cast.
        this.renderFishingHook((FishingHook) entity, x, y, z,
                entityYaw, partialTicks);
    }
}
