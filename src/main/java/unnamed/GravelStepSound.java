/*
 * A sound type whose step sound is always "step.gravel", whatever name it is given.
 */
package unnamed;

final class GravelStepSound extends SoundType {

	GravelStepSound(String name, float volume, float pitch) {
		super(name, volume, pitch);
	}

	@Override
	public String getStepSound() {
		return "step.gravel";
	}
}
