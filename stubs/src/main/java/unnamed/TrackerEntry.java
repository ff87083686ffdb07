// Stand-in for the game's entity tracker entry: one tracked entity and the players in range of it (no spawn or move packets are made: the server is not rebuilt).
package unnamed;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class TrackerEntry {
    public final Entity trackedEntity;
    public final int trackingRange;
    public final int updateFrequency;
    public final boolean sendVelocityUpdates;
    /** Set when the entity moved far enough that the others must be checked against it again. */
    public boolean needsSync;
    public final Set trackingPlayers = new HashSet();

    public TrackerEntry(Entity entity, int trackingRange, int updateFrequency, boolean sendVelocityUpdates) {
        this.trackedEntity = entity;
        this.trackingRange = trackingRange;
        this.updateFrequency = updateFrequency;
        this.sendVelocityUpdates = sendVelocityUpdates;
    }

    public void initialize(List players) {
        updatePlayers(players);
    }

    public void updatePlayers(List players) {
        for (int i = 0; i < players.size(); ++i) {
            Object player = players.get(i);
            if (player instanceof EntityPlayerMP) {
                updatePlayer((EntityPlayerMP) player);
            }
        }
    }

    /** Adds the player while the entity is within range of it, removes it otherwise. */
    public void updatePlayer(EntityPlayerMP player) {
        if (player == this.trackedEntity) {
            return;
        }
        double dx = player.posX - this.trackedEntity.posX;
        double dz = player.posZ - this.trackedEntity.posZ;
        // The player is added or dropped without sending anything. The game's entry sends a spawn
        // packet to a player it adds and has the entity removed for a player it drops.
        if (dx >= -this.trackingRange && dx <= this.trackingRange && dz >= -this.trackingRange && dz <= this.trackingRange) {
            this.trackingPlayers.add(player);
        } else {
            this.trackingPlayers.remove(player);
        }
    }

    public void refreshPlayer(EntityPlayerMP player) {
        this.trackingPlayers.remove(player);
        updatePlayer(player);
    }

    public void removePlayer(EntityPlayerMP player) {
        this.trackingPlayers.remove(player);
    }

    /** The entity is gone: no player tracks it any more. */
    public void sendDestroyPackets() {
        this.trackingPlayers.clear();
    }

    /** Sends the packet to every player tracking the entity. */
    public void sendToPlayers(Packet packet) {
        for (Iterator iterator = this.trackingPlayers.iterator(); iterator.hasNext();) {
            ((EntityPlayerMP) iterator.next()).netHandler.sendPacket(packet);
        }
    }

    /** Sends the packet to the tracking players and, when the entity is a player, to it as well. */
    public void sendPackets(Packet packet) {
        sendToPlayers(packet);
        if (this.trackedEntity instanceof EntityPlayerMP) {
            ((EntityPlayerMP) this.trackedEntity).netHandler.sendPacket(packet);
        }
    }
}
