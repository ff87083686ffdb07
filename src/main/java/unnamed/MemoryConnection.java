package unnamed;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.SocketAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * In-process connection: packets are not serialized but go straight into the peer's queue.
 */
public class MemoryConnection implements NetworkConnection
{
    private static final SocketAddress LOCAL_ADDRESS = new InetSocketAddress("127.0.0.1", 0);
    /**
     * Synchronized because the peer adds through queuePacket while this side drains the list.
     */
    private final List pendingPackets = Collections.synchronizedList(new ArrayList());
    private MemoryConnection peer;
    private PacketVisitor handler;
    private boolean closing = false;
    private String disconnectReason = "";
    private Object[] disconnectArgs;
    private boolean paused = false;

    public MemoryConnection(PacketVisitor handler) throws IOException
    {
        this.handler = handler;
    }

    /**
     * Sets the handler that receives this connection's packets.
     */
    @Override
    public void setHandler(PacketVisitor handler)
    {
        this.handler = handler;
    }

    /**
     * Hands the packet to the peer connection unless this one is closing.
     */
    @Override
    public void sendPacket(Packet packet)
    {
        if (!this.closing)
        {
            // Needs setPeer first; after clear the peer is null.
            this.peer.queuePacket(packet);
        }
    }

    /**
     * Clears the MemoryConnection's peer and handler references.
     */
    @Override
    public void clear()
    {
        this.peer = null;
        this.handler = null;
    }

    public boolean isConnected()
    {
        return !this.closing && this.peer != null;
    }

    @Override
    public void tick() {}

    /**
     * Handles up to 2500 queued packets and, once closing and the queue is empty, tells the handler to disconnect.
     */
    @Override
    public void processPackets()
    {
        int limit = 2500;
        int remaining = limit;

        // Packets are handled in arrival order.
        while (remaining-- >= 0 && !this.pendingPackets.isEmpty())
        {
            Packet packet = (Packet)this.pendingPackets.remove(0);
            packet.accept(this.handler);
        }

        if (this.pendingPackets.size() > remaining)
        {
            System.out.println("Memory connection overburdened; after processing " + limit + " packets, we still have " + this.pendingPackets.size() + " to go!");
        }

        // Checked on every call, so once closing with an empty queue the handler is told to
        // disconnect on each call.
        if (this.closing && this.pendingPackets.isEmpty())
        {
            this.handler.disconnect(this.disconnectReason, this.disconnectArgs);
        }
    }

    /**
     * Always returns the loopback address.
     */
    @Override
    public SocketAddress getRemoteAddress()
    {
        return LOCAL_ADDRESS;
    }

    @Override
    public void closeWhenDone()
    {
        // Stops sending; queued incoming packets are still handled before the handler is
        // disconnected, with whatever reason was last set.
        this.closing = true;
    }

    /**
     * Marks the connection as closing and stores the reason passed to the handler once the queue is empty.
     */
    @Override
    public void disconnect(String reason, Object ... args)
    {
        this.closing = true;
        this.disconnectReason = reason;
        this.disconnectArgs = args;
    }

    /**
     * Always zero for an in-memory connection.
     */
    @Override
    public int getLatency()
    {
        return 0;
    }

    public boolean isPaused()
    {
        return this.paused;
    }

    public void setPaused(boolean paused)
    {
        this.paused = paused;
    }

    public MemoryConnection getPeer()
    {
        return this.peer;
    }

    public void setPeer(MemoryConnection peer)
    {
        this.peer = peer;
        // Links both sides so each sends into the other.
        peer.peer = this;
    }

    public void queuePacket(Packet packet)
    {
        // Urgent packets skip the queue and run at once on the sender's thread if the handler is
        // ready; otherwise they wait for processPackets.
        if (packet.isAsync() && this.handler.isReady())
        {
            packet.accept(this.handler);
        }
        else
        {
            this.pendingPackets.add(packet);
        }
    }
}
