package unnamed;

import net.minecraft.client.Minecraft;

class ConfirmScreen extends ButtonScreen
{
	final String serverAddress;

	final NetHandler parent;

	ConfirmScreen(NetHandler parent, String serverAddress)
	{
		this.parent = parent;
		this.serverAddress = serverAddress;
	}

	@Override
	public void onFocusChanged(boolean confirmed, int id)
	{
		this.mc = Minecraft.e3();

		if (this.mc.eJ() != null)
		{
			this.mc.eJ().stopServer(confirmed);
			ServerManager.clearServer(this.mc.eJ());
		}

		if (confirmed)
		{
			this.mc.ks.connect(this.serverAddress);
		}

		this.mc.displayGuiScreen((ButtonScreen)null);
	}
}
