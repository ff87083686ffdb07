// Stand-in for the game's villager-model mob renderer: draws its model like any living entity.
package unnamed;

public class PathfinderRenderer extends LivingEntityRenderer {
    public PathfinderRenderer(ModelBase model, float shadowSize) {
        super(model, shadowSize);
    }
}
