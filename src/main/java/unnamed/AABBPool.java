/*
 * Hands out reusable boxes: next refills the slot at the used index or appends a new box, and tick
 * marks every slot free again and periodically trims the list. A box from next is only good until
 * tick runs and that slot is handed out again, so callers must not keep it.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class AABBPool {

	private final int resetInterval;
	private final int slack;
	private final List boxes = new ArrayList();
	private int used = 0;
	private int peak = 0;
	private int ticks = 0;

	public AABBPool(int resetInterval, int slack) {
		this.resetInterval = resetInterval;
		this.slack = slack;
	}

	public AxisAlignedBB next(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
		AxisAlignedBB box;
		
		if (used >= boxes.size()) {
			box = new AxisAlignedBB(minX, minY, minZ, maxX, maxY, maxZ);
			boxes.add(box);
		} else {
			box = (AxisAlignedBB)boxes.get(used);
			box.set(minX, minY, minZ, maxX, maxY, maxZ);
		}
		
		used++;
		return box;
	}

	public void tick() {
		if (used > peak) {
			peak = used;
		}
		
		// Periodically shrink the pool toward its peak usage, dropping at most slack entries
		if (ticks++ == resetInterval) {
			// E.g. slack 2000 with peak 50 and 3000 boxes keeps max(50, 1000) = 1000, while 1500
			// boxes keeps 50. Because ticks is compared before it is incremented, an interval of
			// 300 trims on every 301st call.
			int max = Math.max(peak, boxes.size() - slack);
			
			while (boxes.size() > max) {
				boxes.remove(max);
			}
			
			peak = 0;
			ticks = 0;
		}
		
		used = 0;
	}

	public void clear() {
		used = 0;
		boxes.clear();
	}
	
}
