/*
 * A block 0.8125 high with an extra centre post up to full height when metadata bit value 4 is
 * set. Placement stores one of four facings taken from the placer's yaw, and the block drops
 * nothing.
 */
package unnamed;

import java.util.List;
import java.util.Random;

public class SlabTopBlock extends Block {

	public SlabTopBlock(int blockID) {
		super(blockID, 159, Material.clay);
	}

	@Override
	public int damageDropped(int side, int metadata) {
		// Side 1 lowers metadataDropped by one, side 0 adds 16, and any other side keeps it.
		return side == 1 ? metadataDropped - 1
			: (side == 0 ? metadataDropped + 16 : metadataDropped);
	}

	@Override
	public boolean isOpaqueCube() {
		return false;
	}

	@Override
	public int getRenderType() {
		return 26;
	}

	@Override
	public void setBlockBoundsForItemRender() {
		setBlockBounds(0.0F, 0.0F, 0.0F, 1.0F, 0.8125F, 1.0F);
	}

	@Override
	public void addCollisionBoxesToList(World world, int x, int y, int z, AxisAlignedBB mask, List list, Entity entity) {
		// base box
		setBlockBounds(0.0F, 0.0F, 0.0F, 1.0F, 0.8125F, 1.0F);
		super.addCollisionBoxesToList(world, x, y, z, mask, list, entity);

		// raised center part when bit 4 of the metadata is set
		if (isOpen(world.getBlockMetadata(x, y, z))) {
			setBlockBounds(0.3125F, 0.8125F, 0.3125F, 0.6875F, 1.0F, 0.6875F);
			super.addCollisionBoxesToList(world, x, y, z, mask, list, entity);
		}

		// Restores the base shape so that the shared bounds do not keep the post box after the
		// query.
		setBlockBoundsForItemRender();
	}

	public static boolean isOpen(int metadata) {
		return (metadata & 4) != 0;
	}

	@Override
	public int idDropped(int metadata, Random rand, int random) {
		return 0;
	}

	@Override
	public void onBlockPlacedBy(World world, int x, int y, int z, EntityLivingBase entityliving) {
		// Rounds yaw to a quarter turn, then offsets it by two. Yaw 0 gives floor(0.5) = 0, so
		// metadata 2. Yaw 90 gives floor(1.5) = 1, so metadata 3.
		int metadata = MathHelper.floor((double) (entityliving.rotationYaw * 4.0F / 360.0F) + 0.5D) & 3;
		world.setBlockMetadata(x, y, z, (metadata + 2) % 4);
	}
}
