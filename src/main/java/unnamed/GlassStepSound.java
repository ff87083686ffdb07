/*
 * A sound type whose step sound is always "random.glass", whatever name it is given.
 */
package unnamed;

final class GlassStepSound extends SoundType {

	GlassStepSound(String name, float volume, float pitch) {
		super(name, volume, pitch);
	}

	@Override
	public String getStepSound() {
		return "random.glass";
	}
}
