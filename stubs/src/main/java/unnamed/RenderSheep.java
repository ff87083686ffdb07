// Stand-in for the game's sheep renderer: draws its model, the fur model in the extra pass.
package unnamed;

public class RenderSheep extends LivingEntityRenderer {
    public RenderSheep(ModelBase model, ModelBase passModel, float shadowSize) {
        super(model, shadowSize);
        this.renderModel(passModel);
    }
}
