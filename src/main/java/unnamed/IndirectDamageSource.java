package unnamed;

public class IndirectDamageSource extends EntityDamageSource
{
	/** The entity responsible for the damage (for example the one that shot the arrow). */
	private Entity directEntity;

	/**
	 * The factories pass the entity that landed the hit first and the other party second, e.g.
	 * arrow then shooter.
	 */
	public IndirectDamageSource(String damageType, Entity source, Entity directEntity)
	{
		super(damageType, source);
		this.directEntity = directEntity;
	}

	/**
	 * Returns the Entity that caused the damage.
	 */
	@Override
	public Entity getSourceEntity()
	{
		return this.sourceEntity;
	}

	/**
	 * Returns the Entity that caused the damage.
	 */
	@Override
	public Entity getDirectEntity()
	{
		return this.directEntity;
	}

	/**
	 * Gets the death message that is displayed when the player dies
	 */
	@Override
	public String getDeathMessage(EntityPlayer player)
	{
		// The message names directEntity, so a null one throws here.
		return Translations.translate("death." + this.damageType, new Object[] {player.username, this.directEntity.getName()});
	}
}
