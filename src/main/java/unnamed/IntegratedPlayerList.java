package unnamed;

public class IntegratedPlayerList extends PlayerList
{
	private CompoundTag statsTracker = null;

	public IntegratedPlayerList(IntegratedServer2 server)
	{
		super(server);
		this.viewDistance = 10;
	}

	/**
	 * also stores the NBT data of the player whose name matches the server's
	 */
	@Override
	protected void writePlayerData(EntityPlayerMP player)
	{
		// Only the player whose name equals dI() is copied. A fresh tag replaces the previous copy
		// on every write.
		if (player.getName().equals(this.getIntegratedServer().dI()))
		{
			this.statsTracker = new CompoundTag();
			player.writeToNBT(this.statsTracker);
		}

		super.writePlayerData(player);
	}

	public IntegratedServer2 getIntegratedServer()
	{
		return (IntegratedServer2)super.getServerInstance();
	}

	/**
	 * Retrieve the CompoundTag stored for that player
	 */
	@Override
	public CompoundTag getHostPlayerData()
	{
		// Null until that player's data has been written at least once.
		return this.statsTracker;
	}

	@Override
	public net.minecraft.a.a_2 getServerInstance()
	{
		return this.getIntegratedServer();
	}
}
