/*
 * Gives each thread its own Vec3Pool, built on first use.
 */
package unnamed;

final class Vec3PoolThreadLocal extends ThreadLocal {

	protected Vec3Pool createPool() {
		return new Vec3Pool(300, 2000);
	}

	@Override
	protected Object initialValue() {
		return createPool();
	}
	
}
