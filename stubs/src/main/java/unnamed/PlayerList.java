// Stand-in for the game's server player list: the connected players and the packets sent to them.
package unnamed;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.server.MinecraftServer;

public class PlayerList {
    public final List players = new ArrayList();
    /**
     * This and maxPlayers are never assigned in this stub, so both stay 0, while the game's player
     * list takes them from the server settings.
     */
    protected int viewDistance;
    protected int maxPlayers;
    private final MinecraftServer server;
    private ServerWorld[] worlds;
    private EntityKind gameType;
    private boolean cheatsAllowed;

    public PlayerList(MinecraftServer server) {
        this.server = server;
    }

    public MinecraftServer getServerInstance() {
        return this.server;
    }

    public int getViewDistance() {
        return this.viewDistance;
    }

    public int getPlayerCount() {
        return this.players.size();
    }

    public int getPlayerLimit() {
        return this.maxPlayers;
    }

    public String[] getUsernames() {
        String[] names = new String[this.players.size()];
        for (int i = 0; i < names.length; ++i) {
            names[i] = ((EntityPlayerMP) this.players.get(i)).getName();
        }
        return names;
    }

    /** The players' names, joined with ", ". */
    public String getPlayerNames() {
        return String.join(", ", getUsernames());
    }

    public void setWorlds(ServerWorld[] worlds) {
        this.worlds = worlds;
    }

    public void setGameType(EntityKind gameType) {
        this.gameType = gameType;
    }

    public void setCheatsAllowed(boolean cheatsAllowed) {
        this.cheatsAllowed = cheatsAllowed;
    }

    /** Saves every player's data (nothing is saved here). */
    public void saveAllPlayerData() {
        for (Object player : this.players) {
            writePlayerData((EntityPlayerMP) player);
        }
    }

    /** Writes one player's data (nothing is written here). */
    protected void writePlayerData(EntityPlayerMP player) {
    }

    /** The host player's saved data, if any. */
    public CompoundTag getHostPlayerData() {
        return null;
    }

    public void sendToAll(Packet packet) {
        for (Object player : this.players) {
            ((EntityPlayerMP) player).netHandler.sendPacket(packet);
        }
    }

    public void sendToAllNear(double x, double y, double z, double range, int dimension, Packet packet) {
        sendToAllNearExcept(null, x, y, z, range, dimension, packet);
    }

    public void sendToAllNearExcept(EntityPlayer except, double x, double y, double z, double range, int dimension, Packet packet) {
        for (Object o : this.players) {
            EntityPlayerMP player = (EntityPlayerMP) o;
            if (player == except || player.dimension != dimension) {
                continue;
            }
            double dx = x - player.posX;
            double dy = y - player.posY;
            double dz = z - player.posZ;
            if (dx * dx + dy * dy + dz * dz < range * range) {
                player.netHandler.sendPacket(packet);
            }
        }
    }
}
