// Stand-in for the game's passive mob renderer: draws its model like any living entity.
package unnamed;

public class PassiveMobRenderer extends LivingEntityRenderer {
    public PassiveMobRenderer() {
        super(new ModelBiped(), 0.5F);
    }
}
