// Stand-in for the game's dragon renderer: draws its model like any living entity.
package unnamed;

public class DragonRenderer extends LivingEntityRenderer {
    public DragonRenderer() {
        super(new ModelBiped(), 0.5F);
    }
}
