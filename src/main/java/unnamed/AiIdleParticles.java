/*
 * Makes the entity glance in a random horizontal direction for a short while. canUse fires on 2%
 * of checks, and start picks a unit direction and a 20 to 39 tick duration. tick counts down while
 * looking at a point one block away at eye height.
 */
package unnamed;

public class AiIdleParticles extends Goal {
	private EntityLivingBase entity;
	private double offsetX;
	private double offsetZ;
	private int particleTicks = 0;

	public AiIdleParticles( EntityLivingBase entity1 ) {
		this.entity = entity1;
		this.setFlags( 3 );
	}

	@Override
	public boolean canUse() {
		return this.entity.getRandom().nextFloat() < 0.02F;
	}

	@Override
	public boolean canContinueToUse() {
		// Runs until the counter falls below zero, one tick past reaching zero.
		return this.particleTicks >= 0;
	}

	@Override
	public void start() {
		double angle = Math.PI * 2D * this.entity.getRandom().nextDouble();
		this.offsetX = Math.cos( angle);
		this.offsetZ = Math.sin( angle);
		this.particleTicks = 20 + this.entity.getRandom().nextInt(20 );
	}

	@Override
	public void tick() {
		--this.particleTicks;
		this.entity.getLookHelper().setLookAt(this.entity.posX + this.offsetX, this.entity.posY + this.entity.getEyeHeight(), this.entity.posZ + this.offsetZ, 10.0F, this.entity.getVerticalFaceSpeed() );
	}
}
