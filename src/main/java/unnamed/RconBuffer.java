/*
 * Collects every string passed to setName in one shared buffer, read with getContents and emptied
 * with clear. hasKey accepts any key, and format delegates to I18n.
 */
package unnamed;

public class RconBuffer implements LocalizedText {
	public static final RconBuffer INSTANCE = new RconBuffer();
	private StringBuffer buffer = new StringBuffer();

	public void clear() {
		this.buffer.setLength(0);
	}

	public String getContents() {
		return this.buffer.toString();
	}

	@Override
	public String getName() {
		return "Rcon";
	}

	@Override
	public void setName(String name) {
		this.buffer.append(name);
	}

	@Override
	public boolean hasKey(String key) {
		return true;
	}

	@Override
	public String format(String key, Object... params) {
		return I18n.getInstance().translate(key, params);
	}
}
