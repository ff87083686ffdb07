// Stand-in for the game's mob renderer: draws its model like any living entity.
package unnamed;

public class MobRenderer extends LivingEntityRenderer {
    public MobRenderer() {
        super(new ModelBiped(), 0.5F);
    }
}
