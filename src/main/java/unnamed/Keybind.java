package unnamed;

import java.util.ArrayList;
import java.util.List;

public class Keybind {
	/** All created keybinds
	 */
	public static List instances = new ArrayList();
	/** Maps key ids to keybinds
	 */
	public static IntHashMap registry = new IntHashMap();
	public String name;
	public int id;
	/** Whether the key is currently held */
	public boolean pressed;
	/** The number of presses not yet consumed */
	public int charges = 0;
	public static void press(int keyId) {
		Keybind h = (Keybind)registry.get(keyId);
		// Key ids without a keybind are ignored.
		if (h == null) return;
		// Presses pile up as charges so ones made between polls are not lost.
		h.charges++;
	}
	public static void setPressed(int keyId, boolean pressed) {
		Keybind h = (Keybind)registry.get(keyId);
		if (h == null) return;
		h.pressed = pressed;
	}
	public static void resetAll() {
		for (Keybind h : (List<Keybind>)instances) h.reset();
	}
	public static void refreshRegistry() {
		registry.clear();
		for (Keybind h : (List<Keybind>)instances) {
			registry.put(h.id, h);
		}
	}
	public Keybind(String name, int id) {
		this.name = name;
		this.id = id;
		instances.add(this);
		// A later keybind with the same id replaces this one in the registry but both stay in
		// instances.
		registry.put(id, this);
	}
	/** Consumes a charge if possible
	 * 
	 * @return true if the charge was used
	 */
	public boolean consume() {
		if (charges == 0) return false;
		charges--;
		return true;
	}
	private void reset() {
		charges = 0;
		pressed = false;
	}
}
