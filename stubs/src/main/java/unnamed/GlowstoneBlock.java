// Stand-in for the game's glowstone block.
package unnamed;

public class GlowstoneBlock extends Block {
    public GlowstoneBlock(int id, int texture, Material material) {
        super(id, texture, material);
        setCreativeTab(CreativeTabs.BUILDING_BLOCKS);
    }
}
