/*
 * Implements a panel whose metadata keeps a support side in bits 0-1, chosen from the clicked face
 * at placement, and an open flag at value 4. Bounds are recomputed from metadata before each
 * selection, collision and ray-trace query, giving a floor slab when closed and a wall panel when
 * open. Clicking flips the flag unless the material is iron. Neighbour changes remove the block
 * when its support is gone and drive the flag from redstone power.
 */
package unnamed;

public class TrapdoorBlock extends Block
{
	protected TrapdoorBlock(int blockId, Material material)
	{
		super(blockId, material);
		metadataDropped = 84;

		if (material == Material.iron)
		{
			metadataDropped++;
		}

		float half = 0.5F;
		setBlockBounds(0.5F - half, 0.0F, 0.5F - half, 0.5F + half, 1.0F, 0.5F + half);
		setCreativeTab(CreativeTabs.REDSTONE);
	}

	@Override
	public boolean isOpaqueCube()
	{
		return false;
	}

	@Override
	public boolean canSilkHarvest()
	{
		return false;
	}

	@Override
	public boolean canPlaceBlockAt(BlockAccess blockAccess, int x, int y, int z)
	{
		return !isOpen(blockAccess.getBlockMetadata(x, y, z));
	}

	@Override
	public int getRenderType()
	{
		return 0;
	}

	@Override
	public AxisAlignedBB getSelectedBoundingBox(World world, int x, int y, int z)
	{
		setBlockBoundsBasedOnState((BlockAccess) world, x, y, z);
		return super.getSelectedBoundingBox(world, x, y, z);
	}

	@Override
	public AxisAlignedBB getCollisionBoundingBox(World world, int x, int y, int z)
	{
		setBlockBoundsBasedOnState((BlockAccess) world, x, y, z);
		return super.getCollisionBoundingBox(world, x, y, z);
	}

	@Override
	public void setBlockBoundsBasedOnState(BlockAccess blockAccess, int x, int y, int z)
	{
		setBoundsForMeta(blockAccess.getBlockMetadata(x, y, z));
	}

	@Override
	public void setBlockBoundsForItemRender()
	{
		float thickness = 3.0F / 16.0F;
		setBlockBounds(0.0F, 0.5F - thickness / 2.0F, 0.0F, 1.0F, 0.5F + thickness / 2.0F, 1.0F);
	}

	public void setBoundsForMeta(int meta)
	{
		float thickness = 3.0F / 16.0F;
		// Closed shape is a 3/16-thick floor slab. When open, it is a full-height panel against
		// the support side; for example, side 0 spans z 13/16..1, next to the z+1 support.
		setBlockBounds(0.0F, 0.0F, 0.0F, 1.0F, thickness, 1.0F);

		if (isOpen(meta))
		{
			if ((meta & 3) == 0)
			{
				setBlockBounds(0.0F, 0.0F, 1.0F - thickness, 1.0F, 1.0F, 1.0F);
			}

			if ((meta & 3) == 1)
			{
				setBlockBounds(0.0F, 0.0F, 0.0F, 1.0F, 1.0F, thickness);
			}

			if ((meta & 3) == 2)
			{
				setBlockBounds(1.0F - thickness, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F);
			}

			if ((meta & 3) == 3)
			{
				setBlockBounds(0.0F, 0.0F, 0.0F, thickness, 1.0F, 1.0F);
			}
		}
	}

	@Override
	public void onBlockClicked(World world, int x, int y, int z, EntityPlayer player)
	{
		onBlockActivated(world, x, y, z, player, 0, 0.0F, 0.0F, 0.0F);
	}

	@Override
	public boolean onBlockActivated(World world, int x, int y, int z, EntityPlayer player, int side, float hitX, float hitY, float hitZ)
	{
		if (material == Material.iron)
		{
			return true;
		}
		else
		{
			// XOR with 4 flips only the open bit and keeps the side bits; iron returns true above
			// without changing anything.
			world.setBlockMetadataWithNotify(x, y, z, world.getBlockMetadata(x, y, z) ^ 4);
			world.playAuxSFX(player, 1003, x, y, z, 0);
			return true;
		}
	}

	public void setOpen(World world, int x, int y, int z, boolean open)
	{
		int meta = world.getBlockMetadata(x, y, z);
		boolean isOpen = (meta & 4) > 0;

		// The write and the sound happen only when the requested state differs, so repeated calls
		// with the same value do nothing.
		if (isOpen != open)
		{
			world.setBlockMetadataWithNotify(x, y, z, meta ^ 4);
			world.playAuxSFX((EntityPlayer) null, 1003, x, y, z, 0);
		}
	}

	@Override
	public void onNeighborBlockChange(World world, int x, int y, int z, int blockId)
	{
		if (!world.processingLightUpdates)
		{
			int meta = world.getBlockMetadata(x, y, z);
			int nx = x;
			int nz = z;

			// Steps to the support block: side 0 looks at z+1, 1 at z-1, 2 at x+1 and 3 at x-1.
			if ((meta & 3) == 0)
			{
				nz = z + 1;
			}

			if ((meta & 3) == 1)
			{
				--nz;
			}

			if ((meta & 3) == 2)
			{
				nx = x + 1;
			}

			if ((meta & 3) == 3)
			{
				--nx;
			}

			if (!isSupportBlock(world.getBlockId(nx, y, nz)))
			{
				world.setBlockAndNotify(x, y, z, 0);
				dropBlockAsItem(world, x, y, z, meta, 0);
			}

			boolean isPowered = world.isBlockGettingPowered(x, y, z);

			// Power opens the panel and no power closes it. The unpowered close runs only when the
			// changed neighbour is air (id 0) or reports a tile entity.
			if (isPowered || blockId > 0 && Block.blocksList[blockId].hasTileEntity() || blockId == 0)
			{
				setOpen(world, x, y, z, isPowered);
			}
		}
	}

	@Override
	public MovingObjectPosition collisionRayTrace(World world, int x, int y, int z, Vec32 start, Vec32 end)
	{
		setBlockBoundsBasedOnState((BlockAccess) world, x, y, z);
		return super.collisionRayTrace(world, x, y, z, start, end);
	}

	@Override
	public void onBlockPlaced(World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ)
	{
		// Faces 2-5 pick sides 0-3, while top and bottom keep 0. The whole metadata is replaced,
		// so the panel starts closed.
		int meta = 0;

		if (side == 2)
		{
			meta = 0;
		}

		if (side == 3)
		{
			meta = 1;
		}

		if (side == 4)
		{
			meta = 2;
		}

		if (side == 5)
		{
			meta = 3;
		}

		world.setBlockMetadataWithNotify(x, y, z, meta);
	}

	@Override
	public boolean canBeReplacedBy(World world, int x, int y, int z, int side)
	{
		if (side == 0)
		{
			return false;
		}
		else if (side == 1)
		{
			return false;
		}
		else
		{
			// For a side face, the block behind it, which becomes the support, must pass
			// isSupportBlock.
			if (side == 2)
			{
				++z;
			}

			if (side == 3)
			{
				--z;
			}

			if (side == 4)
			{
				++x;
			}

			if (side == 5)
			{
				--x;
			}

			return isSupportBlock(world.getBlockId(x, y, z));
		}
	}

	public static boolean isOpen(int meta)
	{
		return (meta & 4) != 0;
	}

	private static boolean isSupportBlock(int blockId)
	{
		if (blockId <= 0)
		{
			return false;
		}
		else
		{
			Block block = Block.blocksList[blockId];
			// && binds before ||, so glowstone counts whatever its material. Any other block must
			// exist, have solid material and report canSilkHarvest true.
			return block != null && block.material.isSolid() && block.canSilkHarvest() || block == Block.glowstone;
		}
	}
}
