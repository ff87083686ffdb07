package unnamed;

/**
 * Item that keeps a shape pack and a size through overridden setters. Its constructor sets the
 * size to 16 and clears the inherited names; configure does nothing.
 */
public class ShapedItem extends Items implements Configurable {

	private ResourcePack shape;
	private int size = 0;
	public ShapedItem(int id, int shapes) {
		super(id);
		this.shapes = shapes;
		this.size = 16;
		this.names = null;
	}
	@Override
	public void setSize(int size) {
		this.size = size;
	}
	@Override
	public void setShape(ResourcePack shape) {
		this.shape = shape;
	}
	@Override
	public void configure() {
	}

}
