// Stand-in for the game's wolf renderer: draws its model like any living entity.
package unnamed;

public class WolfRenderer extends LivingEntityRenderer {
    public WolfRenderer() {
        super(new ModelQuadruped(), 0.5F);
    }
}
