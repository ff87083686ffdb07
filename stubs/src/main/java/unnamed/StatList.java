// Stand-in for the game's stat registry: every registered stat by id, and the per-block and per-item stat tables (left empty: the stats are not built here).
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StatList {
    public static final Map statsById = new HashMap();
    public static final List allStats = new ArrayList();
    public static final List trackedStats = new ArrayList();
    public static final Stat[] mineBlockStatArray = new Stat[4096];
    public static final Stat[] objectCraftStats = new Stat[32000];
    public static final Stat[] objectUseStats = new Stat[32000];
    public static final Stat[] objectBreakStats = new Stat[32000];

    /** Builds the per-block and per-item stats (none are built here). */
    public static void initializeStats() {
    }
}
