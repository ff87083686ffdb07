package unnamed;

import java.util.List;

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
		// Unlike say, an empty first argument is accepted here; only an empty argument array shows
		// the usage.
		if (args.length > 0) {
			String s = joinArgs(args, 0);
			net.minecraft.a.a_2.dJ().dA().a(new NamedPacket("* " + sender.getName() + " " + s));
		} else {
			throw new FormattedMessage("commands.me.usage");
		}
	}

	@Override
	public List getTabCompletions(LocalizedText sender, String[] args) {
		return getMatchingLastWord(args, net.minecraft.a.a_2.dJ().dH());
	}

}
