/*
 * Base for slabs, abstract over getSideName. Full variants are opaque cubes that drop two. Half
 * variants drop one and keep the slab type in metadata bits 0–2 and the upper-half flag in bit 8.
 * Bounds, collision, drops and face culling all read that flag.
 */
package unnamed;

import java.util.List;
import java.util.Random;

public abstract class SlabBlock extends Block {
	private final boolean full;

	public SlabBlock(int id, boolean full, Material material) {
		super(id, 6, material);
		this.full = full;
		if (full) {
			// Writes the shared opaqueArray so other blocks treat full slabs as solid.
			SlabBlock.opaqueArray[id] = true;
		} else {
			this.setBlockBounds(0.0F, 0.0F, 0.0F, 1.0F, 0.5F, 1.0F);
		}

		this.setLightOpacity(255);
	}

	@Override
	public void setBlockBoundsBasedOnState(BlockAccess blockAccess, int x, int y, int z) {
		if (this.full) {
			this.setBlockBounds(0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F);
		} else {
			// Bit 8 set means the slab fills the upper half, y 0.5–1.0.
			boolean top = (blockAccess.getBlockMetadata(x, y, z) & 8) != 0;
			if (top) {
				this.setBlockBounds(0.0F, 0.5F, 0.0F, 1.0F, 1.0F, 1.0F);
			} else {
				this.setBlockBounds(0.0F, 0.0F, 0.0F, 1.0F, 0.5F, 1.0F);
			}
		}

	}

	@Override
	public void setBlockBoundsForItemRender() {
		if (this.full) {
			this.setBlockBounds(0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F);
		} else {
			this.setBlockBounds(0.0F, 0.0F, 0.0F, 1.0F, 0.5F, 1.0F);
		}

	}

	@Override
	public void addCollisionBoxesToList(World world, int x, int y, int z, AxisAlignedBB box, List list, Entity entity) {
		// Bounds belong to the block, not the position, so they are reset from this position's
		// metadata before collision boxes are built.
		this.setBlockBoundsBasedOnState((BlockAccess) world, x, y, z);
		super.addCollisionBoxesToList(world, x, y, z, box, list, entity);
	}

	@Override
	public int getItemDropped(int blockMeta) {
		return this.damageDropped(blockMeta, 0);
	}

	@Override
	public boolean isOpaqueCube() {
		return this.full;
	}

	@Override
	public void onBlockPlaced(World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ) {
		// A half slab goes to the top when placed against a bottom face, or on a side face above
		// mid-height; metadata 2 becomes 2 & 7 | 8 = 10.
		if (!this.full && (side == 0 || side != 1 && hitY > 0.5D)) {
			world.setBlockMetadata(x, y, z, world.getBlockMetadata(x, y, z) & 7 | 8);
		}

	}

	@Override
	public int quantityDroppedRandom(Random random) {
		return this.full ? 2 : 1;
	}

	@Override
	protected int idDropped(int blockMeta) {
		// Strips the upper-half flag, so 10 gives 2.
		return blockMeta & 7;
	}

	@Override
	public boolean canSilkHarvest() {
		return this.full;
	}

	@Override
	public boolean shouldSideBeRendered(BlockAccess blockAccess, int x, int y, int z, int side) {
		if (this.full) {
			return super.shouldSideBeRendered(blockAccess, x, y, z, side);
		} else if (side != 1 && side != 0 && !super.shouldSideBeRendered(blockAccess, x, y, z, side)) {
			return false;
		} else {
			// Reads the upper-half flag of the block one step back along side, via the opposite
			// direction's offsets.
			boolean reversed = (blockAccess.getBlockMetadata(
					x + HorizontalMeta.offsetX[HorizontalMeta.opposite[side]],
					y + HorizontalMeta.offsetY[HorizontalMeta.opposite[side]],
					z + HorizontalMeta.offsetZ[HorizontalMeta.opposite[side]]) & 8) != 0;
			// For an upper slab the bottom face always draws and the top face draws if the parent
			// allows; a lower slab works the other way round. Remaining cases draw unless the
			// block at x, y, z is a stone or wood slab in the same half.
			return reversed ? (side == 0 ? true : (side == 1 && super.shouldSideBeRendered(blockAccess, x, y, z, side) ? true : !isSameBlockType(blockAccess.getBlockId(x, y, z)) || (blockAccess.getBlockMetadata(x, y, z) & 8) == 0)) : (side == 1 ? true : (side == 0 && super.shouldSideBeRendered(blockAccess, x, y, z, side) ? true : !isSameBlockType(blockAccess.getBlockId(x, y, z)) || (blockAccess.getBlockMetadata(x, y, z) & 8) != 0));
		}
	}

	private static boolean isSameBlockType(int id) {
		return id == Block.stoneSlab.blockID || id == Block.woodSlab.blockID;
	}

	public abstract String getSideName(int type);
}
