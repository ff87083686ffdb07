/*
 * Keeps a map's 128 by 128 colour grid with its centre, dimension and scale, and reads or writes
 * them as tag fields. updatePlayer registers one PlayerMapTracker per player and rebuilds the icon
 * list from the tracked players. markDirtyArea widens each tracker's pending row range for a
 * column, and getUpdatePacket asks the player's tracker for its next payload. applyUpdate reads
 * that payload format back into colours or icons.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MapData extends PersistentBase
{
	public int xCenter;
	public int zCenter;
	public byte dimension;
	public byte scale;
	public byte[] colors = new byte[16384];
	public int tick;
	public List trackers = new ArrayList();
	/**
	 * Holds the same trackers as the list, keyed by player, so a player is registered once and can
	 * be looked up.
	 */
	private Map trackerMap = new HashMap();
	public List decorations = new ArrayList();

	public MapData(String name)
	{
		super(name);
	}

	/**
	 * reads this map's data from the given tag
	 */
	@Override
	public void load(CompoundTag tag)
	{
		this.dimension = tag.getByte("dimension");
		this.xCenter = tag.getInt("xCenter");
		this.zCenter = tag.getInt("zCenter");
		this.scale = tag.getByte("scale");

		// Clamping to 0..4 keeps the divisor 1 << scale in updatePlayer between 1 and 16.
		if (this.scale < 0)
		{
			this.scale = 0;
		}

		if (this.scale > 4)
		{
			this.scale = 4;
		}

		short width = tag.getShort("width");
		short height = tag.getShort("height");

		// Any other size is copied centred into a fresh grid. For width 64, xOffset is 32, so
		// stored column 0 lands in column 32. A width over 128 gives a negative offset, and the
		// edge columns are dropped.
		if (width == 128 && height == 128)
		{
			this.colors = tag.getByteArray("colors");
		}
		else
		{
			byte[] storedColors = tag.getByteArray("colors");
			this.colors = new byte[16384];
			int xOffset = (128 - width) / 2;
			int zOffset = (128 - height) / 2;

			for (int row = 0; row < height; ++row)
			{
				int targetRow = row + zOffset;

				if (targetRow >= 0 && targetRow < 128)
				{
					for (int column = 0; column < width; ++column)
					{
						int targetColumn = column + xOffset;

						if (targetColumn >= 0 && targetColumn < 128)
						{
							this.colors[targetColumn + targetRow * 128] = storedColors[column + row * width];
						}
					}
				}
			}
		}
	}

	/**
	 * writes this map's data to the given tag
	 */
	@Override
	public void save(CompoundTag tag)
	{
		tag.putByte("dimension", this.dimension);
		tag.putInt("xCenter", this.xCenter);
		tag.putInt("zCenter", this.zCenter);
		tag.putByte("scale", this.scale);
		tag.putShort("width", (short)128);
		tag.putShort("height", (short)128);
		tag.putByteArray("colors", this.colors);
	}

	public void updatePlayer(EntityPlayer player, ItemStack2 stack)
	{
		if (!this.trackerMap.containsKey(player))
		{
			PlayerMapTracker tracker = new PlayerMapTracker(this, player);
			this.trackerMap.put(player, tracker);
			this.trackers.add(tracker);
		}

		// Icons are rebuilt from scratch on each call, from trackers whose player is alive and
		// still carries the stack.
		this.decorations.clear();

		for (int i = 0; i < this.trackers.size(); ++i)
		{
			PlayerMapTracker tracker = (PlayerMapTracker)this.trackers.get(i);

			if (!tracker.player.dead && tracker.player.inventory.hasItemStack(stack))
			{
				// Position relative to the centre in map cells: with scale 1, a player 40 units
				// east gives relX 20 and iconX (int)(40.5) = 40.
				float relX = (float)(tracker.player.posX - this.xCenter) / (float)(1 << this.scale);
				float relZ = (float)(tracker.player.posZ - this.zCenter) / (float)(1 << this.scale);
				int halfWidth = 64;
				int halfHeight = 64;

				if (relX >= (float)(-halfWidth) && relZ >= (float)(-halfHeight) && relX <= (float)halfWidth && relZ <= (float)halfHeight)
				{
					int iconRotation = 0;
					byte iconX = (byte)((int)((double)(relX * 2.0F) + 0.5D));
					byte iconZ = (byte)((int)((double)(relZ * 2.0F) + 0.5D));
					// Yaw maps to 16 facings, so 90 degrees gives 4.
					byte iconType = (byte)((int)(tracker.player.rotationYaw * 16.0D / 360.0D));

					if (this.dimension < 0)
					{
						int spin = this.tick / 10;
						// In negative dimensions the facing is replaced by a value masked to 0..15
						// that changes only when tick / 10 changes.
						iconType = (byte)(spin * spin * 34187121 + spin * 121 >> 15 & 15);
					}

					if (tracker.player.dimension == this.dimension)
					{
						this.decorations.add(new MapIcon(this, (byte)iconRotation, iconX, iconZ, iconType));
					}
				}
			}
			else
			{
				// A tracker whose player died or no longer holds the stack is dropped from both
				// collections.
				this.trackerMap.remove(tracker.player);
				this.trackers.remove(tracker);
			}
		}
	}

	public byte[] getUpdatePacket(ItemStack2 stack, World world, EntityPlayer player)
	{
		PlayerMapTracker tracker = (PlayerMapTracker)this.trackerMap.get(player);
		return tracker == null ? null : tracker.getNextPacket(stack);
	}

	public void markDirtyArea(int column, int minRow, int maxRow)
	{
		super.markDirty();

		for (int i = 0; i < this.trackers.size(); ++i)
		{
			PlayerMapTracker tracker = (PlayerMapTracker)this.trackers.get(i);

			// A value of -1 marks a column with nothing pending, so it is replaced outright;
			// otherwise the pending range only grows to cover minRow..maxRow.
			if (tracker.minY[column] < 0 || tracker.minY[column] > minRow)
			{
				tracker.minY[column] = minRow;
			}

			if (tracker.maxY[column] < 0 || tracker.maxY[column] < maxRow)
			{
				tracker.maxY[column] = maxRow;
			}
		}
	}

	/**
	 * Applies an update payload to the map. The first byte defines how to interpret the rest. The first byte = 0 means
	 * that byte 1 is a column, byte 2 the first row, and bytes 3..end are the colour indices of that column from that
	 * row on. The first byte = 1 means that bytes 1...end are decorations on the map. Decorations are 3 byte tuples,
	 * where byte 1 = the packed icon byte, byte 2 & 3 = x & z coordinates of the decoration, respectively.
	 */
	public void applyUpdate(byte[] data)
	{
		if (data.length == 0)
		{
			return;
		}

		if (data[0] == 0)
		{
			if (data.length < 3)
			{
				return;
			}

			int column = data[1] & 255;
			int startRow = data[2] & 255;

			if (column < 128)
			{
				// Bytes from index 3 fill rows startRow, startRow + 1 and so on of the column; for
				// {0, 5, 10, a, b}, cells 10 * 128 + 5 and 11 * 128 + 5 get a and b.
				for (int i = 0; i < data.length - 3 && i + startRow < 128; ++i)
				{
					int index = (i + startRow) * 128 + column;

					if (index >= this.colors.length)
					{
						break;
					}

					this.colors[index] = data[i + 3];
				}
			}

			this.markDirty();
		}
		else if (data[0] == 1)
		{
			this.decorations.clear();

			// Each full 3-byte group after the first byte becomes one icon; a trailing partial
			// group is ignored.
			for (int i = 0; i < (data.length - 1) / 3; ++i)
			{
				byte rotation = (byte)(data[i * 3 + 1] % 16);
				byte x = data[i * 3 + 2];
				byte z = data[i * 3 + 3];
				byte type = (byte)(data[i * 3 + 1] / 16);
				this.decorations.add(new MapIcon(this, rotation, x, z, type));
			}
		}
	}
}
