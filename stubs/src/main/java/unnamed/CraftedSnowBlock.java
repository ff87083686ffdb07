// Stand-in for the game's full snow block.
package unnamed;

public class CraftedSnowBlock extends Block {
    protected CraftedSnowBlock(int id, int texture) {
        super(id, texture, Material.craftedSnow);
        setCreativeTab(CreativeTabs.BUILDING_BLOCKS);
    }
}
