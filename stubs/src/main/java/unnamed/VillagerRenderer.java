// Stand-in for the game's villager renderer: draws its model like any living entity.
package unnamed;

public class VillagerRenderer extends LivingEntityRenderer {
    public VillagerRenderer() {
        super(new ModelVillager(), 0.5F);
    }
}
