/*
 * Gives each thread its own AABBPool, built on first use.
 */
package unnamed;

final class AABBPoolThreadLocal extends ThreadLocal {

	protected AABBPool createPool() {
		return new AABBPool(300, 2000);
	}

	@Override
	protected Object initialValue() {
		return createPool();
	}
	
}
