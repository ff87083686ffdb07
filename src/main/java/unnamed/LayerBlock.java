/*
 * A thin snow-like layer whose height grows with the layer count in the low three metadata bits.
 * It needs an opaque block or leaves of solid material below, and it melts when block light
 * exceeds 11. Breaking it by hand spawns one snowball item directly instead of the normal drop.
 */
package unnamed;

import java.util.Random;

public class LayerBlock extends Block {

	protected LayerBlock(int blockID, int texture) {
		super(blockID, texture, Material.snow);

		setBlockBounds(0.0F, 0.0F, 0.0F, 1.0F, 0.125F, 1.0F);
		setStatsEnabled(true);
		setCreativeTab(CreativeTabs.DECORATIONS);
	}

	/**
	 * Counts 0 to 2 have no collision box, so entities walk through. From 3 upward the box always
	 * stops half a block up, whatever the visible height.
	 */
	@Override
	public AxisAlignedBB getCollisionBoundingBox(World world, int x, int y, int z) {
		return (world.getBlockMetadata(x, y, z) & 7) >= 3 ?
			AxisAlignedBB.getPool().next(x + minX, y + minY, z + minZ, x + maxX, y + 0.5F, z + maxZ) : null;
	}

	@Override
	public boolean isOpaqueCube() {
		return false;
	}

	@Override
	public boolean canSilkHarvest() {
		return false;
	}

	@Override
	public void setBlockBoundsBasedOnState(BlockAccess access, int x, int y, int z) {
		// height grows with the layer count stored in the metadata
		int metadata = access.getBlockMetadata(x, y, z) & 7;
		float fixed = 2;
		// Height is 2 × (count + 1) / 16. Count 0 gives 0.125 and count 7 gives a full block.
		setBlockBounds(0.0F, 0.0F, 0.0F, 1.0F, (float) fixed * (1 + metadata) / 16.0F, 1.0F);
	}

	@Override
	public boolean canCollideCheck(World world, int x, int y, int z) {
		int blockID = world.getBlockId(x, y - 1, z);
		// Air (id 0) fails first, so blocksList is never indexed for it. A block that is neither
		// leaves nor opaque also fails. The material below must be solid in every case.
		return blockID == 0 || blockID != Block.leaves.blockID && !Block.blocksList[blockID].isOpaqueCube()
			? false : world.getBlockMaterial(x, y - 1, z).isSolid();
	}

	@Override
	public void onNeighborBlockChange(World world, int x, int y, int z, int neighborBlock) {
		breakIfUnsupported(world, x, y, z);
	}

	private boolean breakIfUnsupported(World world, int x, int y, int z) {
		if (!canCollideCheck(world, x, y, z)) {
			dropBlockAsItem(world, x, y, z, world.getBlockMetadata(x, y, z), 0);
			world.setBlockAndNotify(x, y, z, 0);
			return false;
		}

		return true;
	}

	/**
	 * Spawns a single snowball at a random point between 0.15 and 0.85 inside the block, since 0.7
	 * × rand + 0.15. It then clears the block and records the mining stat itself.
	 */
	@Override
	public void harvestBlock(World world, EntityPlayer player, int x, int y, int z, int metadata) {
		int itemID = Items.snowball.id;
		float random = 0.7F;
		// random offset within the block, from 0.15 to 0.85
		double randomW = world.random.nextFloat() * random + (1.0F - random) * 0.5D;
		double randomH = world.random.nextFloat() * random + (1.0F - random) * 0.5D;
		double randomL = world.random.nextFloat() * random + (1.0F - random) * 0.5D;
		EntityItem item = new EntityItem(world, (double) x + randomW, (double) y + randomH, (double) z + randomL, new ItemStack2(itemID, 1, 0));
		item.pickupDelay = 10;
		world.spawnEntity(item);

		world.setBlockAndNotify(x, y, z, 0);
		player.addStat(StatList.mineBlockStatArray[blockID], 1);
	}

	@Override
	public int idDropped(int metadata, Random rand, int random) {
		return Items.snowball.id;
	}

	@Override
	public int quantityDroppedRandom(Random rand) {
		return 0;
	}

	@Override
	public void randomDisplayTick(World world, int x, int y, int z, Random rand) {
		// melts when the block light level is above 11
		if (world.getLightFor(EnumSkyBlock.Block, x, y, z) > 11) {
			dropBlockAsItem(world, x, y, z, world.getBlockMetadata(x, y, z), 0);
			world.setBlockAndNotify(x, y, z, 0);
		}
	}

	@Override
	public boolean shouldSideBeRendered(BlockAccess access, int x, int y, int z, int side) {
		// The top face is always drawn because a layer lower than a full block never hides it.
		return side == 1 ? true : super.shouldSideBeRendered(access, x, y, z, side);
	}
}
