package unnamed;

public class PotionEffect
{
	/** Index into MobEffects.potionTypes[]. */
	private int effectId;

	/** Duration of potion effect */
	private int duration;

	/** Level of the effect. */
	private int amplifier;

	public PotionEffect(int effectId, int duration, int amplifier)
	{
		this.effectId = effectId;
		this.duration = duration;
		this.amplifier = amplifier;
	}
	
	public PotionEffect(PotionEffect other) {
		this.effectId = other.effectId;
		this.duration = other.duration;
		this.amplifier = other.amplifier;
	}
	
	public void merge(PotionEffect other)
	{
		// A mismatched id is only reported, and the merge still goes ahead.
		if(this.effectId != other.effectId) {
			System.err.println("This method should only be called for matching effects!");
		}
		// A higher amplifier always wins and brings its own duration, even a shorter one. Equal
		// amplifiers keep the longer duration. A lower amplifier changes nothing.
		if (other.amplifier > this.amplifier)//Higher level effect first
		{
			this.amplifier = other.amplifier;
			this.duration = other.duration;
		}
		else
		if (other.amplifier == this.amplifier && this.duration < other.duration)//Longer duration first
		{
			this.duration = other.duration;
		}
	}

	public int getId()
	{
		return this.effectId;
	}

	public int getDuration()
	{
		return this.duration;
	}

	public int getAmplifier()
	{
		return this.amplifier;
	}

	/**
	 * Counts the duration down, applying the effect when its type is ready to apply. Returns false once it has
	 * expired.
	 */
	public boolean update(EntityLivingBase creature) {
		if(duration > 0) {
			// The effect type decides on each tick whether to act, given the remaining duration
			// and the amplifier.
			if(MobEffects.potionTypes[this.effectId].canApply(duration, amplifier)) {
				performEffect(creature);
			}
			// Decremented after applying, so an effect with duration 1 still applies once before
			// update returns false.
			decrementDuration();
		}
		return duration > 0;
	}

	/**
	 * decrement the duration of the effect but not alter the amplifier or apply any effect to a mob
	 */
	private int decrementDuration()
	{
		return --this.duration;
	}

	public void performEffect(EntityLivingBase creature)
	{
		if(this.duration > 0) {
			MobEffects.potionTypes[this.effectId].performEffect(creature, this.amplifier);
		}
	}

	/**
	 * Returns the name of this potion effect.
	 */
	public String getName()
	{
		return MobEffects.potionTypes[this.effectId].getName();
	}

	/**
	 * The hash uses only the id. Equal effects share an id, so this stays consistent with equals.
	 */
	@Override
	public int hashCode()
	{
		return this.effectId;
	}

	@Override
	public String toString()
	{
		String prefix = "";

		String text;
		if (this.getAmplifier() > 0) {
			// Amplifier 0 is shown without a multiplier, and amplifier 1 prints as "x 2".
			text = this.getName() + " x " + (this.getAmplifier() + 1) + ", Duration: " + this.getDuration();
		} else {
			text = this.getName() + ", Duration: " + this.getDuration();
		}

		// Names of bad effects are wrapped in parentheses.
		if (MobEffects.potionTypes[this.effectId].isBadEffect()) {
			return "(" + text + ")";
		} else {
			return text;
		}
	}

	@Override
	public boolean equals(Object o)
	{
		if (!(o instanceof PotionEffect))
		{
			return false;
		}
		else
		{
			PotionEffect other = (PotionEffect)o;
			return this.effectId == other.effectId && this.duration == other.duration && this.amplifier == other.amplifier;
		}
	}
}
