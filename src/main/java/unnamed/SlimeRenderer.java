/*
 * Draws slimes with a non-uniform scale that widens and flattens them as the interpolated squish
 * factor grows.
 */
package unnamed;

import static org.lwjgl.opengl.GL11.*;

public class SlimeRenderer extends LivingEntityRenderer
{
    public SlimeRenderer() {
        super(new ModelSlime(), 0.5f);
    }
    
    /**
     * Applies the squish scaling of the slime.
     */
    protected void preRenderSquash(EntitySlime slime, float f)
    {
        float squish = (slime.prevSquishFactor + (slime.squishFactor - slime.prevSquishFactor) * f) / 20.0f;

        if (squish < 0.0F)
        {
            squish = 0.0F;
        }

        // Squish 0 gives invSquash 1 and a scale of 4.5 on every axis. A raw factor of 20 gives
        // squish 1 and invSquash 1/3, so Y scales by about 4.17 and X and Z by 5.5.
        float invSquash = 1.0F / (squish * squish * squish * squish * squish * 2.0F + 1.0F);
        float scaleY = (8.0F + invSquash) / 2.0F;
        float scaleXZ = (8.0F + 1.0F / invSquash) / 2.0F;
        glScalef(scaleXZ, scaleY, scaleXZ);
        glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
    }
    
    @Override
    protected void preRenderCallback(EntityLivingBase entity, float f)
    {
        this.preRenderSquash((EntitySlime) entity, f);
    }
}
