// Stand-in for the game's wooden slab block (half and double).
package unnamed;

public class WoodSlabBlock extends SlabBlock {
    public WoodSlabBlock(int id, boolean full) {
        super(id, full, Material.wood);
        setCreativeTab(CreativeTabs.BUILDING_BLOCKS);
    }

    @Override
    public String getSideName(int type) {
        // Ignores type; the game names wood kinds.
        return getUnlocalizedName();
    }

    @Override
    public int damageDropped(int side, int metadata) {
        return metadataDropped;
    }
}
