/*
 * A stat has a numeric id, a name key and a formatter for its values. register checks the id
 * against StatList.statsById. If the id is new, the stat goes into the list and the map, and its
 * key is filled from AchievementMap. Subclasses extend register to add themselves to further
 * lists. The number formats are static and shared by every stat.
 */
package unnamed;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;

public class Stat
{
    public final int statId;
    private final String statName;
    public boolean independent = false;
    public String key;
    private final Formatter formatter;

    private static NumberFormat integerFormat = NumberFormat.getIntegerInstance(Locale.US);
    public static Formatter defaultFormatter = new IntegerFormatter();
    private static DecimalFormat decimalFormat = new DecimalFormat("########0.00");
    public static Formatter altFormatter = new TimeFormatter();
    public static Formatter simpleFormatter = new DistanceFormatter();

    public Stat(int statId, String statName, Formatter formatter)
    {
        this.statId = statId;
        this.statName = statName;
        this.formatter = formatter;
    }

    public Stat(int id, String name)
    {
        // Stats built without a formatter use the shared integer formatter.
        this(id, name, defaultFormatter);
    }

    public Stat markIndependent()
    {
        this.independent = true;
        return this;
    }

    public Stat register()
    {
        // If the id is already taken, this throws naming both stats, and nothing is added to
        // either collection.
        if (StatList.statsById.containsKey(this.statId))
            throw new RuntimeException("Duplicate stat id: \"" + ((Stat)StatList.statsById.get(this.statId)).statName + "\" and \"" + this.statName + "\" at id " + this.statId);
        else
        {
            StatList.allStats.add(this);
            StatList.statsById.put(this.statId, this);
            // key stays null until the stat is registered.
            this.key = AchievementMap.getAchievementName(this.statId);
            return this;
        }
    }

    public boolean isAchievement()
    {
        return false;
    }

    public String formatValue(int value)
    {
        // Output depends entirely on the formatter chosen at construction.
        return this.formatter.format2(value);
    }

    public String getName()
    {
        return this.statName;
    }

    @Override
    public String toString()
    {
        // Returns the translated name, while getName returns the raw key.
        return Translations.translate(this.statName);
    }

    static NumberFormat getIntegerFormat()
    {
        return integerFormat;
    }

    static DecimalFormat getDecimalFormat()
    {
        return decimalFormat;
    }
}
