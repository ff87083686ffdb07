package unnamed;

/**
 * Tracks players added to and removed from it, and reports the world names it covers.
 */
public interface WorldChangeListener
{
	void removeListener(EntityPlayer2 player);

	void addListener(EntityPlayer2 player);

	String[] getWorldNames();
}
