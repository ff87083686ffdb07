/*
 * Drives the creeper's swell direction. The goal starts when its revenge timer is positive or its
 * attack target is within 3 blocks, and start stops navigation and captures the target. tick
 * swells with 1 only while that target exists, is within 7 blocks and can be seen, and sets -1
 * otherwise.
 */
package unnamed;

public class AiTargetApproach extends Goal {
	EntityCreeper mob;
	EntityLivingBase target;

	public AiTargetApproach( EntityCreeper mob0 ) {
		this.mob = mob0;
		setFlags( 1 );
	}

	@Override
	public boolean canUse() {
		EntityLivingBase gn = this.mob.getAttackTarget();
		return this.mob.getRevengeTimer() > 0
				|| ( gn != null && this.mob.getDistanceSqToEntity( gn ) < 9.0D );
	}

	@Override
	public void start() {
		this.mob.getNavigator().clearPath();
		this.target = this.mob.getAttackTarget();
	}

	@Override
	public void stop() {
		this.target = null;
	}

	@Override
	public void tick() {
		if( this.target == null ) {
			mob.setSwellDirection( -1 );
		} else if( mob.getDistanceSqToEntity( target ) > 49.0D ) {
			mob.setSwellDirection( -1 );
		} else if( !mob.getSenses().canSee( target ) ) {
			mob.setSwellDirection( -1 );
		} else {
			mob.setSwellDirection( 1 );
		}
	}
}
