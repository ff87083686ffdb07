// Stand-in for the game's slime renderer (the magma cube's): draws its model, the outer model in the extra pass.
package unnamed;

public class RenderSlime extends LivingEntityRenderer {
    public RenderSlime(ModelBase model, ModelBase passModel, float shadowSize) {
        super(model, shadowSize);
        this.renderModel(passModel);
    }
}
