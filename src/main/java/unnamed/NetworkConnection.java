package unnamed;

import java.net.SocketAddress;

/**
 * Connection contract; MemoryConnection implements it by passing packets directly to a peer.
 */
public interface NetworkConnection
{
    /**
     * Sets the handler that receives this connection's packets.
     */
    void setHandler(PacketVisitor handler);

    /**
     * Sends a packet over this connection.
     */
    void sendPacket(Packet packet);

    void tick();

    /**
     * Handles the packets received so far.
     */
    void processPackets();

    /**
     * Returns the address of the remote side.
     */
    SocketAddress getRemoteAddress();

    void closeWhenDone();

    int getLatency();

    /**
     * Closes the connection with the given reason and arguments.
     */
    void disconnect(String reason, Object ... args);

    /**
     * MemoryConnection uses this to drop its peer and handler.
     */
    void clear();
}
