package unnamed;

public class InstantEffect extends MobEffects
{
	public InstantEffect(int id, boolean badEffect, int color)
	{
		super(id, badEffect, color);
	}

	/**
	 * Returns true if the potion has an instant effect instead of a continuous one (eg Harming)
	 */
	@Override
	public boolean isInstant()
	{
		return true;
	}

	/**
	 * checks if Potion effect is ready to be applied this tick.
	 */
	@Override
	public boolean canApply(int duration, int amplifier)
	{
		// Applies on every tick while any duration remains, whatever the amplifier.
		return duration >= 1;
	}
}
