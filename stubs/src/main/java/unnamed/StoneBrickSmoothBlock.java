// Stand-in for the game's stone brick block.
package unnamed;

public class StoneBrickSmoothBlock extends Block {
    public StoneBrickSmoothBlock(int id) {
        super(id, 54, Material.rock);
        setCreativeTab(CreativeTabs.BUILDING_BLOCKS);
    }

    /** The names of the stone brick variants, by metadata. */
    public static final String[] variantNames = new String[] {"default", "mossy", "cracked", "chiseled"};
}
