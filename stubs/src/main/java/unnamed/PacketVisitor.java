// Stand-in for the game's packet handler base: each packet hands itself to visit.
package unnamed;

public abstract class PacketVisitor {
    public void visit(Packet packet) {
    }

    public void disconnect(String reason, Object... args) {
    }

    public boolean isReady() {
        return false;
    }
}
