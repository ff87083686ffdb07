// Stand-in for the game's bat renderer: draws its model like any living entity.
package unnamed;

public class RenderBat extends LivingEntityRenderer {
    public RenderBat() {
        super(new ModelBiped(), 0.25F);
    }
}
