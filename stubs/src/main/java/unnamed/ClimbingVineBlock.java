// Stand-in for the game's vine block.
package unnamed;

public class ClimbingVineBlock extends Block {
    public ClimbingVineBlock(int id) {
        super(id, 143, Material.plants);
        setCreativeTab(CreativeTabs.DECORATIONS);
    }

    @Override
    public boolean isOpaqueCube() {
        return false;
    }
}
