// Stand-in for the game's sponge block.
package unnamed;

public class SpongeBlock extends Block {
    protected SpongeBlock(int id) {
        super(id, 48, Material.sponge);
        setCreativeTab(CreativeTabs.BUILDING_BLOCKS);
    }
}
