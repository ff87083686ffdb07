// Stand-in for the game's LAN server entry: its name, its address and when it was last seen.
package unnamed;

public class TimedEntry {
    private final String name;
    private final String address;
    private long timestamp;

    public TimedEntry(String name, String address) {
        this.name = name;
        this.address = address;
        this.timestamp = System.currentTimeMillis();
    }

    public String getValue() {
        return this.address;
    }

    public void resetTimestamp() {
        this.timestamp = System.currentTimeMillis();
    }
}
