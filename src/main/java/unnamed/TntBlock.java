/*
 * An explosive block that turns into a primed EntityTnt when it is powered as it is added, or when
 * a tile-entity neighbour changes while it is powered. It also ignites when activated with flint
 * and steel. Lit this way, it spawns the entity through onBlockDestroyedWithMetadata with bit 1
 * set, then clears itself. When another explosion destroys it, it spawns one with a shortened
 * random fuse.
 */
package unnamed;

import java.util.Random;

public class TntBlock extends Block {

	public TntBlock(int blockID, int texture) {
		super(blockID, texture, Material.tnt);

		setCreativeTab(CreativeTabs.REDSTONE);
	}

	@Override
	public int getItemDropped(int side) {
		// Side 0 adds 2 and side 1 adds 1 to metadataDropped.
		return side == 0 ? metadataDropped + 2 : (side == 1 ? metadataDropped + 1 : metadataDropped);
	}

	@Override
	public void onBlockAdded(World world, int x, int y, int z) {
		super.onBlockAdded(world, x, y, z);

		if (world.isBlockGettingPowered(x, y, z)) {
			onBlockDestroyedWithMetadata(world, x, y, z, 1);
			world.setBlockAndNotify(x, y, z, 0);
		}
	}

	@Override
	public void onNeighborBlockChange(World world, int x, int y, int z, int neighborBlock) {
		// The neighborBlock > 0 test comes first, so blocksList is not indexed for air.
		if (neighborBlock > 0 && Block.blocksList[neighborBlock].hasTileEntity() && world.isBlockGettingPowered(x, y, z)) {
			onBlockDestroyedWithMetadata(world, x, y, z, 1);
			world.setBlockAndNotify(x, y, z, 0);
		}
	}

	@Override
	public int quantityDroppedRandom(Random rand) {
		return 1;
	}

	@Override
	public void onBlockDestroyedByExplosion(World world, int x, int y, int z) {
		if (!world.processingLightUpdates) {
			EntityTnt entity = new EntityTnt(world, (double) ((float) x + 0.5F), (double) ((float) y + 0.5F), (double) ((float) z + 0.5F));
			// For a fuse of 80, nextInt(20) + 10 gives 10 to 29. The fuse must be at least 4,
			// otherwise nextInt receives 0 and throws IllegalArgumentException.
			entity.fuse = world.random.nextInt(entity.fuse / 4) + entity.fuse / 8;
			world.spawnEntity(entity);
		}
	}

	@Override
	public void onBlockDestroyedWithMetadata(World world, int x, int y, int z, int metadata) {
		// Only odd metadata ignites, and nothing spawns while light updates are processing.
		if (!world.processingLightUpdates && (metadata & 1) == 1) {
			EntityTnt entity = new EntityTnt(world, (double) ((float) x + 0.5F), (double) ((float) y + 0.5F), (double) ((float) z + 0.5F));
			world.spawnEntity(entity);
			world.playSoundAtEntity(entity, "random.fuse", 1.0F, 1.0F);
		}
	}

	@Override
	public boolean onBlockActivated(World world, int x, int y, int z, EntityPlayer player, int homeless, float random1, float random2, float random3) {
		if (player.getHeldItem() != null && player.getHeldItem().itemId == Items.flintAndSteel.id) {
			onBlockDestroyedWithMetadata(world, x, y, z, 1);
			world.setBlockAndNotify(x, y, z, 0);
			return true;
		}

		return super.onBlockActivated(world, x, y, z, player, homeless, random1, random2, random3);
	}

	@Override
	protected ItemStack2 createStackedBlock(int metadata) {
		return null;
	}
}
