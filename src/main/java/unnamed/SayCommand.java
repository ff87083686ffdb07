/*
 * Implements the say command: it sends the joined arguments to every player as "[sender] text",
 * and offers usernames as tab completions.
 */
package unnamed;

import java.util.List;
import net.minecraft.server.MinecraftServer;

public class SayCommand extends Command {

	@Override
	public String getCommandName() {
		return "say";
	}

	@Override
	public String getUsage(LocalizedText sender) {
		return sender.format("commands.say.usage", new Object[0]);
	}

	@Override
	public void execute(LocalizedText sender, String[] args) {
		// An empty first argument also counts as missing, so it gets the usage error, which the me
		// command does not check.
		if (args.length > 0 && args[0].length() > 0) {
			String s = joinArgs(args, 0);
			MinecraftServer.getServer().getPlayerManager().sendToAll(new NamedPacket(String.format("[%s] %s", sender.getName(), s)));
		} else {
			throw new FormattedMessage("commands.say.usage");
		}
	}

	@Override
	public List getTabCompletions(LocalizedText sender, String[] args) {
		// Gives null rather than a list when there are no arguments.
		return args.length >= 1 ? getMatchingLastWord(args, MinecraftServer.getServer().getAllUsernames()) : null;
	}

}
