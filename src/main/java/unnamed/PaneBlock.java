/*
 * A thin vertical pane that joins to opaque blocks, other panes of the same id and glass. Its
 * collision and outline shapes are built from those four neighbour checks. It drops an item only
 * when the constructor flag is set, and silk touch yields itself with the given metadata.
 */
package unnamed;

import java.util.List;
import java.util.Random;

public class PaneBlock extends Block {

	/**
	 * The second texture passed to the constructor, exposed through getVariant.
	 */
	private int texture;
	private final boolean dropTransparentGem;

	protected PaneBlock(int blockID, int texture, int texture2, Material material, boolean dropTransparentGem) {
		super(blockID, texture, material);

		this.texture = texture2;
		this.dropTransparentGem = dropTransparentGem;
		setCreativeTab(CreativeTabs.DECORATIONS);
	}

	@Override
	public int idDropped(int metadata, Random rand, int random) {
		return !dropTransparentGem ? 0 : super.idDropped(metadata, rand, random);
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
		return 18;
	}

	@Override
	public boolean shouldSideBeRendered(BlockAccess access, int x, int y, int z, int side) {
		// Hides any face whose neighbouring position holds the same pane id, so touching panes
		// show no inner faces.
		return access.getBlockId(x, y, z) == blockID ? false : super.shouldSideBeRendered(access, x, y, z, side);
	}

	/**
	 * Adds up to two strips 0.125 thick: one along x and one along z. An unconnected pane gets
	 * both full strips as a cross. With only west connected, it gets just the x strip from 0 to
	 * 0.5. With north and east connected, it gets an L made of x 0.5 to 1 and z 0 to 0.5.
	 */
	@Override
	public void addCollisionBoxesToList(World world, int x, int y, int z, AxisAlignedBB mask, List list, Entity entity) {
		boolean north = canConnectTo(world.getBlockId(x, y, z - 1));
		boolean south = canConnectTo(world.getBlockId(x, y, z + 1));
		boolean west = canConnectTo(world.getBlockId(x - 1, y, z));
		boolean east = canConnectTo(world.getBlockId(x + 1, y, z));

		// get flat place bounding box
		if (west && east || !west && !east && !north && !south) {
			setBlockBounds(0.0F, 0.0F, 0.4375F, 1.0F, 1.0F, 0.5625F);
			super.addCollisionBoxesToList(world, x, y, z, mask, list, entity);
		} else if (west && !east) {
			setBlockBounds(0.0F, 0.0F, 0.4375F, 0.5F, 1.0F, 0.5625F);
			super.addCollisionBoxesToList(world, x, y, z, mask, list, entity);
		} else if (!west && east) {
			setBlockBounds(0.5f, 0.0F, 0.4375F, 1.0F, 1.0F, 0.5625F);
			super.addCollisionBoxesToList(world, x, y, z, mask, list, entity);
		}

		// get perpendicular place bounding box
		if (north && south || !west && !east && !north && !south) {
			setBlockBounds(0.4375F, 0.0F, 0.0F, 0.5625F, 1.0F, 1.0F);
			super.addCollisionBoxesToList(world, x, y, z, mask, list, entity);
		} else if (north && !south) {
			setBlockBounds(0.4375F, 0.0F, 0.0F, 0.5625F, 1.0F, 0.5F);
			super.addCollisionBoxesToList(world, x, y, z, mask, list, entity);
		} else if (!north && south) {
			setBlockBounds(0.4375F, 0.0F, 0.5F, 0.5625F, 1.0F, 1.0F);
			super.addCollisionBoxesToList(world, x, y, z, mask, list, entity);
		}
	}

	@Override
	public void setBlockBoundsForItemRender() {
		setBlockBounds(0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F);
	}

	/**
	 * Builds one box that encloses the strips chosen above. For example, north plus east gives x
	 * 0.4375 to 1 and z 0 to 0.5625.
	 */
	@Override
	public void setBlockBoundsBasedOnState(BlockAccess access, int x, int y, int z) {
		float minX = 0.4375F;
		float maxX = 0.5625F;
		float minZ = 0.4375F;
		float maxZ = 0.5625F;
		boolean north = canConnectTo(access.getBlockId(x, y, z - 1));
		boolean south = canConnectTo(access.getBlockId(x, y, z + 1));
		boolean west = canConnectTo(access.getBlockId(x - 1, y, z));
		boolean east = canConnectTo(access.getBlockId(x + 1, y, z));

		// ensure that dimension on west-east is full
		if (west && east || !west && !east && !north && !south) {
			minX = 0.0F;
			maxX = 1.0F;
		} else if (west && !east) {
			minX = 0.0F;
		} else if (!west && east) {
			maxX = 1.0F;
		}

		// ensure that dimension on north-south is full
		if (north && south || !west && !east && !north && !south) {
			minZ = 0.0F;
			maxZ = 1.0F;
		} else if (north && !south) {
			minZ = 0.0F;
		} else if (!north && south) {
			maxZ = 1.0F;
		}

		setBlockBounds(minX, 0.0F, minZ, maxX, 1.0F, maxZ);
	}

	public int getVariant() {
		return texture;
	}

	/**
	 * Takes a block id and uses it directly as an index into opaqueArray.
	 */
	public final boolean canConnectTo(int i) {
		return Block.opaqueArray[i] || i == blockID || i == Block.glass.blockID;
	}

	@Override
	protected boolean canDropWithSilkTouch() {
		return true;
	}

	@Override
	protected ItemStack2 createStackedBlock(int homeless) {
		return new ItemStack2(blockID, 1, homeless);
	}
}
