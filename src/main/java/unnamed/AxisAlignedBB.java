/*
 * Axis-aligned box with public min and max corners, used for collision sweeps, overlap tests and
 * segment clipping. Methods returning a new shape (contract, expand, offset, deflate, copy) take
 * it from this thread's AABBPool, so the result is overwritten once the pool ticks and the slot is
 * reused. move, set and setTo change the box in place, and create builds one outside the pool.
 */
package unnamed;

public class AxisAlignedBB {
	
	/**
	 * One pool per thread, so threads do not hand out each other's boxes.
	 */
	private static final ThreadLocal POOL = new AABBPoolThreadLocal();
	
	public double minX;
	public double minY;
	public double minZ;
	public double maxX;
	public double maxY;
	public double maxZ;

	public static AxisAlignedBB create(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
		return new AxisAlignedBB(minX, minY, minZ, maxX, maxY, maxZ);
	}

	public static AABBPool getPool() {
		return (AABBPool)POOL.get();
	}

	public AxisAlignedBB(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
		this.minX = minX;
		this.minY = minY;
		this.minZ = minZ;
		this.maxX = maxX;
		this.maxY = maxY;
		this.maxZ = maxZ;
	}

	public AxisAlignedBB set(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
		this.minX = minX;
		this.minY = minY;
		this.minZ = minZ;
		this.maxX = maxX;
		this.maxY = maxY;
		this.maxZ = maxZ;
		return this;
	}

	/**
	 * Grows the box toward the sign of each component: a negative value lowers the min, a positive
	 * one raises the max, and zero leaves that axis alone. E.g. X from 0 to 1 with x = -0.5 gives
	 * -0.5 to 1, and with x = 0.5 gives 0 to 1.5.
	 */
	public AxisAlignedBB contract(double x, double y, double z) {
		double minX = this.minX;
		double minY = this.minY;
		double minZ = this.minZ;
		double maxX = this.maxX;
		double maxY = this.maxY;
		double maxZ = this.maxZ;
		
		if (x < 0.0D) {
			minX += x;
		}
		
		if (x > 0.0D) {
			maxX += x;
		}
		
		if (y < 0.0D) {
			minY += y;
		}
		
		if (y > 0.0D) {
			maxY += y;
		}
		
		if (z < 0.0D) {
			minZ += z;
		}
		
		if (z > 0.0D) {
			maxZ += z;
		}
		
		return getPool().next(minX, minY, minZ, maxX, maxY, maxZ);
	}

	/**
	 * Moves every face outward by the given amount, so each axis widens by twice it.
	 */
	public AxisAlignedBB expand(double x, double y, double z) {
		double newMinX = minX - x;
		double newMinY = minY - y;
		double newMinZ = minZ - z;
		double newMaxX = maxX + x;
		double newMaxY = maxY + y;
		double newMaxZ = maxZ + z;
		return getPool().next(newMinX, newMinY, newMinZ, newMaxX, newMaxY, newMaxZ);
	}

	public AxisAlignedBB offset(double x, double y, double z) {
		return getPool().next(minX + x, minY + y, minZ + z, maxX + x, maxY + y, maxZ + z);
	}

	/**
	 * Clamps a move of box along X so it stops at this box's face, but only when the two overlap
	 * strictly in Y and Z and box lies wholly on one side in X; otherwise offset comes back
	 * unchanged. E.g. this.minX 5, box.maxX 4 and offset 2 give 1; this.maxX 3, box.minX 4 and
	 * offset -2 give -1.
	 */
	public double calculateXOffset(AxisAlignedBB box, double offset) {
		if (box.maxY > minY && box.minY < maxY) {
			if (box.maxZ > minZ && box.minZ < maxZ) {
				if (offset > 0.0D && box.maxX <= minX) {
					double distance = minX - box.maxX;
					if (distance < offset) {
						offset = distance;
					}
				}

				if (offset < 0.0D && box.minX >= maxX) {
					double distance = maxX - box.minX;
					if (distance > offset) {
						offset = distance;
					}
				}

				return offset;
			} else {
				return offset;
			}
		} else {
			return offset;
		}
	}

	/**
	 * Same clamp along Y, with the overlap test on X and Z.
	 */
	public double calculateYOffset(AxisAlignedBB box, double offset) {
		if (box.maxX > minX && box.minX < maxX) {
			if (box.maxZ > minZ && box.minZ < maxZ) {
				if (offset > 0.0D && box.maxY <= minY) {
					double distance = minY - box.maxY;
					if (distance < offset) {
						offset = distance;
					}
				}

				if (offset < 0.0D && box.minY >= maxY) {
					double distance = maxY - box.minY;
					if (distance > offset) {
						offset = distance;
					}
				}

				return offset;
			} else {
				return offset;
			}
		} else {
			return offset;
		}
	}

	/**
	 * Same clamp along Z, with the overlap test on X and Y.
	 */
	public double calculateZOffset(AxisAlignedBB box, double offset) {
		if (box.maxX > minX && box.minX < maxX) {
			if (box.maxY > minY && box.minY < maxY) {
				if (offset > 0.0D && box.maxZ <= minZ) {
					double distance = minZ - box.maxZ;
					if (distance < offset) {
						offset = distance;
					}
				}

				if (offset < 0.0D && box.minZ >= maxZ) {
					double distance = maxZ - box.minZ;
					if (distance > offset) {
						offset = distance;
					}
				}

				return offset;
			} else {
				return offset;
			}
		} else {
			return offset;
		}
	}

	/**
	 * Shifts this box in place and returns it, unlike offset, which returns a pooled copy.
	 */
	public AxisAlignedBB move(double x, double y, double z) {
		this.minX += x;
		this.minY += y;
		this.minZ += z;
		this.maxX += x;
		this.maxY += y;
		this.maxZ += z;
		return this;
	}

	/**
	 * Comparisons are strict, so boxes that only share a face do not count as intersecting.
	 */
	public boolean intersects(AxisAlignedBB box) {
		return box.maxX > minX && box.minX < maxX ? (box.maxY > minY && box.minY < maxY ? box.maxZ > minZ && box.minZ < maxZ : false) : false;
	}

	/**
	 * Strict as well, so a point lying on a face is outside; the face tests used by clip are
	 * inclusive.
	 */
	public boolean contains(Vec32 vec) {
		return vec.x > minX && vec.x < maxX ? (vec.y > minY && vec.y < maxY ? vec.z > minZ && vec.z < maxZ : false) : false;
	}

	/**
	 * Mean edge length, e.g. a 1 x 2 x 3 box gives 2.
	 */
	public double getSize() {
		return ((maxX - minX) + (maxY - minY) + (maxZ - minZ)) / 3.0D;
	}

	/**
	 * Mirror of expand: moves every face inward by the given amount.
	 */
	public AxisAlignedBB deflate(double x, double y, double z) {
		double newMinX = minX + x;
		double newMinY = minY + y;
		double newMinZ = minZ + z;
		double newMaxX = maxX - x;
		double newMaxY = maxY - y;
		double newMaxZ = maxZ - z;
		return getPool().next(newMinX, newMinY, newMinZ, newMaxX, newMaxY, newMaxZ);
	}

	public AxisAlignedBB copy() {
		return getPool().next(minX, minY, minZ, maxX, maxY, maxZ);
	}

	/**
	 * Crosses the segment from start to end with all six face planes, drops points outside that
	 * face's rectangle, and keeps the one nearest start by squared distance. On a tie the earlier
	 * candidate stays, because the test is strict. Returns null when no face is hit.
	 */
	public MovingObjectPosition clip(Vec32 start, Vec32 end) {
		Vec32 vec1 = start.clipXPlane(end, minX);
		Vec32 vec2 = start.clipXPlane(end, maxX);
		Vec32 vec3 = start.clipYPlane(end, minY);
		Vec32 vec4 = start.clipYPlane(end, maxY);
		Vec32 vec5 = start.clipZPlane(end, minZ);
		Vec32 vec6 = start.clipZPlane(end, maxZ);
		if (!hasYzInside(vec1)) {
			vec1 = null;
		}

		if (!hasYzInside(vec2)) {
			vec2 = null;
		}

		if (!hasXzInside(vec3)) {
			vec3 = null;
		}

		if (!hasXzInside(vec4)) {
			vec4 = null;
		}

		if (!hasXyInside(vec5)) {
			vec5 = null;
		}

		if (!hasXyInside(vec6)) {
			vec6 = null;
		}

		// Pick the intersection nearest to the start point
		Vec32 hit = null;
		if (vec1 != null && (hit == null || start.distanceSq(vec1) < start.distanceSq(hit))) {
			hit = vec1;
		}

		if (vec2 != null && (hit == null || start.distanceSq(vec2) < start.distanceSq(hit))) {
			hit = vec2;
		}

		if (vec3 != null && (hit == null || start.distanceSq(vec3) < start.distanceSq(hit))) {
			hit = vec3;
		}

		if (vec4 != null && (hit == null || start.distanceSq(vec4) < start.distanceSq(hit))) {
			hit = vec4;
		}

		if (vec5 != null && (hit == null || start.distanceSq(vec5) < start.distanceSq(hit))) {
			hit = vec5;
		}

		if (vec6 != null && (hit == null || start.distanceSq(vec6) < start.distanceSq(hit))) {
			hit = vec6;
		}

		if (hit == null) {
			return null;
		} else {
			// Face index by the plane hit: minY 0, maxY 1, minZ 2, maxZ 3, minX 4, maxX 5. The
			// identity tests work because each clip call gets its own pooled vector.
			int face = -1;
			if (hit == vec1) {
				face = 4;
			}

			if (hit == vec2) {
				face = 5;
			}

			if (hit == vec3) {
				face = 0;
			}

			if (hit == vec4) {
				face = 1;
			}

			if (hit == vec5) {
				face = 2;
			}

			if (hit == vec6) {
				face = 3;
			}

			// Tile coordinates stay at 0, and the constructor copies hit into another pooled
			// vector.
			return new MovingObjectPosition(0, 0, 0, face, hit);
		}
	}

	/**
	 * Inclusive test on the two axes that lie in an X face; a null from a missed plane counts as
	 * outside.
	 */
	private boolean hasYzInside(Vec32 v) {
		return v == null ? false : v.y >= minY && v.y <= maxY && v.z >= minZ && v.z <= maxZ;
	}

	private boolean hasXzInside(Vec32 v) {
		return v == null ? false : v.x >= minX && v.x <= maxX && v.z >= minZ && v.z <= maxZ;
	}

	private boolean hasXyInside(Vec32 v) {
		return v == null ? false : v.x >= minX && v.x <= maxX && v.y >= minY && v.y <= maxY;
	}

	public void setTo(AxisAlignedBB other) {
		this.minX = other.minX;
		this.minY = other.minY;
		this.minZ = other.minZ;
		this.maxX = other.maxX;
		this.maxY = other.maxY;
		this.maxZ = other.maxZ;
	}

	@Override
	public String toString() {
		return "box[" + minX + ", " + minY + ", " + minZ + " -> " + maxX + ", " + maxY + ", " + maxZ + "]";
	}

}
