/*
 * Plain rock-material block with a fixed texture in the building tab.
 */
package unnamed;

public class PlantBlock extends Block {
    public PlantBlock(int id, int texturePos) {
        super(id, texturePos, Material.rock);
        this.setCreativeTab(CreativeTabs.BUILDING_BLOCKS);
    }
}
