// Stand-in for the game's skeleton-model renderer: draws its model like any living entity.
package unnamed;

public class RenderSkeleton extends LivingEntityRenderer {
    public RenderSkeleton() {
        super(new ModelBiped(), 0.5F);
    }
}
