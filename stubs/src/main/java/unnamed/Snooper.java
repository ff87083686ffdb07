// Stand-in for the game's usage snooper (nothing is sent): its data, its listener and where it would post.
package unnamed;

import java.net.URL;
import java.util.HashMap;
import java.util.Map;

public class Snooper {
    private final Map data = new HashMap();
    private final Object syncLock = new Object();
    private final SnooperListener listener;
    private final URL url;
    private int count;

    /**
     * The side argument is dropped and count is never changed, so getSnooperCount always gives 0.
     */
    public Snooper(String side, SnooperListener listener, URL url) {
        this.listener = listener;
        this.url = url;
    }

    static SnooperListener getListener(Snooper snooper) {
        return snooper.listener;
    }

    static Object getSyncLock(Snooper snooper) {
        return snooper.syncLock;
    }

    static Map getSnooperData(Snooper snooper) {
        return snooper.data;
    }

    static int getSnooperCount(Snooper snooper) {
        return snooper.count;
    }

    static URL getUrl(Snooper snooper) {
        return snooper.url;
    }
}
