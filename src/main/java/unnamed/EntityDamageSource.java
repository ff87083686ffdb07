package unnamed;

public class EntityDamageSource extends DamageSource
{
	/** The entity causing this damage. */
	protected Entity sourceEntity;

	public EntityDamageSource(String damageType, Entity sourceEntity)
	{
		super(damageType);
		this.sourceEntity = sourceEntity;
	}

	/**
	 * Returns the Entity that caused the damage.
	 */
	@Override
	public Entity getDirectEntity()
	{
		// The single entity serves as the direct entity and, through the base class, as the source
		// entity.
		return this.sourceEntity;
	}

	/**
	 * Gets the death message that is displayed when the player dies
	 */
	@Override
	public String getDeathMessage(EntityPlayer player)
	{
		// sourceEntity is dereferenced here, so a null one throws when the message is built.
		return Translations.translate("death." + this.damageType, new Object[] {player.username, this.sourceEntity.getName()});
	}

	/**
	 * True when the damage comes from a creature that is not a player.
	 */
	@Override
	public boolean isExplosion()
	{
		return this.sourceEntity != null && this.sourceEntity instanceof EntityLivingBase && !(this.sourceEntity instanceof EntityPlayer);
	}
}
