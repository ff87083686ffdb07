/*
 * Chases and melee-attacks the entity's attack target: canUse caches the target, tick steers and
 * strikes, and stop drops the target and clears the path.
 */
package unnamed;

public class AiFollowTarget extends Goal {
	World world;
	EntityLivingBase entity;
	EntityLivingBase target;
	int cooldown = 0;

	public AiFollowTarget( EntityLivingBase entity0 ) {
		entity = entity0;
		world = entity0.worldObj;
		setFlags( 3 );
	}

	@Override
	public boolean canUse() {
		EntityLivingBase creature = entity.getAttackTarget();

		if( creature == null ) {
			return false;
		} else {
			target = creature;
			return true;
		}
	}

	@Override
	public boolean canContinueToUse() {
		if( !target.isEntityAlive()) {
			return false;
		} else if( entity.getDistanceSqToEntity( target ) > 225.0D ) {
			return false;
		} else {
			// While a path is still running the chase goes on; once it ends canUse is asked again,
			// which also refreshes target.
			return !entity.getNavigator().isDone() ? true : canUse();
		}
	}

	@Override
	public void stop() {
		target = null;
		entity.getNavigator().clearPath();
	}

	@Override
	public void tick() {
		entity.getLookHelper().setLookAt(target, 30.0F, 30.0F );
		// Squared reach of twice the width, e.g. width 0.6 gives 1.44.
		double j = this.entity.width * 2.0F * this.entity.width * 2.0F;
		double distanceSq = this.entity.getDistanceSq(this.target.posX, this.target.boundingBox.minY, this.target.posZ );
		float velocity = 0.23F;
		
		// Speed by squared distance is 0.4 between reach and 4 blocks and 0.18 for anything else
		// under 15 blocks, reach included. It is 0.23 only from 15 blocks on.
		if( distanceSq > j && distanceSq < 16.0D) {
			velocity = 0.4F;
		} else if( distanceSq < 225.0D) {
			velocity = 0.18F;
		}
		
		this.entity.getNavigator().moveTo( this.target, velocity );
		this.cooldown = Math.max( this.cooldown - 1, 0 );
		
		// Strikes at most once per 20 ticks while within reach.
		if( distanceSq <= j && this.cooldown <= 0 ) {
			this.cooldown = 20;
			this.entity.attackEntity( this.target );
		}
	}
}
