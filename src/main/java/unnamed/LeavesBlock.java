/*
 * Wood-material block with four subtypes, metadata 0 to 3, all listed by getSubBlocks;
 * damageDropped maps each subtype to a fixed value, and idDropped returns the metadata unchanged.
 */
package unnamed;

import java.util.List;

public class LeavesBlock extends Block {
    public static final String[] woodTypes = new String[] {"oak", "spruce", "birch", "jungle"};

    public LeavesBlock(int id) {
        super(id, 4, Material.wood);
        this.setCreativeTab(CreativeTabs.BUILDING_BLOCKS);
    }

    @Override
    public int damageDropped(int side, int metadata) {
        // Metadata 1, 2 and 3 map to 198, 214 and 199; any other value, including 0, falls back to
        // 4.
        switch(metadata) {
        	case 1: return 198;
        	case 2: return 214;
        	case 3: return 199;
        	default: return 4;
        }
    }

    @Override
    protected int idDropped(int metadata) {
        return metadata;
    }

    @SuppressWarnings({ "rawtypes", "unchecked" })
    @Override
	public void getSubBlocks(int id, CreativeTabs tab, List list) {
        list.add(new ItemStack2(id, 1, 0));
        list.add(new ItemStack2(id, 1, 1));
        list.add(new ItemStack2(id, 1, 2));
        list.add(new ItemStack2(id, 1, 3));
    }
}
