/*
 * Block that fills a cell whose contents are moving; its state lives in a PistonMovingPiece tile
 * entity at the same position. Collision and selection bounds come from the carried block shifted
 * by the piece's progress, and drops come from the carried block. Breaking the cell makes the
 * piece finish at once. It cannot be placed or replaced directly, and because createBlockEntity
 * returns null, pieces are made through createMovingPiece.
 */
package unnamed;

import java.util.Random;

public class MovingPistonBlock extends TileEntityBlock {

	public MovingPistonBlock(int id) {
		super(id, Material.piston);
		setResistance(-1.0F);
	}

	@Override
	public TileEntity createBlockEntity(World world) {
		return null;
	}

	@Override
	public void onBlockAdded(World world, int x, int y, int z) {
	}

	/**
	 * When a piece is present it finishes and writes the carried block into the cell, in place of
	 * the normal break handling.
	 */
	@Override
	public void breakBlock(World world, int x, int y, int z, int blockId, int metadata) {
		TileEntity tileEntity = world.getTileEntity(x, y, z);
		if (tileEntity instanceof PistonMovingPiece) {
			((PistonMovingPiece) tileEntity).finishPlacement();
		} else {
			super.breakBlock(world, x, y, z, blockId, metadata);
		}
	}

	@Override
	public boolean canPlaceBlockAt(BlockAccess world, int x, int y, int z) {
		return false;
	}

	@Override
	public boolean canBeReplacedBy(World world, int x, int y, int z, int direction) {
		return false;
	}

	@Override
	public int getRenderType() {
		return -1;
	}

	@Override
	public boolean renderAsNormalBlock() {
		return false;
	}

	@Override
	public boolean isOpaqueCube() {
		return false;
	}

	@Override
	public boolean onBlockActivated(World world, int x, int y, int z, EntityPlayer player, int side, float hitX, float hitY, float hitZ) {
		// Clears a leftover cell that has no piece unless world.processingLightUpdates is set, and
		// returns whether it did.
		if (!world.processingLightUpdates && world.getTileEntity(x, y, z) == null) {
			world.setBlockAndNotify(x, y, z, 0);
			return true;
		} else {
			return false;
		}
	}

	@Override
	public int idDropped(int metadata, Random random, int fortuneModifier) {
		return 0;
	}

	/**
	 * Drops the carried block's item with its stored data; this block itself drops nothing, as
	 * idDropped returns 0.
	 */
	@Override
	public void dropBlockAsItemWithChance(World world, int x, int y, int z, int metadata, float probability, int fortuneModifier) {
		if (!world.processingLightUpdates) {
			PistonMovingPiece piston = getPieceAt(world, x, y, z);
			if (piston != null) {
				Block.blocksList[piston.getBlockId()].dropBlockAsItem(world, x, y, z, piston.getBlockData(), 0);
			}
		}
	}

	@Override
	public void onBlockDestroyedWithMetadata(World world, int x, int y, int z, int metadata) {
		if (!world.processingLightUpdates && world.getTileEntity(x, y, z) == null) {
		}

	}

	public static TileEntity createMovingPiece(int pistonBlockId, int pistonBlockData, int pistonFacing, boolean extending, boolean retracting) {
		return new PistonMovingPiece(pistonBlockId, pistonBlockData, pistonFacing, extending, retracting);
	}

	@Override
	public AxisAlignedBB getCollisionBoundingBox(World world, int x, int y, int z) {
		PistonMovingPiece piston = getPieceAt(world, x, y, z);
		if (piston == null) {
			return null;
		} else {
			// getProgressAt(0) is the current progress. An extending piece inverts it, so at
			// progress 0 it gets a full shift and at 1 none.
			float progress = piston.getProgressAt(0.0F);
			if (piston.isExtending()) {
				progress = 1.0F - progress;
			}

			return getPistonBox(world, x, y, z, piston.getBlockId(), progress, piston.getFacing());
		}
	}

	@Override
	public void setBlockBoundsBasedOnState(BlockAccess blockAccess, int x, int y, int z) {
		// Copies the carried block's bounds into this block and shifts them against the facing by
		// progress. It is skipped when the carried block is missing or is this block. E.g. offsetX
		// 1 and an extending piece at 0.25 give progress 0.75 and minX = block.minX - 0.75.
		PistonMovingPiece piston = getPieceAt(blockAccess, x, y, z);
		if (piston != null) {
			Block block = Block.blocksList[piston.getBlockId()];
			if (block != null && block != this) {
				block.setBlockBoundsBasedOnState(blockAccess, x, y, z);
				float progress = piston.getProgressAt(0.0F);
				if (piston.isExtending()) {
					progress = 1.0F - progress;
				}

				int facing = piston.getFacing();
				minX = block.minX - (double) ((float) HorizontalMeta.offsetX[facing] * progress);
				minY = block.minY - (double) ((float) HorizontalMeta.offsetY[facing] * progress);
				minZ = block.minZ - (double) ((float) HorizontalMeta.offsetZ[facing] * progress);
				maxX = block.maxX - (double) ((float) HorizontalMeta.offsetX[facing] * progress);
				maxY = block.maxY - (double) ((float) HorizontalMeta.offsetY[facing] * progress);
				maxZ = block.maxZ - (double) ((float) HorizontalMeta.offsetZ[facing] * progress);
			}
		}
	}

	/**
	 * Takes the carried block's collision box and moves only the face on the side the facing
	 * offset points to, by offset times progress, editing that box in place. E.g. offsetX 1,
	 * progress 0.5 and X from 0 to 1 leave maxX at 0.5; a negative progress pushes the face out
	 * instead. Returns null for id 0, for this block's own id, or when the carried block has no
	 * box.
	 */
	public AxisAlignedBB getPistonBox(World world, int x, int y, int z, int blockId, float progress, int facing) {
		if (blockId != 0 && blockId != blockID) {
			AxisAlignedBB box = Block.blocksList[blockId].getCollisionBoundingBox(world, x, y, z);
			if (box == null) {
				return null;
			} else {
				if (HorizontalMeta.offsetX[facing] < 0) {
					box.minX -= (double) ((float) HorizontalMeta.offsetX[facing] * progress);
				} else {
					box.maxX -= (double) ((float) HorizontalMeta.offsetX[facing] * progress);
				}

				if (HorizontalMeta.offsetY[facing] < 0) {
					box.minY -= (double) ((float) HorizontalMeta.offsetY[facing] * progress);
				} else {
					box.maxY -= (double) ((float) HorizontalMeta.offsetY[facing] * progress);
				}

				if (HorizontalMeta.offsetZ[facing] < 0) {
					box.minZ -= (double) ((float) HorizontalMeta.offsetZ[facing] * progress);
				} else {
					box.maxZ -= (double) ((float) HorizontalMeta.offsetZ[facing] * progress);
				}

				return box;
			}
		} else {
			return null;
		}
	}

	/**
	 * Null when the cell has no tile entity or one of another type.
	 */
	private PistonMovingPiece getPieceAt(BlockAccess blockAccess, int x, int y, int z) {
		TileEntity tileEntity = blockAccess.getTileEntity(x, y, z);
		return tileEntity instanceof PistonMovingPiece ? (PistonMovingPiece) tileEntity : null;
	}

	@Override
	public int getDamageValue(World world, int x, int y, int z) {
		return 0;
	}

}
