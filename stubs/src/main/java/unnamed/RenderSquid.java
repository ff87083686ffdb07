// Stand-in for the game's squid renderer: draws its model like any living entity.
package unnamed;

public class RenderSquid extends LivingEntityRenderer {
    public RenderSquid(ModelBase model, float shadowSize) {
        super(model, shadowSize);
    }
}
