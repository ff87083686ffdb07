// Stand-in for the game's stat counters of the player: a value kept per stat.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class StatFileWriter {
    private final Map values = new HashMap();

    /** The stat's value, 0 when never counted. */
    public int readStat(Stat stat) {
        Integer value = (Integer)this.values.get(stat);
        return value == null ? 0 : value.intValue();
    }

    /** Adds the amount to the stat's value. */
    public void readStat(Stat stat, int amount) {
        this.values.put(stat, Integer.valueOf(readStat(stat) + amount));
    }

    public boolean hasAchievementUnlocked(Achievement achievement) {
        return this.values.containsKey(achievement);
    }
}
