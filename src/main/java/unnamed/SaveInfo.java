/*
 * An immutable summary of one saved world for listings: file and display names, last-played time,
 * size, kind, and lock, hardcore and cheat flags. Its natural ordering delegates to
 * compareByLastPlayed, so sorting puts the newest saves first.
 */
package unnamed;

public class SaveInfo implements Comparable
{
    private final String fileName;
    private final String displayName;
    private final long lastPlayed;
    private final long sizeBytes;
    private final boolean locked;
    private final EntityKind type;
    private final boolean hardcore;
    private final boolean cheatsEnabled;

    public SaveInfo(String fileName, String displayName, long lastPlayed, long sizeBytes, EntityKind type, boolean locked, boolean hardcore, boolean cheatsEnabled)
    {
        this.fileName = fileName;
        this.displayName = displayName;
        this.lastPlayed = lastPlayed;
        this.sizeBytes = sizeBytes;
        this.type = type;
        this.locked = locked;
        this.hardcore = hardcore;
        this.cheatsEnabled = cheatsEnabled;
    }

    public String getFileName()
    {
        return this.fileName;
    }

    public String getDisplayName()
    {
        return this.displayName;
    }

    public boolean isLocked()
    {
        return this.locked;
    }

    public long getLastPlayed()
    {
        return this.lastPlayed;
    }

    /**
     * Orders most recently played first, then by file name.
     */
    public int compareByLastPlayed(SaveInfo other)
    {
        // Example: lastPlayed 200 against 100 gives -1, so 200 sorts first. Equal times fall back
        // to String order of fileName, giving 0 only for identical file names.
        return this.lastPlayed < other.lastPlayed ? 1 : (this.lastPlayed > other.lastPlayed ? -1 : this.fileName.compareTo(other.fileName));
    }

    public EntityKind getType()
    {
        return this.type;
    }

    public boolean isHardcore()
    {
        return this.hardcore;
    }

    public boolean isCheatsEnabled()
    {
        return this.cheatsEnabled;
    }

    @Override
    public int compareTo(Object other)
    {
        // The cast is unchecked, so comparing with anything other than a SaveInfo throws
        // ClassCastException.
        return this.compareByLastPlayed((SaveInfo)other);
    }
}
