/*
 * Describes a kind of damage by a type name plus flags for fire, projectile, explosion, armor
 * bypass and invulnerability bypass, and an exhaustion amount. Shared constants cover damage with
 * no entity, while the static factories build EntityDamageSource or IndirectDamageSource objects
 * that carry the entities involved. Flags are set by chaining setters that each return the same
 * object, and the type name picks the translation key for the death message.
 */
package unnamed;

public class DamageSource
{
	/**
	 * Each constant is one shared instance built once by chaining setters, so every use of, say,
	 * FALL sees the same flags.
	 */
	public static DamageSource IN_FIRE = new DamageSource("inFire").setFire();
	public static DamageSource ON_FIRE = new DamageSource("onFire").setBypassesArmor().setFire();
	public static DamageSource LAVA = new DamageSource("lava").setFire();
	public static DamageSource IN_WALL = new DamageSource("inWall").setBypassesArmor();
	public static DamageSource DROWN = new DamageSource("drown").setBypassesArmor();
	public static DamageSource STARVE = new DamageSource("starve").setBypassesArmor();
	public static DamageSource CACTUS = new DamageSource("cactus");
	public static DamageSource FALL = new DamageSource("fall").setBypassesArmor();
	public static DamageSource OUT_OF_WORLD = new DamageSource("outOfWorld").setBypassesArmor().setBypassesInvulnerability();
	public static DamageSource GENERIC = new DamageSource("generic").setBypassesArmor();
	public static DamageSource EXPLOSION_SOURCE = new DamageSource("explosion").setExplosion();
	/**
	 * Shares the "explosion" type and death message with EXPLOSION_SOURCE but leaves the explosion
	 * flag unset, so isExplosion returns false for it.
	 */
	public static DamageSource EXPLOSION = new DamageSource("explosion");
	public static DamageSource MAGIC = new DamageSource("magic").setBypassesArmor();
	private boolean bypassesArmor = false;
	private boolean bypassesInvulnerability = false;
	/**
	 * Default exhaustion for sources that do not bypass armor; setBypassesArmor lowers it to 0.
	 */
	private float exhaustion = 0.3F;
	private boolean fire;
	private boolean projectile;
	private boolean explosion;
	public String damageType;

	public static DamageSource causeMobDamage(EntityLivingBase creature)
	{
		return new EntityDamageSource("mob", creature);
	}

	public static DamageSource causePlayerDamage(EntityPlayer player)
	{
		return new EntityDamageSource("player", player);
	}

	/**
	 * Damage from an arrow, together with the entity that shot it.
	 */
	public static DamageSource causeArrowDamage(Arrow arrow, Entity shooter)
	{
		// The arrow becomes the source entity and the shooter the direct entity, which is the one
		// named in the death message.
		return (new IndirectDamageSource("arrow", arrow, shooter)).setProjectile();
	}

	public static DamageSource causeFireballDamage(EntityArrow fireball, Entity source)
	{
		// With no source, the fireball fills both entity roles and the type falls back to
		// "onFire", reusing that death message key.
		return source == null ? (new IndirectDamageSource("onFire", fireball, fireball)).setFire().setProjectile() : (new IndirectDamageSource("fireball", fireball, source)).setFire().setProjectile();
	}

	/**
	 * Damage from a thrown projectile, together with the entity that threw it.
	 */
	public static DamageSource causeThrownDamage(Entity projectile, Entity thrower)
	{
		return (new IndirectDamageSource("thrown", projectile, thrower)).setProjectile();
	}

	public static DamageSource causeIndirectMagicDamage(Entity source, Entity indirectEntity)
	{
		return (new IndirectDamageSource("indirectMagic", source, indirectEntity)).setBypassesArmor();
	}

	public boolean isProjectile()
	{
		return this.projectile;
	}

	public DamageSource setProjectile()
	{
		this.projectile = true;
		return this;
	}

	public boolean bypassesArmor()
	{
		return this.bypassesArmor;
	}

	public float getExhaustion()
	{
		return this.exhaustion;
	}

	public boolean bypassesInvulnerability()
	{
		return this.bypassesInvulnerability;
	}

	protected DamageSource(String damageType)
	{
		this.damageType = damageType;
	}

	/**
	 * Returns the Entity that caused the damage.
	 */
	public Entity getSourceEntity()
	{
		// Delegates to getDirectEntity, so a plain source yields null and EntityDamageSource
		// yields its entity, while IndirectDamageSource overrides both methods.
		return this.getDirectEntity();
	}

	/**
	 * Returns the Entity that caused the damage.
	 */
	public Entity getDirectEntity()
	{
		return null;
	}

	protected DamageSource setBypassesArmor()
	{
		this.bypassesArmor = true;
		this.exhaustion = 0.0F;
		return this;
	}

	protected DamageSource setBypassesInvulnerability()
	{
		this.bypassesInvulnerability = true;
		return this;
	}

	protected DamageSource setFire()
	{
		this.fire = true;
		return this;
	}

	/**
	 * Gets the death message that is displayed when the player dies
	 */
	public String getDeathMessage(EntityPlayer player)
	{
		// The key is "death." plus the type, e.g. "death.fall" for FALL, with the player's name as
		// the only argument.
		return Translations.translate("death." + this.damageType, new Object[] {player.username});
	}

	public boolean isFire()
	{
		return this.fire;
	}

	public String getDamageType()
	{
		return this.damageType;
	}

	public DamageSource setExplosion()
	{
		this.explosion = true;
		return this;
	}

	public boolean isExplosion()
	{
		return this.explosion;
	}
}
