// Stand-in for the game's four-legged mob renderer: draws its model like any living entity.
package unnamed;

public class RenderQuadruped extends LivingEntityRenderer {
    public RenderQuadruped(ModelBase model, float shadowSize) {
        super(model, shadowSize);
    }
}
