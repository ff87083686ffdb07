// Stand-in for the game's ghast renderer: draws its model like any living entity.
package unnamed;

public class GhastRenderer extends LivingEntityRenderer {
    public GhastRenderer() {
        super(new ModelBiped(), 0.5F);
    }
}
