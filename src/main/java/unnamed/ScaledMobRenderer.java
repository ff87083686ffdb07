package unnamed;

import static org.lwjgl.opengl.GL11.*;

/**
 * Living-entity renderer that scales the whole model uniformly.
 */
public class ScaledMobRenderer extends LivingEntityRenderer
{
    private float scale;
    
    /**
     * Constructor
     * @param model Model
     * @param shadowSize Entities shadow size
     * @param scale Entity scale
     */
    public ScaledMobRenderer(ModelBase model, float shadowSize, float scale)
    {
        // The shadow grows with the model: size 0.5 at scale 2 gives 1.0.
        super(model, shadowSize * scale);
        this.scale = scale;
    }
    
    /**
     * Applies scale transformation (called by preRenderCallback)
     */
    protected void preRenderScale(Zombie zombie, float partialTicks)
    {
        glScalef(this.scale, this.scale, this.scale);
    }
    
    @Override
    protected void preRenderCallback(EntityLivingBase entity, float partialTicks)
    {
        // Only valid for Zombie entities; anything else fails the cast.
        this.preRenderScale((Zombie) entity, partialTicks);
    }
}
