/*
 * Answers "list" with two messages to the sender: a formatted count of current and maximum
 * players, then the list of player names.
 */
package unnamed;

import net.minecraft.server.MinecraftServer;

public class ListPlayersCommand extends Command {
    @Override
    public String getCommandName() {
        return "list";
    }

    @Override
    public void execute(LocalizedText sender, String[] args) {
        // The current and maximum player counts fill the two arguments of the
        // "commands.players.list" format.
        sender.setName(sender.format("commands.players.list", new Object[]{MinecraftServer.getServer().getCurrentPlayerCount(), MinecraftServer.getServer().getMaxPlayers()}));
        sender.setName(MinecraftServer.getServer().getPlayerManager().getPlayerNames());
    }
}
