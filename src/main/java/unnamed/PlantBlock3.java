/*
 * A grass-like plant in two listed variants, metadata 1 and 2. Metadata 0 renders in a fixed
 * colour, while other values take the biome foliage colour. Harvesting with shears yields a
 * tallGrass stack with the block's metadata. Otherwise the normal harvest runs, and it drops seeds
 * one time in eight.
 */
package unnamed;

import java.util.List;
import java.util.Random;

public class PlantBlock3 extends FlowerBlock {

	protected PlantBlock3(int blockID, int texture) {
		super(blockID, texture, Material.plants);

		float fixed = 0.4F;
		setBlockBounds(0.5F - fixed, 0.0F, 0.5F - fixed, 0.5F + fixed, 0.8F, 0.5F + fixed);
	}

	@Override
	public int damageDropped(int metadata, int side) {
		// Side 1 keeps metadataDropped, side 2 adds 17, side 0 adds 16, and any other side keeps
		// it.
		return side == 1 ? metadataDropped : (side == 2 ? metadataDropped + 16 + 1
			: (side == 0 ? metadataDropped + 16 : metadataDropped));
	}

	@Override
	public int getBlockColor() {
		return ColorizerGrass.getGrassColor(0.5D, 1.0D);
	}

	@Override
	public int getRenderColor(int metadata) {
		return metadata == 0 ? 16777215 : ColorizerFoliage.getDefaultColor();
	}

	@Override
	public int colorMultiplier(BlockAccess access, int x, int y, int z) {
		return access.getBlockMetadata(x, y, z) == 0 ? 16777215
			: access.getBiome(x, z).getFoliageColor();
	}

	@Override
	public int idDropped(int metadata, Random rand, int random) {
		// Returns -1 on the seven in eight rolls that drop nothing.
		return rand.nextInt(8) == 0 ? Items.seeds.id : -1;
	}

	@Override
	public int quantityDroppedWithBonus(int random, Random rand) {
		// Bonus r gives 1 to 2r + 1 items. For r = 0 that is always 1, and for r = 2 it is 1 to 5.
		return 1 + rand.nextInt(random * 2 + 1);
	}

	@Override
	public void harvestBlock(World world, EntityPlayer player, int x, int y, int z, int metadata) {
		// The shears path is skipped while the world is processing light updates, so the parent
		// harvest runs instead.
		if (!world.processingLightUpdates && player.getHeldItem() != null && player.getHeldItem().itemId == Items.shears.id) {
			player.addStat(StatList.mineBlockStatArray[blockID], 1);
			dropBlockAsItem(world, x, y, z, new ItemStack2(Block.tallGrass, 1, metadata));
		} else {
			super.harvestBlock(world, player, x, y, z, metadata);
		}
	}

	@Override
	public int getBlockIdFromWorld(World world, int x, int y, int z) {
		return world.getBlockMetadata(x, y, z);
	}

	@Override
	public void getSubBlocks(int blockID, CreativeTabs tab, List list) {
		for (int i = 1; i < 3; ++i) {
			list.add(new ItemStack2(blockID, 1, i));
		}
	}
}
