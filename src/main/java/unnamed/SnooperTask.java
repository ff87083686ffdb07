/*
 * Timer task that, when the listener allows snooping, posts a copy of the snooper's data plus its
 * count to the snooper's URL.
 */
package unnamed;

import java.util.HashMap;
import java.util.TimerTask;

/**
 * Sends the collected snooper data while snooping is enabled.
 */
class SnooperTask extends TimerTask
{
	final Snooper snooper;

	SnooperTask(Snooper snooper)
	{
		this.snooper = snooper;
	}

	@Override
	public void run()
{
		if (Snooper.getListener(this.snooper).isSnooperEnabled())
		{
			HashMap data;

			synchronized (Snooper.getSyncLock(this.snooper))
			{
				// Copying under the lock keeps the post and the added count out of the shared map.
				data = new HashMap(Snooper.getSnooperData(this.snooper));
			}
			data.put("snooper_count", Snooper.getSnooperCount(this.snooper));
			PortFinder.postMap(Snooper.getUrl(this.snooper), data, true);
		}
	}
}
