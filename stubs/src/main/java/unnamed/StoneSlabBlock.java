// Stand-in for the game's stone slab block (half and double).
package unnamed;

public class StoneSlabBlock extends SlabBlock {
    public StoneSlabBlock(int id, boolean full) {
        super(id, full, Material.rock);
        setCreativeTab(CreativeTabs.BUILDING_BLOCKS);
    }

    @Override
    public String getSideName(int type) {
        // The type is ignored, so every variant gets the same name; the game's stone slab appends
        // the variant's name.
        return getUnlocalizedName();
    }

    @Override
    public int damageDropped(int side, int metadata) {
        return metadataDropped;
    }
}
