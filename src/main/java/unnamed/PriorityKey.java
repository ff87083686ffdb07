/*
 * Keys work in a priority queue by chunk position and level, where equality and hashing ignore
 * priority but ordering uses it. Ties on priority fall back to a global creation sequence, so
 * equal-priority keys come out first-created first.
 */
package unnamed;

public class PriorityKey implements Comparable {
	/**
	 * Shared by all instances; each constructor call takes the next value.
	 */
	private static long sequenceCounter = 0L;

	public int chunkX;
	public int chunkY;
	public int chunkZ;
	public int level;
	public long priority;
	private long sequence;

	public PriorityKey(int chunkX, int chunkY, int chunkZ, int level) {
		sequence = sequenceCounter++;
		this.chunkX = chunkX;
		this.chunkY = chunkY;
		this.chunkZ = chunkZ;
		this.level = level;
	}

	@Override
	public boolean equals(Object other) {
		if(!(other instanceof PriorityKey)) {
			return false;
		}
		PriorityKey key = (PriorityKey)other;
		// Two keys for the same position and level are equal even when their priorities differ.
		return chunkX == key.chunkX && chunkY == key.chunkY && chunkZ == key.chunkZ && level == key.level;
	}

	@Override
	public int hashCode() {
		// For example, chunkX 1, chunkZ 2, chunkY 3 and level 4 give (1048576 + 2048 + 3) * 256 +
		// 4 = 268960516.
		return (chunkX * 1024 * 1024 + chunkZ * 1024 + chunkY) * 256 + level;
	}

	/**
	 * Mutates and returns this key so calls can be chained; because ordering depends on priority,
	 * set it before inserting the key into a sorted collection.
	 */
	public PriorityKey withPriority(long pri) {
		priority = pri;
		return this;
	}

	public int comparePriority(PriorityKey other) {
		// Lower priority sorts first, and the sequence breaks ties, so this returns 0 only when
		// both priority and sequence match.
		return priority < other.priority ? -1 : priority > other.priority ? 1 : sequence < other.sequence ? -1 : sequence > other.sequence ? 1 : 0;
	}

	@Override
	public int compareTo(Object obj) {
		return comparePriority((PriorityKey)obj);
	}

}
