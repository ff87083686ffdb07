// Stand-in for the game's living-entity renderer: places the model at the entity and runs the hooks its subclasses fill in.
package unnamed;

import org.lwjgl.opengl.GL11;

public class LivingEntityRenderer extends Render {
    protected ModelBase mainModel;
    /** The model drawn in an extra pass, set by renderModel from a pass hook. */
    protected ModelBase renderPassModel;

    public LivingEntityRenderer(ModelBase model, float shadowSize) {
        this.mainModel = model;
        this.shadowSize = shadowSize;
    }

    /** Sets the model the extra passes draw. */
    public void renderModel(ModelBase model) {
        this.renderPassModel = model;
    }

    public void doRender(EntityLivingBase entity, double x, double y, double z, float yaw, float partialTicks) {
        GL11.glPushMatrix();
        GL11.glTranslatef((float)x, (float)y, (float)z);
        GL11.glRotatef(180.0F - yaw, 0.0F, 1.0F, 0.0F);
        float progress = this.getAnimationProgress(entity, partialTicks);
        GL11.glScalef(-1.0F, -1.0F, 1.0F);
        this.preRenderCallback(entity, partialTicks);
        GL11.glTranslatef(0.0F, -1.5078125F, 0.0F);
        float scale = 0.0625F;
        // Limb swing and the head angles are always 0 here, unlike the game's renderer, which
        // takes them from the entity; no texture is bound either.
        this.mainModel.render(entity, 0.0F, 0.0F, progress, 0.0F, 0.0F, scale);
        for (int pass = 0; pass < 4; ++pass) {
            if (this.setupRenderPass(entity, pass, partialTicks) > 0 && this.renderPassModel != null) {
                this.renderPassModel.render(entity, 0.0F, 0.0F, progress, 0.0F, 0.0F, scale);
            }
            this.setupSecondaryRenderPass(entity, pass, partialTicks);
        }
        // The returned colour is dropped here, while the game's renderer blends it over the model
        // as an overlay.
        this.getColorMultiplier(entity, 1.0F, partialTicks);
        GL11.glPopMatrix();
    }

    public void renderEntity(Entity entity, double x, double y, double z, float yaw, float partialTicks) {
        this.doRender((EntityLivingBase)entity, x, y, z, yaw, partialTicks);
    }

    /** Scales or moves the model before it is drawn. */
    protected void preRenderCallback(EntityLivingBase entity, float partialTicks) {
    }

    /** The time value handed to the model. */
    protected float getAnimationProgress(EntityLivingBase entity, float partialTicks) {
        return partialTicks;
    }

    /** A colour laid over the model (0xAARRGGBB), 0 for none. */
    protected int getColorMultiplier(EntityLivingBase entity, float brightness, float partialTicks) {
        return 0;
    }

    /** Prepares an extra pass; a positive answer draws the pass model. */
    protected int setupRenderPass(EntityLivingBase entity, int pass, float partialTicks) {
        return -1;
    }

    protected int setupSecondaryRenderPass(EntityLivingBase entity, int pass, float partialTicks) {
        return -1;
    }
}
