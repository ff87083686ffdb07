/*
 * Works out which neighbouring wires a wire cell joins and stores that as a shape from 0 to 9 in
 * the cell's metadata. The constructor rebuilds the expected neighbour positions from the stored
 * shape; updateLine asks each of the four horizontal neighbours, at the same height or one above
 * or below, whether it can take another link, picks a shape, writes it, and then has each linked
 * neighbour add a link back through linkTo. No state outlives a call: each lookup builds a fresh
 * instance from the world.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

class RedstoneWireLogic {
	private World world;
	private int posX;
	private int posY;
	private int posZ;
	private final boolean isDot;
	/**
	 * Positions this shape expects to join, at most two, rebuilt by updateShape and pruned by
	 * updateNeighborWires.
	 */
	private List connections;
	final RedstoneWire2 wire;

	public RedstoneWireLogic(RedstoneWire2 wire, World world, int x, int y, int z) {
		this.wire = wire;
		this.connections = new ArrayList();
		this.world = world;
		this.posX = x;
		this.posY = y;
		this.posZ = z;
		int blockId = world.getBlockId(this.posX, this.posY, this.posZ);
		int metadata = world.getBlockMetadata(this.posX, this.posY, this.posZ);
		// For these cells isDot also rules out the corner shapes 6 to 9 in linkTo and updateLine.
		if(RedstoneWire2.isPowerSource((RedstoneWire2) Block.blocksList[blockId])) {
			this.isDot = true;
			// the top bit of the metadata is a flag, not part of the shape
			metadata &= -9;
		} else {
			this.isDot = false;
		}

		this.updateShape(metadata);
	}

	// shapes: 0/1 straight, 2-5 sloped up on one end, 6-9 corners
	private void updateShape(int shape) {
		// Any shape outside 0 to 9 leaves the list empty; sloped shapes store the raised end one
		// block higher, e.g. shape 2 joins x - 1 at the same level and x + 1 one up.
		this.connections.clear();
		if(shape == 0) {
			this.connections.add(new BlockPos(this.posX, this.posY, this.posZ - 1));
			this.connections.add(new BlockPos(this.posX, this.posY, this.posZ + 1));
		} else if(shape == 1) {
			this.connections.add(new BlockPos(this.posX - 1, this.posY, this.posZ));
			this.connections.add(new BlockPos(this.posX + 1, this.posY, this.posZ));
		} else if(shape == 2) {
			this.connections.add(new BlockPos(this.posX - 1, this.posY, this.posZ));
			this.connections.add(new BlockPos(this.posX + 1, this.posY + 1, this.posZ));
		} else if(shape == 3) {
			this.connections.add(new BlockPos(this.posX - 1, this.posY + 1, this.posZ));
			this.connections.add(new BlockPos(this.posX + 1, this.posY, this.posZ));
		} else if(shape == 4) {
			this.connections.add(new BlockPos(this.posX, this.posY + 1, this.posZ - 1));
			this.connections.add(new BlockPos(this.posX, this.posY, this.posZ + 1));
		} else if(shape == 5) {
			this.connections.add(new BlockPos(this.posX, this.posY, this.posZ - 1));
			this.connections.add(new BlockPos(this.posX, this.posY + 1, this.posZ + 1));
		} else if(shape == 6) {
			this.connections.add(new BlockPos(this.posX + 1, this.posY, this.posZ));
			this.connections.add(new BlockPos(this.posX, this.posY, this.posZ + 1));
		} else if(shape == 7) {
			this.connections.add(new BlockPos(this.posX - 1, this.posY, this.posZ));
			this.connections.add(new BlockPos(this.posX, this.posY, this.posZ + 1));
		} else if(shape == 8) {
			this.connections.add(new BlockPos(this.posX - 1, this.posY, this.posZ));
			this.connections.add(new BlockPos(this.posX, this.posY, this.posZ - 1));
		} else if(shape == 9) {
			this.connections.add(new BlockPos(this.posX + 1, this.posY, this.posZ));
			this.connections.add(new BlockPos(this.posX, this.posY, this.posZ - 1));
		}

	}

	private void updateNeighborWires() {
		// Keeps a connection only when a wire exists there at one of three heights and lists this
		// cell back, storing the wire's real height; i-- after a removal makes the element shifted
		// into slot i get checked next.
		for(int i = 0; i < this.connections.size(); ++i) {
			RedstoneWireLogic neighbor = this.findWireAt((BlockPos) this.connections.get(i));
			if(neighbor != null && neighbor.hasConnectionTo(this)) {
				this.connections.set(i, new BlockPos(neighbor.posX, neighbor.posY, neighbor.posZ));
			} else {
				this.connections.remove(i--);
			}
		}

	}

	private boolean hasWireAt(int x, int y, int z) {
		// Same height first, then one above, then one below.
		return RedstoneWire2.isWireAt(this.world, x, y, z) ? true :
				(RedstoneWire2.isWireAt(this.world, x, y + 1, z) ? true :
						RedstoneWire2.isWireAt(this.world, x, y - 1, z));
	}

	private RedstoneWireLogic findWireAt(BlockPos pos) {
		// Same search order as hasWireAt; returns a new instance for the first match, or null.
		return RedstoneWire2.isWireAt(this.world, pos.blockX, pos.blockY, pos.blockZ)
				? new RedstoneWireLogic(this.wire, this.world, pos.blockX, pos.blockY, pos.blockZ)
				: (RedstoneWire2.isWireAt(this.world, pos.blockX, pos.blockY + 1, pos.blockZ)
				? new RedstoneWireLogic(this.wire, this.world, pos.blockX, pos.blockY + 1, pos.blockZ) : (
						RedstoneWire2.isWireAt(this.world, pos.blockX, pos.blockY - 1, pos.blockZ)
								? new RedstoneWireLogic(this.wire, this.world, pos.blockX, pos.blockY - 1, pos.blockZ) : null));
	}

	/**
	 * Compares x and z only, so a link stored one block up or down still matches a wire in that
	 * column.
	 */
	private boolean hasConnectionTo(RedstoneWireLogic other) {
		Iterator iterator = this.connections.iterator();

		BlockPos pos;
		do {
			if(!iterator.hasNext()) {
				return false;
			}

			pos = (BlockPos) iterator.next();
		} while(pos.blockX != other.posX || pos.blockZ != other.posZ);

		return true;
	}

	private boolean hasConnectionAt(int x, int y, int z) {
		Iterator iterator = this.connections.iterator();

		BlockPos pos;
		do {
			if(!iterator.hasNext()) {
				return false;
			}

			pos = (BlockPos) iterator.next();
		} while(pos.blockX != x || pos.blockZ != z);

		return true;
	}

	/**
	 * Counts the four horizontal sides with a wire at any of the three heights, giving 0 to 4.
	 */
	private int countConnections() {
		int count = 0;
		if(this.hasWireAt(this.posX, this.posY, this.posZ - 1)) {
			++count;
		}

		if(this.hasWireAt(this.posX, this.posY, this.posZ + 1)) {
			++count;
		}

		if(this.hasWireAt(this.posX - 1, this.posY, this.posZ)) {
			++count;
		}

		if(this.hasWireAt(this.posX + 1, this.posY, this.posZ)) {
			++count;
		}

		return count;
	}

	private boolean canUpdateFrom(RedstoneWireLogic other) {
		// A neighbour accepts a new link if it already points here or has fewer than two
		// connections; with exactly two other links it refuses.
		if(this.hasConnectionTo(other)) {
			return true;
		} else if(this.connections.size() == 2) {
			return false;
		} else if(this.connections.isEmpty()) {
			return true;
		} else {
			BlockPos first = (BlockPos) this.connections.get(0);
			return true;
		}
	}

	private void linkTo(RedstoneWireLogic other) {
		// Adds the link, then derives the shape from all connections: any x-axis link makes 1
		// override 0, and exactly two links on adjacent sides give a corner unless isDot, e.g.
		// north and east give 9 for a wire and 1 for a dot.
		this.connections.add(new BlockPos(other.posX, other.posY, other.posZ));
		boolean north = this.hasConnectionAt(this.posX, this.posY, this.posZ - 1);
		boolean south = this.hasConnectionAt(this.posX, this.posY, this.posZ + 1);
		boolean west = this.hasConnectionAt(this.posX - 1, this.posY, this.posZ);
		boolean east = this.hasConnectionAt(this.posX + 1, this.posY, this.posZ);
		byte shape = -1;
		if(north || south) {
			shape = 0;
		}

		if(west || east) {
			shape = 1;
		}

		if(!this.isDot) {
			if(south && east && !north && !west) {
				shape = 6;
			}

			if(south && west && !north && !east) {
				shape = 7;
			}

			if(north && west && !south && !east) {
				shape = 8;
			}

			if(north && east && !south && !west) {
				shape = 9;
			}
		}

		if(shape == 0) {
			// A wire one up beyond either end turns the straight line into a slope; z + 1 is
			// checked last and wins over z - 1.
			if(RedstoneWire2.isWireAt(this.world, this.posX, this.posY + 1, this.posZ - 1)) {
				shape = 4;
			}

			if(RedstoneWire2.isWireAt(this.world, this.posX, this.posY + 1, this.posZ + 1)) {
				shape = 5;
			}
		}

		if(shape == 1) {
			if(RedstoneWire2.isWireAt(this.world, this.posX + 1, this.posY + 1, this.posZ)) {
				shape = 2;
			}

			if(RedstoneWire2.isWireAt(this.world, this.posX - 1, this.posY + 1, this.posZ)) {
				shape = 3;
			}
		}

		if(shape < 0) {
			shape = 0;
		}

		int metadata = shape;
		if(this.isDot) {
			// Keeps the stored bit 8 of a dot and puts the shape in the low bits.
			metadata = this.world.getBlockMetadata(this.posX, this.posY, this.posZ) & 8 | shape;
		}

		this.world.setBlockMetadataWithNotify(this.posX, this.posY, this.posZ, metadata);
	}

	/**
	 * Asks the wire on that side whether it would link to this one; refreshing its connections
	 * first drops stale entries so they don't count against its two-link limit.
	 */
	private boolean propagateTo(int x, int y, int z) {
		RedstoneWireLogic neighbor = this.findWireAt(new BlockPos(x, y, z));
		if(neighbor == null) {
			return false;
		} else {
			neighbor.updateNeighborWires();
			return neighbor.canUpdateFrom(this);
		}
	}

	public void updateLine(boolean alternateCorners, boolean force) {
		boolean north = this.propagateTo(this.posX, this.posY, this.posZ - 1);
		boolean south = this.propagateTo(this.posX, this.posY, this.posZ + 1);
		boolean west = this.propagateTo(this.posX - 1, this.posY, this.posZ);
		boolean east = this.propagateTo(this.posX + 1, this.posY, this.posZ);
		byte shape = -1;
		// This first pass settles only unambiguous cases: a single axis or an exact corner.
		if((north || south) && !west && !east) {
			shape = 0;
		}

		if((west || east) && !north && !south) {
			shape = 1;
		}

		if(!this.isDot) {
			if(south && east && !north && !west) {
				shape = 6;
			}

			if(south && west && !north && !east) {
				shape = 7;
			}

			if(north && west && !south && !east) {
				shape = 8;
			}

			if(north && east && !south && !west) {
				shape = 9;
			}
		}

		// Three or four neighbours fall through to here, where the last matching assignment wins:
		// e.g. with north, south and east this gives 0, then 1, then with alternateCorners false 9
		// and finally 6, with it true 6 and finally 9.
		if(shape == -1) {
			if(north || south) {
				shape = 0;
			}

			if(west || east) {
				shape = 1;
			}

			if(!this.isDot) {
				// the last matching corner wins, so the order decides the preferred corner
				if(alternateCorners) {
					if(south && east) {
						shape = 6;
					}

					if(west && south) {
						shape = 7;
					}

					if(east && north) {
						shape = 9;
					}

					if(north && west) {
						shape = 8;
					}
				} else {
					if(north && west) {
						shape = 8;
					}

					if(east && north) {
						shape = 9;
					}

					if(west && south) {
						shape = 7;
					}

					if(south && east) {
						shape = 6;
					}
				}
			}
		}

		if(shape == 0) {
			if(RedstoneWire2.isWireAt(this.world, this.posX, this.posY + 1, this.posZ - 1)) {
				shape = 4;
			}

			if(RedstoneWire2.isWireAt(this.world, this.posX, this.posY + 1, this.posZ + 1)) {
				shape = 5;
			}
		}

		if(shape == 1) {
			if(RedstoneWire2.isWireAt(this.world, this.posX + 1, this.posY + 1, this.posZ)) {
				shape = 2;
			}

			if(RedstoneWire2.isWireAt(this.world, this.posX - 1, this.posY + 1, this.posZ)) {
				shape = 3;
			}
		}

		// No neighbour at all leaves the straight north-south shape 0.
		if(shape < 0) {
			shape = 0;
		}

		// Rebuilds connections from the chosen shape, so the loop below visits its new ends.
		this.updateShape(shape);
		int metadata = shape;
		if(this.isDot) {
			metadata = this.world.getBlockMetadata(this.posX, this.posY, this.posZ) & 8 | shape;
		}

		// Unless force is set, an unchanged shape writes nothing and leaves neighbours alone;
		// otherwise each neighbour that accepts this wire rewrites its own shape through linkTo.
		if(force || this.world.getBlockMetadata(this.posX, this.posY, this.posZ) != metadata) {
			this.world.setBlockMetadataWithNotify(this.posX, this.posY, this.posZ, metadata);
			Iterator iterator = this.connections.iterator();

			while(iterator.hasNext()) {
				BlockPos pos = (BlockPos) iterator.next();
				RedstoneWireLogic neighbor = this.findWireAt(pos);
				if(neighbor != null) {
					neighbor.updateNeighborWires();
					if(neighbor.canUpdateFrom(this)) {
						neighbor.linkTo(this);
					}
				}
			}
		}

	}

	/**
	 * Static access to countConnections for callers outside this instance.
	 */
	static int getConnectionCount(RedstoneWireLogic logic) {
		return logic.countConnections();
	}
}
