package unnamed;

public class JukeboxEntity extends TileEntity
{
	public int record;

	@Override
	public void readFromNbt(CompoundTag tag)
	{
		super.readFromNbt(tag);
		this.record = tag.getInt("Record");
	}

	@Override
	public void writeToNbt(CompoundTag tag)
	{
		super.writeToNbt(tag);
		// Record is stored only when positive, so an empty jukebox writes no key.
		if(this.record > 0)
		{
			tag.putInt("Record", this.record);
		}
	}
}
