package unnamed;

/**
 * Named saved data; subclasses move their fields through load and save and mark themselves dirty
 * after changes.
 */
public abstract class PersistentBase
{
	/** name of this data */
	public final String name;
	/**
	 * Starts false and is cleared only through setDirty(false).
	 */
	private boolean dirty;

	public PersistentBase(String name)
	{
		this.name = name;
	}

	public abstract void load(CompoundTag tag);

	public abstract void save(CompoundTag tag);

	/**
	 * Marks this instance as 'dirty', sets <code>isDirty</code> to <code>true</code>.
	 */
	public void markDirty()
	{
		this.setDirty(true);
	}

	/**
	 * Sets whether this instance is marked as 'dirty'.
	 */
	public void setDirty(boolean dirty)
	{
		this.dirty = dirty;
	}

	/**
	 * Whether or not this instance is marked as 'dirty'.
	 */
	public boolean isDirty()
	{
		return this.dirty;
	}
}
