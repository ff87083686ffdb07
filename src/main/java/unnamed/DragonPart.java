/*
 * A collidable child entity that belongs to a DragonBase owner and gets its size at construction.
 * Every hit on it is passed to owner.damageFromPart along with the part itself. It reads and
 * writes no NBT data.
 */
package unnamed;

public class DragonPart extends Entity {
	public final DragonBase owner;
	public final String partName;

	public DragonPart(DragonBase owner, String partName, float width, float height) {
		super(owner.worldObj);
		this.setSize(width, height);
		this.owner = owner;
		this.partName = partName;
	}

	@Override
	protected void entityInit() {
	}

	@Override
	protected void readEntityFromNBT(CompoundTag nbttagcompound) {
	}

	@Override
	protected void writeEntityToNBT(CompoundTag nbttagcompound) {
	}

	@Override
	public boolean canBeCollidedWith() {
		return true;
	}

	@Override
	public boolean attackEntityFrom(DamageSource damagesource, int damage) {
		// The part takes no damage of its own; the owner decides how much damage applies.
		return this.owner.damageFromPart(this, damagesource, damage);
	}

	@Override
	public boolean isEntityEqual(Entity entity) {
		// Returning true for the owner too makes the part and its dragon compare as the same
		// entity.
		return this == entity || this.owner == entity;
	}
}
