/*
 * Implements a wall-mounted block whose metadata holds a facing in bits 0-1 plus connected (4) and
 * powered (8) flags. updateConnections steps up to 41 blocks along the facing's Facing offsets,
 * looking for a tripWireSource that faces back. Every block in between must be tripWire whose
 * suspended bit matches whether this block has something below it. The scan then writes both flags
 * to this block and its partner, plays sounds and rewrites the connected bit of each wire between
 * them when it changes. Placement, random display ticks and breaking all run this scan.
 */
package unnamed;

import java.util.Random;

public class WireBlock extends Block
{
	public WireBlock(int blocId)
	{
		super(blocId, 172, Material.circuits);
		setCreativeTab(CreativeTabs.REDSTONE);
		setStatsEnabled(true);
	}

	@Override
	public AxisAlignedBB getCollisionBoundingBox(World world, int x, int y, int z)
	{
		return null;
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
	public int getRenderType()
	{
		return 29;
	}

	@Override
	public int tickRate()
	{
		return 10;
	}

	@Override
	public boolean canBeReplacedBy(World world, int x, int y, int z, int side)
	{
		return side == 2 && world.isBlockNormalCube(x, y, z + 1) ? true : side == 3 && world.isBlockNormalCube(x, y, z - 1) ? true : side == 4 && world.isBlockNormalCube(x + 1, y, z) ? true : side == 5 && world.isBlockNormalCube(x - 1, y, z);
	}

	@Override
	public boolean canCollideCheck(World world, int x, int y, int z)
	{
		// True when at least one horizontal neighbour is a normal cube; checkSupport removes the
		// block when this fails.
		return world.isBlockNormalCube(x - 1, y, z) ? true : (world.isBlockNormalCube(x + 1, y, z) ? true : (world.isBlockNormalCube(x, y, z - 1) ? true : world.isBlockNormalCube(x, y, z + 1)));
	}

	@Override
	public void onBlockPlaced(World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ)
	{
		int meta = 0;

		// Face 2 gives facing 2, 3 gives 0, 4 gives 1 and 5 gives 3. A top or bottom face, or a
		// refused placement, leaves facing 0.
		if (side == 2 && world.canBlockBePlacedAt(x, y, z + 1, true))
		{
			meta = 2;
		}

		if (side == 3 && world.canBlockBePlacedAt(x, y, z - 1, true))
		{
			meta = 0;
		}

		if (side == 4 && world.canBlockBePlacedAt(x + 1, y, z, true))
		{
			meta = 1;
		}

		if (side == 5 && world.canBlockBePlacedAt(x - 1, y, z, true))
		{
			meta = 3;
		}

		this.updateConnections(world, x, y, z, blockID, meta, false, -1, 0);
	}

	@Override
	public void onNeighborBlockChange(World world, int x, int y, int z, int blockId)
	{
		if (blockId != blockID && checkSupport(world, x, y, z))
		{
			int meta = world.getBlockMetadata(x, y, z);
			int dir = meta & 3;
			int offset = 0;

			// offset acts only as a flag. It becomes 1 when the block the facing rests on (facing
			// 3 at x-1, 1 at x+1, 0 at z-1, 2 at z+1) is no longer a normal cube.
			if (!world.isBlockNormalCube(x - 1, y, z) && dir == 3)
			{
				offset = 1;
			}

			if (!world.isBlockNormalCube(x + 1, y, z) && dir == 1)
			{
				offset = 1;
			}

			if (!world.isBlockNormalCube(x, y, z - 1) && dir == 0)
			{
				offset = 1;
			}

			if (!world.isBlockNormalCube(x, y, z + 1) && dir == 2)
			{
				offset = 1;
			}

			if (offset != 0)
			{
				dropBlockAsItem(world, x, y, z, meta, 0);
				world.setBlockAndNotify(x, y, z, 0);
			}
		}
	}

	public void updateConnections(World world, int x, int y, int z, int blockId, int meta, boolean notify, int ignored, int ignored2)
	{
		// meta: bits 0-1 facing, bit 4 connected, bit 8 powered
		int dir = meta & 3;
		boolean wasConnected = (meta & 4) == 4;
		boolean wasPowered = (meta & 8) == 8;
		boolean canConnect = blockId == Block.tripWireSource.blockID;
		boolean anyPowered = false;
		boolean supportBelow = !world.isAirBlock(x, y - 1, z);
		int offsetX = Facing.OFFSET_X[dir];
		int offsetZ = Facing.OFFSET_Z[dir];
		int wireEnd = 0;
		int[] metas = new int[42];
		int i, blockAt, bx, bz, m, blockid;

		// The index in metas equals the distance from this block. A non-wire position stores -1
		// and forbids connecting, but the walk continues until a tripWireSource or distance 41.
		for (i = 1; i < 42; ++i)
		{
			bx = x + offsetX * i;
			bz = z + offsetZ * i;
			blockAt = world.getBlockId(bx, y, bz);

			if (blockAt == Block.tripWireSource.blockID)
			{
				blockid = world.getBlockMetadata(bx, y, bz);

				// The first tripWireSource met ends the walk. It becomes the partner only if its
				// facing is opposite this one; otherwise wireEnd stays 0.
				if ((blockid & 3) == Facing.OPPOSITE[dir])
				{
					wireEnd = i;
				}

				break;
			}

			if (blockAt != Block.tripWire.blockID && i != ignored)
			{
				metas[i] = -1;
				canConnect = false;
			}
			else
			{
				// In wire metadata, value 8 clears connectable, 1 sets powered and 2 sets
				// suspended. At the ignored index, ignored2 replaces the world metadata and a tick
				// is scheduled.
				m = i == ignored ? ignored2 : world.getBlockMetadata(bx, y, bz);
				boolean connectable = (m & 8) != 8;
				boolean powered = (m & 1) == 1;
				boolean suspended = (m & 2) == 2;
				canConnect &= suspended == supportBelow;
				anyPowered |= connectable && powered;
				metas[i] = m;

				if (i == ignored)
				{
					world.scheduleBlockUpdate(x, y, z, blockId, tickRate());
					canConnect &= connectable;
				}
			}
		}

		// At least one block must lie between the ends, so a partner at distance 1 gives wireEnd 1
		// and no connection. Power counts only when connected.
		canConnect &= wireEnd > 1;
		anyPowered &= canConnect;

		boolean connects = canConnect;
		boolean powered = anyPowered;
		int flags = (connects ? 4 : 0) | (powered ? 8 : 0);
		blockid = dir | flags;

		if (wireEnd > 0)
		{
			bx = x + offsetX * wireEnd;
			bz = z + offsetZ * wireEnd;
			int opp = Facing.OPPOSITE[dir];
			world.setBlockMetadataWithNotify(bx, y, bz, opp | flags);
			notifyNeighbor(world, bx, y, bz, opp);
			playClickSound(world, bx, y, bz, connects, powered, wasConnected, wasPowered);
		}

		playClickSound(world, x, y, z, connects, powered, wasConnected, wasPowered);

		// With blockId 0, as breakBlock passes, this position's metadata is left alone while the
		// partner and the wires still get updated.
		if (blockId > 0)
		{
			world.setBlockMetadataWithNotify(x, y, z, blockid);

			if (notify)
			{
				notifyNeighbor(world, x, y, z, dir);
			}
		}

		if (wasConnected != connects)
		{
			for (i = 1; i < wireEnd; ++i)
			{
				bx = x + offsetX * i;
				bz = z + offsetZ * i;
				m = metas[i];

				if (m >= 0)
				{
					if (connects)
					{
						m |= 4;
					}
					else
					{
						// -5 is ~4, so this clears only the connected bit; for example, 6 becomes
						// 2.
						m &= -5;
					}

					world.setBlockMetadataWithNotify(bx, y, bz, m);
				}
			}
		}
	}

	@Override
	public void randomDisplayTick(World world, int x, int y, int z, Random random)
	{
		updateConnections(world, x, y, z, blockID, world.getBlockMetadata(x, y, z), true, -1, 0);
	}

	private void playClickSound(World world, int x, int y, int z, boolean connects, boolean powered, boolean wasConnected, boolean wasPowered)
	{
		// Only the first matching change plays a sound, and a power gain or loss takes precedence
		// over connecting or disconnecting.
		if (powered && !wasPowered)
		{
			world.playSound(x + 0.5D, y + 0.1D, z + 0.5D, "random.click", 0.4F, 0.6F);
		}
		else if (!powered && wasPowered)
		{
			world.playSound(x + 0.5D, y + 0.1D, z + 0.5D, "random.click", 0.4F, 0.5F);
		}
		else if (connects && !wasConnected)
		{
			world.playSound(x + 0.5D, y + 0.1D, z + 0.5D, "random.click", 0.4F, 0.7F);
		}
		else if (!connects && wasConnected)
		{
			world.playSound(x + 0.5D, y + 0.1D, z + 0.5D, "random.bowhit", 0.4F, 1.2F / (world.random.nextFloat() * 0.2F + 0.9F));
		}
	}

	private void notifyNeighbor(World world, int x, int y, int z, int side)
	{
		world.notifyNeighborsOfBlockChange(x, y, z, blockID);

		// After its own neighbours, the block on the facing side is notified too; this is the same
		// position that onNeighborBlockChange checks for support.
		if (side == 3)
		{
			world.notifyNeighborsOfBlockChange(x - 1, y, z, blockID);
		}
		else if (side == 1)
		{
			world.notifyNeighborsOfBlockChange(x + 1, y, z, blockID);
		}
		else if (side == 0)
		{
			world.notifyNeighborsOfBlockChange(x, y, z - 1, blockID);
		}
		else if (side == 2)
		{
			world.notifyNeighborsOfBlockChange(x, y, z + 1, blockID);
		}
	}

	private boolean checkSupport(World world, int x, int y, int z)
	{
		if (!canCollideCheck(world, x, y, z))
		{
			dropBlockAsItem(world, x, y, z, world.getBlockMetadata(x, y, z), 0);
			world.setBlockAndNotify(x, y, z, 0);
			return false;
		}

		return true;
	}

	@Override
	public void setBlockBoundsBasedOnState(BlockAccess blockAccess, int x, int y, int z)
	{
		int dir = blockAccess.getBlockMetadata(x, y, z) & 3;
		// The box is 0.375 wide and 0.6 tall and sits against the support face; for example,
		// facing 3 gives x 0..0.375 and z 0.3125..0.6875.
		float offset = 0.1875F;

		if (dir == 3)
		{
			setBlockBounds(0.0F, 0.2F, 0.5F - offset, offset * 2.0F, 0.8F, 0.5F + offset);
		}
		else if (dir == 1)
		{
			setBlockBounds(1.0F - offset * 2.0F, 0.2F, 0.5F - offset, 1.0F, 0.8F, 0.5F + offset);
		}
		else if (dir == 0)
		{
			setBlockBounds(0.5F - offset, 0.2F, 0.0F, 0.5F + offset, 0.8F, offset * 2.0F);
		}
		else if (dir == 2)
		{
			setBlockBounds(0.5F - offset, 0.2F, 1.0F - offset * 2.0F, 0.5F + offset, 0.8F, 1.0F);
		}
	}

	@Override
	public void breakBlock(World world, int x, int y, int z, int blockId, int meta)
	{
		boolean connects = (meta & 4) == 4;
		boolean powered = (meta & 8) == 8;

		// A connected or powered block reruns the scan with blockId 0 so the partner and the wires
		// in between are rewritten. A powered block then also notifies around itself and its
		// facing side.
		if (connects || powered)
		{
			updateConnections(world, x, y, z, 0, meta, false, -1, 0);
		}

		if (powered)
		{
			world.notifyNeighborsOfBlockChange(x, y, z, blockID);
			int dir = meta & 3;

			if (dir == 3)
			{
				world.notifyNeighborsOfBlockChange(x - 1, y, z, blockID);
			}
			else if (dir == 1)
			{
				world.notifyNeighborsOfBlockChange(x + 1, y, z, blockID);
			}
			else if (dir == 0)
			{
				world.notifyNeighborsOfBlockChange(x, y, z - 1, blockID);
			}
			else if (dir == 2)
			{
				world.notifyNeighborsOfBlockChange(x, y, z + 1, blockID);
			}
		}

		super.breakBlock(world, x, y, z, blockId, meta);
	}

	@Override
	public boolean canBlockBePlaced(BlockAccess blockAccess, int x, int y, int z, int side)
	{
		return (blockAccess.getBlockMetadata(x, y, z) & 8) == 8;
	}

	@Override
	public boolean isPoweringTo(World world, int x, int y, int z, int side)
	{
		int meta = world.getBlockMetadata(x, y, z);

		if ((meta & 8) != 8)
		{
			return false;
		}
		else
		{
			int dir = meta & 3;
			// Facing 2 powers side 2, facing 0 powers side 3, facing 1 powers side 4 and facing 3
			// powers side 5; no other side is powered.
			return dir == 2 && side == 2 ? true : (dir == 0 && side == 3 ? true : (dir == 1 && side == 4 ? true : dir == 3 && side == 5));
		}
	}

	@Override
	public boolean hasTileEntity()
	{
		// TrapdoorBlock treats a neighbour change from a block reporting a tile entity as a reason
		// to update its open state.
		return true;
	}
}
