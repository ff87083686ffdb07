// Stand-in for the game's player renderer: draws the biped model.
package unnamed;

public class PlayerRenderer extends LivingEntityRenderer {
    public PlayerRenderer() {
        super(new ModelBiped(), 0.5F);
    }
}
