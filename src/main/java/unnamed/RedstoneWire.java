/*
 * Flat, non-colliding wire whose metadata holds a power level from 0 to 15, recomputed by
 * spreading from a changed wire into neighbouring wires. Placement, removal and neighbour changes
 * call updateWires, which runs the recursive updateSurroundingPower, collects affected positions
 * in the shared pendingUpdates set, and only afterwards notifies their neighbours. The
 * canProvidePower flag is also shared state: it is switched off while the wire asks the world
 * whether it is externally powered, so isPoweringTo and canBlockBePlaced answer false during that
 * query. canBlockBePlaced decides which sides a powered wire feeds, using the static
 * canConnectToWire and canConnectToDiode checks on side and diagonal blocks.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Random;
import java.util.Set;

public class RedstoneWire extends Block
{
	public RedstoneWire(int id, int textureIndex)
	{
		super(id, textureIndex, Material.circuits);
		// The footprint is a full block, 1/16 of a block high.
		this.setBlockBounds(0.0F, 0.0F, 0.0F, 1.0F, 0.0625F, 1.0F);
	}

	@Override
	public int damageDropped(int side, int metadata)
	{
		return this.metadataDropped;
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
	public boolean renderAsNormalBlock()
	{
		return false;
	}

	@Override
	public int getRenderType()
	{
		return 5;
	}

	/**
	 * Read by isPoweringTo, canBlockBePlaced and hasTileEntity; only updateSurroundingPower clears
	 * it, and it restores the flag right after the power query.
	 */
	private boolean canProvidePower = true;
	// Positions whose neighbours get notified once a power change has spread
	private Set pendingUpdates = new HashSet();

	@Override
	public int colorMultiplier(BlockAccess access, int x, int y, int z)
	{
		return 8388608;
	}

	@Override
	public boolean canCollideCheck(World world, int x, int y, int z)
	{
		// The wire stays only on a block with support below, or on glowstone;
		// onNeighborBlockChange drops it otherwise.
		return world.hasSupport(x, y - 1, z) || world.getBlockId(x, y - 1, z) == Block.glowstone.blockID;
	}

	/**
	 * Notification waits until the whole recursive recompute has finished, so neighbours see final
	 * levels. The set is copied and cleared before notifying, because notified wires can run
	 * updateWires again and refill it.
	 */
	private void updateWires(World world, int x, int y, int z)
	{
		this.updateSurroundingPower(world, x, y, z, x, y, z);
		ArrayList coords = new ArrayList(this.pendingUpdates);
		this.pendingUpdates.clear();
	
		for(Object entry : coords)
		{
			BlockCoord coord = (BlockCoord) entry;
			world.notifyNeighborsOfBlockChange(coord.blockX, coord.blockY, coord.blockZ, this.blockID);
		}
	}

	/**
	 * sourceX/Y/Z is the wire that triggered this call. Its level is skipped when reading
	 * neighbours, so a wire is not fed back by the wire that just updated it.
	 */
	private void updateSurroundingPower(World world, int x, int y, int z, int sourceX, int sourceY, int sourceZ)
	{
		int oldPower = world.getBlockMetadata(x, y, z);
		int power = 0;
		// The wire must not count its own output as external power
		this.canProvidePower = false;
		boolean gettingPowered = world.isBlockGettingPowered(x, y, z);
		this.canProvidePower = true;
		if(gettingPowered)
		{
			// Direct external power gives the full level 15; otherwise the level is the strongest
			// neighbouring wire minus one.
			power = 15;
		}
		else
		{
			// Directions 0 to 3 step to x-1, x+1, z-1 and z+1.
			for(int direction = 0; direction < 4; ++direction)
			{
				int neighborX = x;
				int neighborZ = z;
				if(direction == 0)
					neighborX = x - 1;
				if(direction == 1)
					++neighborX;
				if(direction == 2)
					neighborZ = z - 1;
				if(direction == 3)
					++neighborZ;
				if(neighborX != sourceX || y != sourceY || neighborZ != sourceZ)
					power = this.getStrongestPowerAt(world, neighborX, y, neighborZ, power);
				// A neighbour one level up is read only beside a solid block and when the block
				// above this wire is not solid. Beside a non-solid block, the wire one level down
				// is read instead.
				if(world.isNormalCube(neighborX, y, neighborZ) && !world.isNormalCube(x, y + 1, z))
				{
					if(neighborX != sourceX || y + 1 != sourceY || neighborZ != sourceZ)
						power = this.getStrongestPowerAt(world, neighborX, y + 1, neighborZ, power);
				}
				else if(!world.isNormalCube(neighborX, y, neighborZ) && (neighborX != sourceX || y - 1 != sourceY || neighborZ != sourceZ))
				{
					power = this.getStrongestPowerAt(world, neighborX, y - 1, neighborZ, power);
				}
			}
			// Example: a strongest neighbour of 7 gives 6. With no powered wire nearby the level
			// stays 0, so levels fall by one per block from a 15 source and never go negative.
			if(power > 0)
			{
				power--;
			}
			else
			{
				power = 0;
			}
		}
		if(oldPower != power)
		{
			// The metadata is written while world.disableUpdates is set, and the flag is reset
			// afterwards. Neighbour notification is left to pendingUpdates.
			world.disableUpdates = true;
			world.setBlockMetadata(x, y, z, power);
			world.markBlockRangeForUpdate(x, y, z, x, y, z);
			world.disableUpdates = false;
			for(int direction = 0; direction < 4; ++direction)
			{
				int neighborX = x;
				int neighborZ = z;
				int neighborY = y - 1;
				if(direction == 0)
					neighborX = x - 1;
				if(direction == 1)
					++neighborX;				
				if(direction == 2)
					neighborZ = z - 1;
				if(direction == 3)
					++neighborZ;
				// neighborY starts one level below and becomes one above when the side block is
				// solid, matching the climb-or-drop rule used when reading power.
				if(world.isNormalCube(neighborX, y, neighborZ))
				{
					neighborY += 2;
				}
				int unusedPower = 0;
				// Passing -1 makes getStrongestPowerAt return -1 where there is no wire, so the >=
				// 0 test picks out wire blocks only.
				int sidePower = this.getStrongestPowerAt(world, neighborX, y, neighborZ, -1);
				int ownPower = world.getBlockMetadata(x, y, z);
				if(ownPower > 0)
					ownPower--;
				// The code recurses into a neighbouring wire only if its level differs from this
				// wire's new level minus one. Example: this wire is now 10, so a neighbour at 5
				// recomputes while a neighbour at 9 is left alone.
				if(sidePower >= 0 && sidePower != ownPower)
					this.updateSurroundingPower(world, neighborX, y, neighborZ, x, y, z);
				int verticalPower = this.getStrongestPowerAt(world, neighborX, neighborY, neighborZ, -1);
				power = world.getBlockMetadata(x, y, z);
				if(power > 0)
					power--;
				if(verticalPower >= 0 && verticalPower != power)
					this.updateSurroundingPower(world, neighborX, neighborY, neighborZ, x, y, z);
			}
			// After the loop, power holds this wire's new level minus one, or 0. This wire and its
			// six neighbours are queued when that value exceeds the old level or is 0.
			if(oldPower < power || power == 0)
			{
				this.pendingUpdates.add(new BlockCoord(x, y, z));
				this.pendingUpdates.add(new BlockCoord(x - 1, y, z));
				this.pendingUpdates.add(new BlockCoord(x + 1, y, z));
				this.pendingUpdates.add(new BlockCoord(x, y - 1, z));
				this.pendingUpdates.add(new BlockCoord(x, y + 1, z));
				this.pendingUpdates.add(new BlockCoord(x, y, z - 1));
				this.pendingUpdates.add(new BlockCoord(x, y, z + 1));
			}
		}
	}
	
	/**
	 * Acts only when a wire is at the given position, notifying it and its six neighbours so they
	 * recompute.
	 */
	private void updateNeighborWire(World world, int x, int y, int z)
	{
		if(world.getBlockId(x, y, z) == this.blockID)
		{
			world.notifyNeighborsOfBlockChange(x, y, z, this.blockID);
			world.notifyNeighborsOfBlockChange(x - 1, y, z, this.blockID);
			world.notifyNeighborsOfBlockChange(x + 1, y, z, this.blockID);
			world.notifyNeighborsOfBlockChange(x, y, z - 1, this.blockID);
			world.notifyNeighborsOfBlockChange(x, y, z + 1, this.blockID);
			world.notifyNeighborsOfBlockChange(x, y - 1, z, this.blockID);
			world.notifyNeighborsOfBlockChange(x, y + 1, z, this.blockID);
		}
	}

	@Override
	public void onBlockAdded(World world, int x, int y, int z)
	{
		super.onBlockAdded(world, x, y, z);
		if(!world.processingLightUpdates)
		{
			// Recomputes this wire first, then notifies above and below and wakes the side wires.
			// For each side it also wakes the diagonal wire above when that side block is solid,
			// or the one below when it is not.
			this.updateWires(world, x, y, z);
			world.notifyNeighborsOfBlockChange(x, y + 1, z, this.blockID);
			world.notifyNeighborsOfBlockChange(x, y - 1, z, this.blockID);
			this.updateNeighborWire(world, x - 1, y, z);
			this.updateNeighborWire(world, x + 1, y, z);
			this.updateNeighborWire(world, x, y, z - 1);
			this.updateNeighborWire(world, x, y, z + 1);
			if(world.isNormalCube(x - 1, y, z))
			{
				this.updateNeighborWire(world, x - 1, y + 1, z);
			}
			else
			{
				this.updateNeighborWire(world, x - 1, y - 1, z);
			}
			if(world.isNormalCube(x + 1, y, z))
			{
				this.updateNeighborWire(world, x + 1, y + 1, z);
			}
			else
			{
				this.updateNeighborWire(world, x + 1, y - 1, z);
			}
			if(world.isNormalCube(x, y, z - 1))
			{
				this.updateNeighborWire(world, x, y + 1, z - 1);
			}
			else
			{
				this.updateNeighborWire(world, x, y - 1, z - 1);
			}
			if(world.isNormalCube(x, y, z + 1))
			{
				this.updateNeighborWire(world, x, y + 1, z + 1);
			}
			else
			{
				this.updateNeighborWire(world, x, y - 1, z + 1);
			}
		}
	}

	@Override
	public void breakBlock(World world, int x, int y, int z, int blockId, int metadata)
	{
		// Calls the superclass first, then notifies all six neighbours and recomputes from this
		// position. It then wakes nearby wires with the same side and diagonal pattern as
		// onBlockAdded.
		super.breakBlock(world, x, y, z, blockId, metadata);
		if(!world.processingLightUpdates)
		{
			world.notifyNeighborsOfBlockChange(x, y + 1, z, this.blockID);
			world.notifyNeighborsOfBlockChange(x, y - 1, z, this.blockID);
			world.notifyNeighborsOfBlockChange(x + 1, y, z, this.blockID);
			world.notifyNeighborsOfBlockChange(x - 1, y, z, this.blockID);
			world.notifyNeighborsOfBlockChange(x, y, z + 1, this.blockID);
			world.notifyNeighborsOfBlockChange(x, y, z - 1, this.blockID);
			this.updateWires(world, x, y, z);
			this.updateNeighborWire(world, x - 1, y, z);
			this.updateNeighborWire(world, x + 1, y, z);
			this.updateNeighborWire(world, x, y, z - 1);
			this.updateNeighborWire(world, x, y, z + 1);
			if(world.isNormalCube(x - 1, y, z))
			{
				this.updateNeighborWire(world, x - 1, y + 1, z);
			}
			else
			{
				this.updateNeighborWire(world, x - 1, y - 1, z);
			}
			if(world.isNormalCube(x + 1, y, z))
			{
				this.updateNeighborWire(world, x + 1, y + 1, z);
			}
			else
			{
				this.updateNeighborWire(world, x + 1, y - 1, z);
			}
			if(world.isNormalCube(x, y, z - 1))
			{
				this.updateNeighborWire(world, x, y + 1, z - 1);
			}
			else
			{
				this.updateNeighborWire(world, x, y - 1, z - 1);
			}
			if(world.isNormalCube(x, y, z + 1))
			{
				this.updateNeighborWire(world, x, y + 1, z + 1);
			}
			else
			{
				this.updateNeighborWire(world, x, y - 1, z + 1);
			}
		}
	}

	/**
	 * Returns the larger of strongest and the wire level at the position; a position without wire
	 * returns strongest unchanged. Callers pass a running maximum to accumulate, or -1 to detect
	 * that no wire is present.
	 */
	private int getStrongestPowerAt(World world, int x, int y, int z, int strongest)
	{
		if(world.getBlockId(x, y, z) != this.blockID)
		{
			return strongest;
		}
		else
		{
			int metadata = world.getBlockMetadata(x, y, z);
			return metadata > strongest ? metadata : strongest;
		}
	}

	@Override
	public void onNeighborBlockChange(World world, int x, int y, int z, int neighborId)
	{
		if(!world.processingLightUpdates)
		{
			int metadata = world.getBlockMetadata(x, y, z);
			// Without support the wire drops as an item and the position is set to block id 0;
			// otherwise power is recomputed.
			if(this.canCollideCheck(world, x, y, z))
			{
				this.updateWires(world, x, y, z);
			}
			else
			{
				this.dropBlockAsItem(world, x, y, z, metadata, 0);
				world.setBlockAndNotify(x, y, z, 0);
			}
			super.onNeighborBlockChange(world, x, y, z, neighborId);
		}
	}

	@Override
	public int idDropped(int metadata, Random random, int fortune)
	{
		return Items.redstone.id;
	}

	@Override
	public boolean isPoweringTo(World world, int x, int y, int z, int side)
	{
		// The side-powering rule lives in canBlockBePlaced, so this call is a plain delegation.
		return !this.canProvidePower ? false : this.canBlockBePlaced(world, x, y, z, side);
	}

	@Override
	public boolean canBlockBePlaced(BlockAccess access, int x, int y, int z, int side)
	{
		// Unpowered wire (metadata 0) never powers; above that level, side 1 always does.
		if(!this.canProvidePower)
		{
			return false;
		}
		else if(access.getBlockMetadata(x, y, z) == 0)
		{
			return false;
		}
		else if(side == 1)
		{
			return true;
		}
		else
		{
			// A direction counts as connected if a connectable block is beside the wire, or one
			// level down beside a non-solid block. The diagonal checks pass -1, which
			// canConnectToWire rejects for blocks other than wire and repeaters.
			boolean west = canConnectToDiode(access, x - 1, y, z, 1) || !access.isNormalCube(x - 1, y, z) && canConnectToDiode(access, x - 1, y - 1, z, -1);
			boolean east = canConnectToDiode(access, x + 1, y, z, 3) || !access.isNormalCube(x + 1, y, z) && canConnectToDiode(access, x + 1, y - 1, z, -1);
			boolean north = canConnectToDiode(access, x, y, z - 1, 2) || !access.isNormalCube(x, y, z - 1) && canConnectToDiode(access, x, y - 1, z - 1, -1);
			boolean south = canConnectToDiode(access, x, y, z + 1, 0) || !access.isNormalCube(x, y, z + 1) && canConnectToDiode(access, x, y - 1, z + 1, -1);
			// Upward diagonals count only when the block above the wire is not solid.
			if(!access.isNormalCube(x, y + 1, z))
			{
				if(access.isNormalCube(x - 1, y, z) && canConnectToDiode(access, x - 1, y + 1, z, -1))
				{
					west = true;
				}
				if(access.isNormalCube(x + 1, y, z) && canConnectToDiode(access, x + 1, y + 1, z, -1))
				{
					east = true;
				}
				if(access.isNormalCube(x, y, z - 1) && canConnectToDiode(access, x, y + 1, z - 1, -1))
				{
					north = true;
				}
				if(access.isNormalCube(x, y, z + 1) && canConnectToDiode(access, x, y + 1, z + 1, -1))
				{
					south = true;
				}
			}
			// With no connections the wire powers all four horizontal sides, 2 to 5. Otherwise it
			// powers a side only when it runs straight along that axis. Example: north connected,
			// with neither west nor east, powers side 2, while a corner joining north and west
			// powers no side.
			return !north && !east && !west && !south && side >= 2 && side <= 5 ? true : (side == 2 && north && !west && !east ? true : (side == 3 && south && !west && !east ? true : (side == 4 && west && !north && !south ? true : side == 5 && east && !north && !south)));
		}
	}

	@Override
	public boolean hasTileEntity()
	{
		// Mirrors canProvidePower, so it is false only during the power query in
		// updateSurroundingPower.
		return this.canProvidePower;
	}

	@Override
	public void updateTick(World world, int x, int y, int z, Random random) {
		int metadata = world.getBlockMetadata(x, y, z);
		// Only powered wire spawns dust, placed within 0.1 of the centre at a height of 1/16. The
		// colour brightens with the level: at 15, red is 1.0, green is 0.2, and blue is 0.0 after
		// clamping from -0.1.
		if(metadata > 0)
		{
			double particleX = (double)x + 0.5D + ((double)random.nextFloat() - 0.5D) * 0.2D;
			double particleY = (double)((float)y + 0.0625F);
			double particleZ = (double)z + 0.5D + ((double)random.nextFloat() - 0.5D) * 0.2D;
			float strength = (float)metadata / 15.0F;
			float red = strength * 0.6F + 0.4F;
			if(metadata == 0) {
				red = 0.0F;
			}

			float green = strength * strength * 0.7F - 0.5F;
			float blue = strength * strength * 0.6F - 0.7F;
			if(green < 0.0F)
				green = 0.0F;
			if(blue < 0.0F)
				blue = 0.0F;
			world.spawnParticle("reddust", particleX, particleY, particleZ, red, green, blue);
		}
	}

	public static boolean canConnectToWire(BlockAccess access, int x, int y, int z, int direction)
	{
		// Other wire always connects and block id 0 never does. A repeater connects only along its
		// facing axis, taken from the low two metadata bits or its opposite. Any other block
		// connects when its hasTileEntity is true and direction is not -1.
		int blockId = access.getBlockId(x, y, z);
		if(blockId == Block.redstoneDust.blockID)
		{
			return true;
		}
		else if(blockId == 0)
		{
			return false;
		}
		else if(blockId == Block.repeaterIdle.blockID || blockId == Block.repeaterActive.blockID)
		{
			int metadata = access.getBlockMetadata(x, y, z);
			return direction == (metadata & 3) || direction == Facing.OPPOSITE[metadata & 3];
		}
		else
		{
			return Block.blocksList[blockId].hasTileEntity() && direction != -1;
		}
	}

	public static boolean canConnectToDiode(BlockAccess access, int x, int y, int z, int direction)
	{
		if(canConnectToWire(access, x, y, z, direction))
		{
			return true;
		}
		else if(access.getBlockId(x, y, z) == Block.repeaterActive.blockID)
		{
			int metadata = access.getBlockMetadata(x, y, z);
			return direction == (metadata & 3);
		}
		else
		{
			return false;
		}
	}

	@Override
	public int getDamageValue(World world, int x, int y, int z)
	{
		return Items.redstone.id;
	}
}
