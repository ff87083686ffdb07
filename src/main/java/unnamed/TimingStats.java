/*
 * Accumulates, per integer id, how many durations were recorded and their sum, in two maps guarded
 * by one lock so each count and total change together; setting enabled to false makes record do
 * nothing.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class TimingStats {
    public static boolean enabled = true;
    private static final Map counts = new HashMap();
    private static final Map totals = new HashMap();
    private static final Object lock = new Object();

    public static void record(int id, long duration) {
        if (enabled) {
            synchronized(lock) {
                if (counts.containsKey(id)) {
                    counts.put(id, ((Long) counts.get(id)) + 1);
                    totals.put(id, ((Long) totals.get(id)) + duration);
                } else {
                    counts.put(id, (long) 1);
                    totals.put(id, duration);
                }
            }
        }
    }
}
