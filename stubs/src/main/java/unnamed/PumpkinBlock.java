// Stand-in for the game's pumpkin block (plain or lit).
package unnamed;

public class PumpkinBlock extends Block {
    private final boolean lit;

    protected PumpkinBlock(int id, int texture, boolean lit) {
        super(id, texture, Material.pumpkin);
        this.lit = lit;
        setCreativeTab(CreativeTabs.BUILDING_BLOCKS);
    }
}
