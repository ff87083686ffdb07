// Stand-in for the game's server-side player: a player as the server sees it, with the handler its packets go through.
package unnamed;

import java.util.LinkedList;
import java.util.List;

public class EntityPlayerMP extends EntityPlayer {
    public NetHandler netHandler;
    /** Chunks still to be sent to this player. */
    public final List pendingChunks = new LinkedList();
    /** The position the player chunk map last placed the player at. */
    public double managedPosX;
    public double managedPosZ;

    public EntityPlayerMP(World world) {
        super(world);
    }

    /** Sends the container's contents to the player (nothing is sent here: the server is not rebuilt). */
    public void sendContainer(Container container) {
    }
}
