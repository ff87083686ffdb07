package unnamed;

/**
 * Read-only holder that pairs an id and a name with a count, all fixed at construction.
 */
public class Mapping {
	private final int id;
	private final String name;
	private final int count;

	public Mapping(int id, String name, int count) {
		this.name = name;
		this.id = id;
		this.count = count;
	}

	public String getName() {
		return name;
	}

	public int getId() {
		return id;
	}

	public int getCount() {
		return count;
	}

}
