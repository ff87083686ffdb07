// Stand-in for the game's multiplayer local player: the local player bound to the net handler it reports through.
package unnamed;

import net.minecraft.client.Minecraft;

public class ClientPlayer extends LocalPlayer {
    public final NetHandler sendQueue;

    public ClientPlayer(Minecraft mc, World world, Session session, NetHandler netHandler) {
        super(mc, world, session, 0);
        this.sendQueue = netHandler;
    }
}
