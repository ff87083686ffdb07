/*
 * Holds a name, volume and pitch. Step and break sound names are both "step." followed by the
 * name, and subclasses can override either one.
 */
package unnamed;

public class SoundType {

	public final String name;
	public final float volume;
	public final float pitch;

	public SoundType(String name, float volume, float pitch) {
		this.name = name;
		this.volume = volume;
		this.pitch = pitch;
	}

	public float getVolume() {
		return volume;
	}

	public float getPitch() {
		return pitch;
	}

	public String getStepSound() {
		return "step." + name;
	}

	public String getBreakSound() {
		return "step." + name;
	}
}
