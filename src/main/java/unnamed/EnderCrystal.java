/*
 * A stationary 2x2 collidable entity with no shadow. Each tick it keeps a fire block at its own
 * floored position, and it explodes when hit. healthValue starts at 5 and is published in
 * data-watcher slot 8. entityInit registers that slot and onUpdate refreshes it every tick.
 * Nothing is saved to or loaded from NBT.
 */
package unnamed;

public class EnderCrystal extends Entity {

	// Tick counter, started at a random value
	public int animTime = 0;
	public int healthValue;

	public EnderCrystal(World world) {
		super(world);
		this.invulnerable = true;
		this.setSize(2.0F, 2.0F);
		// Half of the 2.0 height, giving a yOffset of 1.0.
		this.yOffset = this.height / 2.0F;
		this.healthValue = 5;
		this.animTime = this.rand.nextInt(100000);
	}

	public EnderCrystal(World world, double x, double y, double z) {
		this(world);
		this.setPosition(x, y, z);
	}

	@Override
	protected boolean canTriggerWalking() {
		return false;
	}

	@Override
	protected void entityInit() {
		// Slot 8 must be registered here before onUpdate can call updateObject on it.
		this.dataWatcher.addObject(8, Integer.valueOf(this.healthValue));
	}

	@Override
	public void onUpdate() {
		this.prevPosX = this.posX;
		this.prevPosY = this.posY;
		this.prevPosZ = this.posZ;
		++this.animTime;
		this.dataWatcher.updateObject(8, this.healthValue);
		int x = MathHelper.floor(this.posX);
		int y = MathHelper.floor(this.posY);
		int z = MathHelper.floor(this.posZ);
		// The block is written only when it is not already fire, so a steady fire block costs no
		// setBlockAndNotify call each tick.
		if (this.worldObj.getBlockId(x, y, z) != Block.fire.blockID) {
			this.worldObj.setBlockAndNotify(x, y, z, Block.fire.blockID);
		}

	}

	@Override
	protected void writeEntityToNBT(CompoundTag nbttagcompound) {
	}

	@Override
	protected void readEntityFromNBT(CompoundTag nbttagcompound) {
	}

	@Override
	public float getShadowSize() {
		return 0.0F;
	}

	@Override
	public boolean canBeCollidedWith() {
		return true;
	}

	@Override
	public boolean attackEntityFrom(DamageSource damagesource, int amount) {
		// Any hit on a live crystal sets healthValue to 0, so the check below passes at once. The
		// crystal is marked dead and a strength-6 explosion with no source entity happens at its
		// position. The method returns true even when it did nothing.
		if (!this.dead && !this.worldObj.processingLightUpdates) {
			this.healthValue = 0;
			if (this.healthValue <= 0) {
				this.setDead();
				if (!this.worldObj.processingLightUpdates) {
					this.worldObj.newExplosion((Entity)null, this.posX, this.posY, this.posZ, 6.0F);
				}
			}
		}

		return true;
	}
}
