/*
 * Mutable 3D vector whose arithmetic results come from this thread's Vec3Pool, so a returned
 * vector is only good until that pool ticks and the slot is reused. The rotate methods instead
 * change this vector in place. The clip methods find where a segment crosses an axis plane and
 * supply the candidate points for AxisAlignedBB.clip.
 */
package unnamed;

public class Vec32 {

	private static final ThreadLocal POOL = new Vec3PoolThreadLocal();

	public double x;
	public double y;
	public double z;

	public static Vec32 create(double x, double y, double z) {
		return new Vec32(x, y, z);
	}

	/**
	 * A fresh zero vector outside the pool, to be filled with set.
	 */
	public static Vec32 create() {
		return new Vec32();
	}

	protected Vec32() {
		this(0.0D, 0.0D, 0.0D);
	}

	public static Vec3Pool getPool() {
		return (Vec3Pool)POOL.get();
	}

	protected Vec32(double x, double y, double z) {
		// Store negative zero as positive zero
		if (x == -0.0) {
			x = 0.0;
		}
		
		if (y == -0.0) {
			y = 0.0;
		}
		
		if (z == -0.0) {
			z = 0.0;
		}
		
		this.x = x;
		this.y = y;
		this.z = z;
	}

	/**
	 * Used by Vec3Pool to refill a reused slot.
	 */
	protected Vec32 set(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
		return this;
	}

	/**
	 * Returns v minus this, the vector from this to v; e.g. this (1,0,0) and v (3,0,0) give
	 * (2,0,0).
	 */
	public Vec32 sub(Vec32 v) {
		return getPool().next(v.x - this.x, v.y - this.y, v.z - this.z);
	}

	public Vec32 normalize() {
		double len = MathHelper.sqrtDouble(x * x + y * y + z * z);
		// Lengths under 1.0E-4 give a zero vector rather than dividing by a near-zero length.
		return len < 1.0E-4D ? getPool().next(0.0D, 0.0D, 0.0D) : getPool().next(x / len, y / len, z / len);
	}

	public double dot(Vec32 v) {
		return x * v.x + y * v.y + z * v.z;
	}

	public Vec32 cross(Vec32 v) {
		return getPool().next(y * v.z - z * v.y, z * v.x - x * v.z, x * v.y - y * v.x);
	}

	public Vec32 add(double x, double y, double z) {
		return getPool().next(this.x + x, this.y + y, this.z + z);
	}

	public double distance(Vec32 v) {
		double x = v.x - this.x;
		double y = v.y - this.y;
		double z = v.z - this.z;
		return MathHelper.sqrtDouble(x * x + y * y + z * z);
	}

	/**
	 * Skips the square root, which is enough for comparing distances, as AxisAlignedBB.clip does.
	 */
	public double distanceSq(Vec32 v) {
		double x = v.x - this.x;
		double y = v.y - this.y;
		double z = v.z - this.z;
		return x * x + y * y + z * z;
	}

	public double distanceSqTo(double x, double y, double z) {
		double dx = x - this.x;
		double dy = y - this.y;
		double dz = z - this.z;
		return dx * dx + dy * dy + dz * dz;
	}

	public double length() {
		return MathHelper.sqrtDouble(x * x + y * y + z * z);
	}

	/**
	 * Solves for the fraction mul along the segment from this to v at which x reaches the plane,
	 * and returns a point only for mul in 0..1, that is, on the segment; nearly parallel segments
	 * give null. E.g. (0,0,0) to (4,2,0) with plane 1 gives mul 0.25 and (1, 0.5, 0).
	 */
	public Vec32 clipXPlane(Vec32 v, double x) {
		double dx = v.x - this.x;
		double dy = v.y - this.y;
		double dz = v.z - this.z;
		if (dx * dx < 1.0000000116860974E-7D) {
			return null;
		} else {
			double mul = (x - this.x) / dx;
			return mul >= 0.0D && mul <= 1.0D ? getPool().next(this.x + dx * mul, this.y + dy * mul, this.z + dz * mul) : null;
		}
	}

	/**
	 * Same for a Y plane.
	 */
	public Vec32 clipYPlane(Vec32 v, double y) {
		double dx = v.x - this.x;
		double dy = v.y - this.y;
		double dz = v.z - this.z;
		if (dy * dy < 1.0000000116860974E-7D) {
			return null;
		} else {
			double mul = (y - this.y) / dy;
			return mul >= 0.0D && mul <= 1.0D ? getPool().next(this.x + dx * mul, this.y + dy * mul, this.z + dz * mul) : null;
		}
	}

	/**
	 * Same for a Z plane.
	 */
	public Vec32 clipZPlane(Vec32 v, double z) {
		double dx = v.x - this.x;
		double dy = v.y - this.y;
		double dz = v.z - this.z;
		if (dz * dz < 1.0000000116860974E-7D) {
			return null;
		} else {
			double mul = (z - this.z) / dz;
			return mul >= 0.0D && mul <= 1.0D ? getPool().next(this.x + dx * mul, this.y + dy * mul, this.z + dz * mul) : null;
		}
	}

	@Override
	public String toString() {
		return "(" + x + ", " + y + ", " + z + ")";
	}

	/**
	 * Rotates y and z in place about the X axis using float sine and cosine; no pooled vector is
	 * involved.
	 */
	public void rotateX(float pitch) {
		float cos = MathHelper.cos(pitch);
		float sin = MathHelper.sin(pitch);
		double nY = y * cos + z * sin;
		double nZ = z * cos - y * sin;
		y = nY;
		z = nZ;
	}

	/**
	 * About Y; e.g. (1,0,0) at yaw pi/2 becomes about (0,0,-1).
	 */
	public void rotateY(float yaw) {
		float cos = MathHelper.cos(yaw);
		float sin = MathHelper.sin(yaw);
		double nX = x * cos + z * sin;
		double nZ = z * cos - x * sin;
		x = nX;
		z = nZ;
	}

	public void rotateZ(float roll) {
		float cos = MathHelper.cos(roll);
		float sin = MathHelper.sin(roll);
		double nX = x * cos + y * sin;
		double nY = y * cos - x * sin;
		x = nX;
		y = nY;
	}

}
