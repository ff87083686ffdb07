/*
 * A glowing, flat tile-entity block with no collision boxes. Its only visible side is the bottom.
 * A player who is neither riding nor ridden and touches it calls triggerPlate(1). When placed in a
 * dimension whose id is not 0, it removes itself unless the static disabled flag is set.
 */
package unnamed;

import java.util.List;
import java.util.Random;

public class PlateBlock extends TileEntityBlock {

	/**
	 * Static and shared by every plate; while true, plates may stay in any dimension.
	 */
	public static boolean disabled = false;

	protected PlateBlock(int blockID, Material material) {
		super(blockID, 0, material);

		// glowing light
		setLightValue(1.0F);
	}

	@Override
	public TileEntity createBlockEntity(World world) {
		return new TileEntityPiston();
	}

	@Override
	public void setBlockBoundsBasedOnState(BlockAccess acces, int x, int y, int z) {
		float fixed = 0.0625F;
		// A sixteenth of a block high.
		setBlockBounds(0.0F, 0.0F, 0.0F, 1.0F, fixed, 1.0F);
	}

	@Override
	public boolean shouldSideBeRendered(BlockAccess access, int x, int y, int z, int side) {
		// Only side 0 goes to the normal visibility test; every other side is hidden.
		return side != 0 ? false : super.shouldSideBeRendered(access, x, y, z, side);
	}

	@Override
	public void addCollisionBoxesToList(World world, int x, int y, int z, AxisAlignedBB mask, List list, Entity entity) {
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
	public int quantityDroppedRandom(Random rand) {
		return 0;
	}

	@Override
	public void onEntityCollidedWithBlock(World world, int x, int y, int z, Entity entity) {
		if (entity.riddenByEntity == null && entity.ridingEntity == null) {
			if (entity instanceof EntityPlayer && !world.processingLightUpdates) {
				((EntityPlayer) entity).triggerPlate(1);
			}
		}
	}

	@Override
	public void updateTick(World world, int x, int y, int z, Random rand) {
		// Puts smoke at a random horizontal point inside the block, 0.8 up.
		world.spawnParticle("smoke", x + rand.nextFloat(), y + 0.8f, z + rand.nextFloat(), 0.0d, 0.0d, 0.0d);
	}

	@Override
	public int getRenderType() {
		return -1;
	}

	@Override
	public void onBlockAdded(World world, int x, int y, int z) {
		if (!disabled && world.dimension.dimensionId != 0) {
			world.setBlockAndNotify(x, y, z, 0);
		}
	}

	@Override
	public int getDamageValue(World world, int x, int y, int z) {
		return 0;
	}
}
