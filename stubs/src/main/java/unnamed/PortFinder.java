// Stand-in for the game's HTTP helper: posts a map to an address (nothing is sent).
package unnamed;

import java.net.URL;
import java.util.Map;

public class PortFinder {
    /** Posts the map to the address; nothing is sent here, so there is no answer. */
    public static String postMap(URL url, Map data, boolean skipLoggingErrors) {
        return null;
    }
}
