/*
 * Makes a Tameable sit on start by clearing its path and setting it sitting, and stands it up
 * again on stop.
 */
package unnamed;

public class AiSitIdle extends Goal {

	private Tameable owner;
	private boolean sitting = false;

	public AiSitIdle( Tameable owner1 ) {
		this.owner = owner1;
		this.setFlags( 5 );
	}

	public boolean canUse() {
		if( !this.owner.isAngry() )
			return false;
		else if( this.owner.isInWater() )
			return false;
		else if( !this.owner.onGround )
			return false;
		EntityLivingBase ab = this.owner.getOwner();
		if( ab == null )
			return true;
		else
			return this.owner.getDistanceSqToEntity( ab ) < 144D
					&& ab.getRevengeTarget() != null ? false : this.sitting;
	}

	public void start() {
		this.owner.getNavigator().clearPath();
		this.owner.setSitting(true);
	}

	public void stop() {
		this.owner.setSitting(false);
	}

	public void setSitting( boolean sitting1 ) {
		this.sitting = sitting1;
	}
}
