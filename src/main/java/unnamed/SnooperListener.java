/*
 * Hooks a snooper uses; SnooperTask checks isSnooperEnabled before posting any data.
 */
package unnamed;

public interface SnooperListener
{
	void startSnooping(Snooper snooper);

	void stopSnooping(Snooper snooper);

	boolean isSnooperEnabled();
}
