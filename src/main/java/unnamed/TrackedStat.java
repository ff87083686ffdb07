/*
 * A stat that registration also adds to StatList.trackedStats, but only after the base
 * duplicate-id check has passed.
 */
package unnamed;

public class TrackedStat extends Stat
{
    public TrackedStat(int id, String name, Formatter formatter)
    {
        super(id, name, formatter);
    }

    public TrackedStat(int id, String name)
    {
        super(id, name);
    }

    @Override
    public Stat register()
    {
        super.register();
        StatList.trackedStats.add(this);
        return this;
    }
}
