/*
 * binary min-heap of path points by fCost; each point stores its slot in heapIndex so updateKey
 * can resift it in place, and a negative heapIndex marks a point outside the heap. The array
 * starts at 1024 slots and doubles when full
 */
package unnamed;

public class HeapQueue {
	private PathPoint[] nodes = new PathPoint[1024];
	private int size = 0;

	public PathPoint add(PathPoint v) {
		// a point already holding a slot is rejected, so new points need a negative heapIndex
		if (v.heapIndex >= 0) {
			throw new IllegalStateException("OW KNOWS!");
		}

		if (size == nodes.length) {
			PathPoint[] vs = new PathPoint[size << 1];
			System.arraycopy(nodes, 0, vs, 0, size);
			this.nodes = vs;
		}

		this.nodes[this.size] = v;
		v.heapIndex = this.size;
		this.siftUp(this.size++);
		return v;
	}

	public void clear() {
		this.size = 0;
	}

	public PathPoint poll() {
		// callers check isEmpty first: on an empty heap the read at index -1 throws
		// ArrayIndexOutOfBoundsException
		PathPoint head = this.nodes[0];
		this.nodes[0] = this.nodes[--this.size];
		this.nodes[this.size] = null;
		if (this.size > 0) {
			this.siftDown(0);
		}

		head.heapIndex = -1;
		return head;
	}

	public void updateKey(PathPoint point, float cost) {
		float oldCost = point.fCost;
		point.fCost = cost;
		if (cost < oldCost) {
			this.siftUp(point.heapIndex);
		} else {
			this.siftDown(point.heapIndex);
		}

	}

	private void siftUp(int index) {
		PathPoint point = this.nodes[index];
		float cost = point.fCost;

		while (index > 0) {
			// the parent of slot i is (i - 1) / 2, e.g. slot 5 sits under slot 2; parents shift
			// down and the point is written once at the end
			int parentIndex = index - 1 >> 1;
			PathPoint parent = this.nodes[parentIndex];
			if (cost >= parent.fCost) {
				break;
			}

			this.nodes[index] = parent;
			parent.heapIndex = index;
			index = parentIndex;
		}

		this.nodes[index] = point;
		point.heapIndex = index;
	}

	private void siftDown(int index) {
		PathPoint point = this.nodes[index];
		float cost = point.fCost;
		int left;
		// the cheaper child moves up while it costs less than the sifted point
		for (; (left = 1 + (index << 1)) < this.size; ) {
			float rightCost;
			PathPoint leftPoint = this.nodes[left];
			float leftCost = leftPoint.fCost;
			final PathPoint rightPoint;
			final int right;

			// a missing right child counts as infinite cost; on equal child costs the right one
			// moves up
			if ((right = left + 1) >= this.size) {
				rightCost = Float.POSITIVE_INFINITY;
				rightPoint = null;
			} else {
				rightCost = (rightPoint = this.nodes[right]).fCost;
			}

			if (leftCost < rightCost) {
				if (leftCost >= cost) {
					break;
				}

				this.nodes[index] = leftPoint;
				leftPoint.heapIndex = index;
				index = left;
			} else {
				if (rightCost >= cost) {
					break;
				}

				this.nodes[index] = rightPoint;
				rightPoint.heapIndex = index;
				index = right;
			}
		}

		this.nodes[index] = point;
		point.heapIndex = index;
	}

	public boolean isEmpty() {
		return this.size == 0;
	}
}
