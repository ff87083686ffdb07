/*
 * Hands out reusable vectors for Vec32 by the same scheme as AABBPool. next refills the slot at
 * used or appends one, and tick frees all slots and, every resetInterval + 1 calls, trims the list
 * to max(peak, size - slack). Vectors must not be kept past a tick.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class Vec3Pool {

	private final int resetInterval;
	private final int slack;
	private final List vectors = new ArrayList();
	private int used = 0;
	private int peak = 0;
	private int ticks = 0;

	public Vec3Pool(int resetInterval, int slack) {
		this.resetInterval = resetInterval;
		this.slack = slack;
	}

	public Vec32 next(double x, double y, double z) {
		Vec32 vector;
		
		if (used >= vectors.size()) {
			vector = new Vec32(x, y, z);
			vectors.add(vector);
		} else {
			vector = (Vec32)vectors.get(used);
			vector.set(x, y, z);
		}
		
		used++;
		return vector;
	}

	public void tick() {
		if (used > peak) {
			peak = used;
		}
		
		// Periodically shrink the pool toward its peak usage, dropping at most slack entries
		if (ticks++ == resetInterval) {
			int max = Math.max(peak, vectors.size() - slack);
			
			while (vectors.size() > max) {
				vectors.remove(max);
			}

			peak = 0;
			ticks = 0;
		}
		
		used = 0;
	}

	public void clear() {
		used = 0;
		vectors.clear();
	}
	
}
