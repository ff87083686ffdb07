package unnamed;

/**
 * Holds a fixed origin and size plus a mutable view distance, which starts at 0 until set.
 */
public class ViewDistanceHolder {

	private final int originX;
	private final int originZ;
	private final int width;
	private final int height;
	private int viewDistance;

	public ViewDistanceHolder(int originX, int originZ, int width, int height) {
		this.originX = originX;
		this.originZ = originZ;
		this.width = width;
		this.height = height;
	}

	public int getOriginX() {
		return originX;
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}

	public void setViewDistance(int viewDistance) {
		// Cap view distance at 10.
		if(viewDistance > 10) {
			viewDistance = 10;
		}

		this.viewDistance = viewDistance;
	}

	public int getViewDistance() {
		return viewDistance;
	}
}
