/*
 * Base class for multi-part dragons. The public attackEntityFrom ignores all damage by returning
 * false. Health can only drop through applyDamage, and damageFromPart is the hook a part calls to
 * pass a hit on to its owner.
 */
package unnamed;

public class DragonBase extends EntityLivingBase {
	protected int maxHealth = 100;

	public DragonBase(World world) {
		super(world);
	}

	/**
	 * Returns the maximum amount of health the entity can have.
	 */
	@Override
	public int getMaxHealth() {
		return this.maxHealth;
	}

	/**
	 * By default a part hit goes to attackEntityFrom, which this class answers with false. A
	 * subclass must override this method to let part hits cause damage.
	 */
	public boolean damageFromPart(DragonPart part, DamageSource damageSource, int damageAmount) {
		return this.attackEntityFrom(damageSource, damageAmount);
	}

	@Override
	public boolean attackEntityFrom(DamageSource damageSource, int damageAmount) {
		return false;
	}

	/**
	 * Calls the superclass attackEntityFrom directly, skipping this class's override that refuses
	 * all damage.
	 */
	protected boolean applyDamage(DamageSource damageSource, int damage) {
		return super.attackEntityFrom(damageSource, damage);
	}
}
