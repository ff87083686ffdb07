// Stand-in for the game's chicken renderer: draws its model like any living entity.
package unnamed;

public class RenderChicken extends LivingEntityRenderer {
    public RenderChicken(ModelBase model, float shadowSize) {
        super(model, shadowSize);
    }
}
