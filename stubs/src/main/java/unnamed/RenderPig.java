// Stand-in for the game's pig renderer: draws its model, the saddle model in the extra pass.
package unnamed;

public class RenderPig extends LivingEntityRenderer {
    public RenderPig(ModelBase model, ModelBase passModel, float shadowSize) {
        super(model, shadowSize);
        this.renderModel(passModel);
    }
}
