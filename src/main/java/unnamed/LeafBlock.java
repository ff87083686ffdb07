/*
 * A block with leaf material, listed in the building tab, whose drop id is the cobblestone block
 * id.
 */
package unnamed;

import java.util.Random;

public class LeafBlock extends Block {

	public LeafBlock(int blockID, int texture) {
		super(blockID, texture, Material.leaves);

		setCreativeTab(CreativeTabs.BUILDING_BLOCKS);
	}

	@Override
	public int idDropped(int metadata, Random rand, int random) {
		return Block.cobblestone.blockID;
	}
}
