/*
 * Decides what one player's map receives next: either an icon payload built from the owner's
 * decorations or one column's pending run of colours. The constructor marks every row of every
 * column pending, so a new tracker sends the whole grid, and MapData.markDirtyArea widens the
 * ranges later.
 */
package unnamed;

public class PlayerMapTracker
{
	public final EntityPlayer player;
	/** Per column, the first and last row still to be sent, or -1 when there is nothing to send. */
	public int[] minY;
	public int[] maxY;
	private int cursor;
	private int updateTimer;
	private byte[] lastDecorations;
	final MapData owner;
	
	public PlayerMapTracker(MapData owner, EntityPlayer player)
	{
		this.owner = owner;
		this.minY = new int[128];
		this.maxY = new int[128];
		this.cursor = 0;
		this.updateTimer = 0;
		this.player = player;
		
		for (int i = 0; i < this.minY.length; ++i)
		{
			this.minY[i] = 0;
			this.maxY[i] = 127;
		}
	}

	public byte[] getNextPacket(ItemStack2 stack)
	{
		// The timer counts 4 down to -1, so icons are considered on one call in five, and they are
		// sent only when they differ from the last icon payload sent.
		if (--this.updateTimer < 0)
		{
			this.updateTimer = 4;
			byte[] decorationPacket = new byte[this.owner.decorations.size() * 3 + 1];
			decorationPacket[0] = 1;
			
			for (int i = 0; i < this.owner.decorations.size(); ++i)
			{
				MapIcon icon = (MapIcon)this.owner.decorations.get(i);
				decorationPacket[i * 3 + 1] = (byte)(icon.rotation + (icon.type & 15) * 16);
				decorationPacket[i * 3 + 2] = icon.x;
				decorationPacket[i * 3 + 3] = icon.z;
			}
			
			boolean unchanged = true;

			if (this.lastDecorations != null && this.lastDecorations.length == decorationPacket.length)
			{
				for (int j = 0; j < decorationPacket.length; ++j)
				{
					if (decorationPacket[j] != this.lastDecorations[j])
					{
						unchanged = false;
						break;
					}
				}
			}
			else
			{
				unchanged = false;
			}
			
			if (!unchanged)
			{
				this.lastDecorations = decorationPacket;
				return decorationPacket;
			}
		}
		
		for (int attempt = 0; attempt < 10; ++attempt)
		{
			// Stride 11 is odd, so 128 steps visit each column once: cursor 0, 1 and 12 give
			// columns 0, 11 and 4. Up to ten columns are tried, and null means none had pending
			// rows.
			int column = this.cursor * 11 % 128;
			++this.cursor;
			
			if (this.minY[column] >= 0)
			{
				int startRow = this.minY[column];
				int rowCount = this.maxY[column] - this.minY[column] + 1;
				byte[] packet = new byte[rowCount + 3];
				packet[0] = 0;
				packet[1] = (byte)column;
				packet[2] = (byte)startRow;
				
				for (int j = 0; j < packet.length - 3; ++j)
				{
					packet[j + 3] = this.owner.colors[(j + startRow) * 128 + column];
				}
				
				this.maxY[column] = -1;
				this.minY[column] = -1;
				return packet;
			}
		}
		
		return null;
	}
}
