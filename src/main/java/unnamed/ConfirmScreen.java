/*
 * Shows a yes/no prompt for joining another server. On an answer, any running integrated server is
 * stopped and cleared. A confirmed answer then connects to the stored address, and the screen is
 * always closed.
 */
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
		// The client instance is fetched again here rather than relying on the field inherited
		// from the base screen.
		this.mc = Minecraft.getMinecraft();

		if (this.mc.getIntegratedServer() != null)
		{
			// The confirmed flag is passed on to stopServer, so the server is told how the prompt
			// was answered before it is cleared.
			this.mc.getIntegratedServer().stopServer(confirmed);
			ServerManager.clearServer(this.mc.getIntegratedServer());
		}

		if (confirmed)
		{
			this.mc.getNetHandler().connect(this.serverAddress);
		}

		this.mc.displayGuiScreen((ButtonScreen)null);
	}
}
