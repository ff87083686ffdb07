// Stand-in for the game's LAN announcement thread: it also parses announcements (nothing is sent or parsed here).
package unnamed;

/**
 * Starting this thread returns at once, since run is not overridden and Thread.run without a
 * Runnable does nothing; the game's pinger keeps sending announcements until stopped.
 */
public class Strings extends Thread {
    private final String motd;
    private final String address;

    public Strings(String motd, String address) {
        super("LanServerPinger");
        this.motd = motd;
        this.address = address;
    }

    /** The server name in an announcement; none is parsed here. */
    public static String parseName(String message) {
        return null;
    }

    /** The address in an announcement; none is parsed here. */
    public static String parseAddress(String message) {
        return null;
    }
}
