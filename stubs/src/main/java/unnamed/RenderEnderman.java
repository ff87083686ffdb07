// Stand-in for the game's enderman renderer: draws its model like any living entity.
package unnamed;

public class RenderEnderman extends LivingEntityRenderer {
    public RenderEnderman() {
        super(new ModelBiped(), 0.5F);
    }
}
