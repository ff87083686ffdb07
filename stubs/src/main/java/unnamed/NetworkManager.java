// Stand-in for the game's socket connection (the network is not rebuilt: no socket is opened): its handler, its queued packets and its reader and writer threads.
package unnamed;

import java.io.DataOutputStream;
import java.net.SocketAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class NetworkManager implements NetworkConnection {
    public static final AtomicInteger readerThreadCount = new AtomicInteger();
    public static final AtomicInteger writerThreadCount = new AtomicInteger();
    private final List sendQueue = Collections.synchronizedList(new ArrayList());
    private PacketVisitor handler;
    private DataOutputStream outputStream;
    private Thread readerThread;
    private Thread writerThread;
    private boolean running;
    private boolean closing;
    private boolean disconnected;
    private String disconnectReason = "";
    private Object[] disconnectArgs;

    @Override
    public void setHandler(PacketVisitor handler) {
        this.handler = handler;
    }

    /** Queues the packet for the writer; with no socket, nothing is written. */
    @Override
    public void sendPacket(Packet packet) {
        if (!this.closing) {
            this.sendQueue.add(packet);
        }
    }

    @Override
    public void tick() {
    }

    @Override
    public void processPackets() {
    }

    @Override
    public SocketAddress getRemoteAddress() {
        // Null, as no socket exists; the game returns the socket's remote address.
        return null;
    }

    @Override
    public void closeWhenDone() {
        this.closing = true;
    }

    @Override
    public int getLatency() {
        return 0;
    }

    @Override
    public void disconnect(String reason, Object... args) {
        // Only sets flags; the game's connection also closes its streams and socket.
        this.running = false;
        this.disconnected = true;
        this.disconnectReason = reason;
        this.disconnectArgs = args;
    }

    @Override
    public void clear() {
        this.handler = null;
    }

    static boolean isRunning(NetworkManager connection) {
        return connection.running;
    }

    static boolean isClosing(NetworkManager connection) {
        return connection.closing;
    }

    static boolean isDisconnected(NetworkManager connection) {
        return connection.disconnected;
    }

    /** Reads one packet; with no socket there is none. */
    static boolean readPacket(NetworkManager connection) {
        return false;
    }

    /** Writes one queued packet; with no socket nothing is written. */
    static boolean writePendingPackets(NetworkManager connection) {
        return false;
    }

    static DataOutputStream getOutputStream(NetworkManager connection) {
        return connection.outputStream;
    }

    static void handleException(NetworkManager connection, Exception e) {
        connection.disconnect("disconnect.genericReason", "Internal exception: " + e);
    }

    static Thread readerThread(NetworkManager connection) {
        return connection.readerThread;
    }

    static Thread writerThread(NetworkManager connection) {
        return connection.writerThread;
    }
}
