/*
 * Tile entity holding the jukebox's record id, saved under "Record" only when positive.
 */
package unnamed;

public class JukeboxEntity extends TileEntity
{
	public int record;

	@Override
	public void readFromNBT(CompoundTag tag)
	{
		super.readFromNBT(tag);
		this.record = tag.getInt("Record");
	}

	@Override
	public void writeToNBT(CompoundTag tag)
	{
		super.writeToNBT(tag);
		if(this.record > 0)
		{
			tag.putInt("Record", this.record);
		}
	}
}
