// Stand-in for the game's stone brick block.
package unnamed;

public class StoneBrickSmoothBlock extends Block {
    public StoneBrickSmoothBlock(int id) {
        super(id, 54, Material.rock);
        setCreativeTab(CreativeTabs.BUILDING_BLOCKS);
    }
}
