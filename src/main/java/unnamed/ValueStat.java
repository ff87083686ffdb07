/*
 * A stat holding a fixed integer set at construction, formatted with the default formatter.
 */
package unnamed;

public class ValueStat extends Stat
{

    private final int value;

    public ValueStat(int statId, String statName, int value)
    {
        super(statId, statName);
        this.value = value;
    }

    public int getValue()
    {
        return this.value;
    }
}
