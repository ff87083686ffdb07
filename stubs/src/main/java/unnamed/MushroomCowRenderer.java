// Stand-in for the game's mooshroom renderer: draws its model like any living entity.
package unnamed;

public class MushroomCowRenderer extends LivingEntityRenderer {
    public MushroomCowRenderer(ModelBase model, float shadowSize) {
        super(model, shadowSize);
    }
}
