/*
 * Lets players be added and removed as listeners, and reports a list of world names.
 */
package unnamed;

public interface WorldChangeListener
{
	void removeListener(EntityPlayer player);

	void addListener(EntityPlayer player);

	String[] getWorldNames();
}
