/*
 * Implements the me command: it joins all arguments into one text and sends it to every player,
 * prefixed by an asterisk and the sender's name.
 */
package unnamed;

import java.util.List;
import net.minecraft.server.MinecraftServer;

public class MeCommand extends Command {

	@Override
	public String getCommandName() {
		return "me";
	}

	@Override
	public String getUsage(LocalizedText sender) {
		return sender.format("commands.me.usage", new Object[0]);
	}

	@Override
	public void execute(LocalizedText sender, String[] args) {
		// With no arguments nothing is sent, and the usage key is thrown instead.
		if (args.length > 0) {
			String s = joinArgs(args, 0);
			MinecraftServer.getServer().getPlayerManager().sendToAll(new NamedPacket("* " + sender.getName() + " " + s));
		} else {
			throw new FormattedMessage("commands.me.usage");
		}
	}

	@Override
	public List getTabCompletions(LocalizedText sender, String[] args) {
		// Offers server usernames as completions for the last argument.
		return getMatchingLastWord(args, MinecraftServer.getServer().getAllUsernames());
	}

}
