// Stand-in for the game's LAN server entry: its name, its address and when it was last seen.
package unnamed;

public class TimedEntry {
    private final String name;
    private final String value;
    private long timestamp;

    public TimedEntry(String name, String value) {
        this.name = name;
        this.value = value;
        this.timestamp = System.currentTimeMillis();
    }

    public String getValue() {
        return this.value;
    }

    public void resetTimestamp() {
        this.timestamp = System.currentTimeMillis();
    }
}
