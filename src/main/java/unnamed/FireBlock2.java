/*
 * Places a torch-like block against a side neighbour or on top of the block below, and stores
 * which support it uses as metadata 1 to 5. Placement fills in the metadata; onBlockAdded fills it
 * in when it is missing; randomDisplayTick re-runs onBlockAdded when the metadata is still 0.
 * Neighbour changes check the stored support again and drop the block when that support is gone.
 * collisionRayTrace and updateTick read the same metadata to shape the hit box and place the
 * particles.
 */
package unnamed;

import java.util.Random;

/**
 * Torch that is attached to a side of a neighbouring block or stands on the block below.
 */
public class FireBlock2 extends Block {

	protected FireBlock2(int blockID, int texture) {
		super(blockID, texture, Material.fire);

		setStatsEnabled(true);
		setCreativeTab(CreativeTabs.DECORATIONS);
	}

	@Override
	public AxisAlignedBB getCollisionBoundingBox(World world, int x, int y, int z) {
		return null;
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
	public int getRenderType() {
		return 2;
	}

	/**
	 * True when the world reports support at this position, or when the block there is a fence,
	 * nether fence or glass, which can carry a standing torch.
	 */
	private boolean isSupportBlock(World world, int x, int y, int z) {
		if (world.hasSupport(x, y, z)) {
			return true;
		} else {
			int blockID = world.getBlockId(x, y, z);
			return blockID == Block.fence.blockID
				|| blockID == Block.netherFence.blockID
				|| blockID == Block.glass.blockID;
		}
	}

	/**
	 * Used as the overall support test: any of the four horizontal neighbours that qualifies, or a
	 * support block below, is enough. The neighbours are tried in the order x-1, x+1, z-1, z+1.
	 */
	@Override
	public boolean canCollideCheck(World world, int x, int y, int z) {
		return world.canBlockBePlacedAt(x - 1, y, z, true) ? true
			: (world.canBlockBePlacedAt(x + 1, y, z, true) ? true
			: (world.canBlockBePlacedAt(x, y, z - 1, true) ? true
			: (world.canBlockBePlacedAt(x, y, z + 1, true) ? true
			: isSupportBlock(world, x, y - 1, z))));
	}

	/**
	 * Each side value is paired with the neighbour opposite that face, so at most one branch can
	 * apply. If the clicked face has no valid support, the metadata already stored is written back
	 * unchanged.
	 */
	@Override
	public void onBlockPlaced(World world, int x, int y, int z, int side, float blockX, float blockY, float blockZ) {
		int metadata = world.getBlockMetadata(x, y, z);

		if (side == 1 && isSupportBlock(world, x, y - 1, z)) {
			metadata = 5;
		}

		if (side == 2 && world.canBlockBePlacedAt(x, y, z + 1, true)) {
			metadata = 4;
		}

		if (side == 3 && world.canBlockBePlacedAt(x, y, z - 1, true)) {
			metadata = 3;
		}

		if (side == 4 && world.canBlockBePlacedAt(x + 1, y, z, true)) {
			metadata = 2;
		}

		if (side == 5 && world.canBlockBePlacedAt(x - 1, y, z, true)) {
			metadata = 1;
		}

		world.setBlockMetadata(x, y, z, metadata);
	}

	/**
	 * Metadata 0 means no orientation has been chosen yet, so the choice is made lazily on a
	 * display tick.
	 */
	@Override
	public void randomDisplayTick(World world, int x, int y, int z, Random rand) {
		super.randomDisplayTick(world, x, y, z, rand);

		// no orientation stored yet
		if (world.getBlockMetadata(x, y, z) == 0) {
			onBlockAdded(world, x, y, z);
		}
	}

	/**
	 * When several supports exist, the first in the order x-1, x+1, z-1, z+1, below wins. For
	 * example, walls at x+1 and z-1 give metadata 2. If nothing qualifies, the metadata stays as
	 * it was and the unsupported check below removes the block.
	 */
	@Override
	public void onBlockAdded(World world, int x, int y, int z) {
		// lower nibble defines torch orientation :)

		if (world.canBlockBePlacedAt(x - 1, y, z, true)) {
			world.setBlockMetadata(x, y, z, 1);
		} else if (world.canBlockBePlacedAt(x + 1, y, z, true)) {
			world.setBlockMetadata(x, y, z, 2);
		} else if (world.canBlockBePlacedAt(x, y, z - 1, true)) {
			world.setBlockMetadata(x, y, z, 3);
		} else if (world.canBlockBePlacedAt(x, y, z + 1, true)) {
			world.setBlockMetadata(x, y, z, 4);
		} else if (isSupportBlock(world, x, y - 1, z)) {
			world.setBlockMetadata(x, y, z, 5);
		}

		breakIfUnsupported(world, x, y, z);
	}

	/**
	 * The first call removes the block if no support exists at all and returns false. Only a block
	 * that still has some support reaches the per-orientation checks.
	 */
	@Override
	public void onNeighborBlockChange(World world, int x, int y, int z, int neighborBlock) {
		if (breakIfUnsupported(world, x, y, z)) {
			// lower nibble defines torch orientation
			int metadata = world.getBlockMetadata(x, y, z);
			// A torch with metadata 3 is dropped when the block at z-1 is gone, even if a wall at
			// x-1 could still hold it. Each orientation depends only on its own support.
			boolean broken = false;

			if (!world.canBlockBePlacedAt(x - 1, y, z, true) && metadata == 1) {
				broken = true;
			}

			if (!world.canBlockBePlacedAt(x + 1, y, z, true) && metadata == 2) {
				broken = true;
			}

			if (!world.canBlockBePlacedAt(x, y, z - 1, true) && metadata == 3) {
				broken = true;
			}

			if (!world.canBlockBePlacedAt(x, y, z + 1, true) && metadata == 4) {
				broken = true;
			}

			if (!isSupportBlock(world, x, y - 1, z) && metadata == 5) {
				broken = true;
			}

			if (broken) {
				dropBlockAsItem(world, x, y, z, world.getBlockMetadata(x, y, z), 0);
				world.setBlockAndNotify(x, y, z, 0);
			}
		}
	}

	/**
	 * Returns true when some support exists. Otherwise it drops and clears the position, but only
	 * if this block is still there, and returns false.
	 */
	private boolean breakIfUnsupported(World world, int x, int y, int z) {
		if (!canCollideCheck(world, x, y, z)) {
			if (world.getBlockId(x, y, z) == blockID) {
				dropBlockAsItem(world, x, y, z, world.getBlockMetadata(x, y, z), 0);
				world.setBlockAndNotify(x, y, z, 0);
			}

			return false;
		}

		return true;
	}

	/**
	 * Sets the shared block bounds for the current orientation before delegating, because the
	 * parent ray trace uses those bounds. Wall torches get a box 0.3 wide and 0.2 to 0.8 high
	 * against their wall. For metadata 1 this is x 0 to 0.3 and z 0.35 to 0.65.
	 */
	@Override
	public MovingObjectPosition collisionRayTrace(World world, int x, int y, int z, Vec32 start, Vec32 end) {
		int metadata = world.getBlockMetadata(x, y, z) & 7;
		// half width of the hitbox
		float fixed = 0.15F;

		if (metadata == 1) {
			setBlockBounds(0.0F, 0.2F, 0.5F - fixed, (fixed * 2.0F), 0.8F, 0.5F + fixed);
		} else if (metadata == 2) {
			setBlockBounds(1.0F - (fixed * 2.0F), 0.2F, 0.5F - fixed, 1.0F, 0.8F, 0.5F + fixed);
		} else if (metadata == 3) {
			setBlockBounds(0.5F - fixed, 0.2F, 0.0F, 0.5F + fixed, 0.8F, (fixed * 2.0F));
		} else if (metadata == 4) {
			setBlockBounds(0.5F - fixed, 0.2F, 1.0F - (fixed * 2.0F), 0.5F + fixed, 0.8F, 1.0F);
		} else {
			// A standing torch, or any other value, gets a centred 0.2 by 0.2 box that is 0.6
			// high.
			fixed = 0.1F;
			setBlockBounds(0.5F - fixed, 0.0F, 0.5F - fixed, 0.5F + fixed, 0.6F, 0.5F + fixed);
		}

		return super.collisionRayTrace(world, x, y, z, start, end);
	}

	@Override
	public void updateTick(World world, int x, int y, int z, Random rand) {
		// orientation of the torch
		int metadata = world.getBlockMetadata(x, y, z);
		// fix position to center
		double px = (double) ((float) x + 0.5F);
		double py = (double) ((float) y + 0.7F);
		double pz = (double) ((float) z + 0.5F);
		// Wall-mounted particles are raised by about 0.22 and shifted about 0.27 toward the
		// supporting wall. For metadata 1 this puts them at x+0.23, y+0.92, z+0.5.
		double random = 0.2199999988079071D;
		double random2 = 0.27000001072883606D;

		// smoke + flame
		// xyz = position, motion = 0 means no velocity
		// East
		if (metadata == 1) {
			world.spawnParticle("smoke", px - random2, py + random, pz, 0.0D, 0.0D, 0.0D);
			world.spawnParticle("flame", px - random2, py + random, pz, 0.0D, 0.0D, 0.0D);
		}
		// West
		else if (metadata == 2) {
			world.spawnParticle("smoke", px + random2, py + random, pz, 0.0D, 0.0D, 0.0D);
			world.spawnParticle("flame", px + random2, py + random, pz, 0.0D, 0.0D, 0.0D);
		// South
		} else if (metadata == 3) {
			world.spawnParticle("smoke", px, py + random, pz - random2, 0.0D, 0.0D, 0.0D);
			world.spawnParticle("flame", px, py + random, pz - random2, 0.0D, 0.0D, 0.0D);
		// North
		} else if (metadata == 4) {
			world.spawnParticle("smoke", px, py + random, pz + random2, 0.0D, 0.0D, 0.0D);
			world.spawnParticle("flame", px, py + random, pz + random2, 0.0D, 0.0D, 0.0D);
		// Standing
		} else {
			world.spawnParticle("smoke", px, py, pz, 0.0D, 0.0D, 0.0D);
			world.spawnParticle("flame", px, py, pz, 0.0D, 0.0D, 0.0D);
		}
	}
}
