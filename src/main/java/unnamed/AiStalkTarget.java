/*
 * Works with the door info of the nearest village at the entity's floored block position. canUse
 * needs no strong rain, a village within 16 and the entity within 1.5 blocks (2.25 squared) of the
 * door info's far corner. While the goal runs, door opening and breaking are off in the navigator
 * and are restored in stop. Each tick bumps the door info's counter.
 */
package unnamed;

public class AiStalkTarget extends Goal {
	private Livestock entity;
	private SearchArea path;

	public AiStalkTarget( Livestock entity0 ) {
		this.entity = entity0;
	}

	public boolean canUse() {
		if( entity.worldObj.isRainStrong() )
			return false;
		Village village = entity.worldObj.worldFeatureTracker.getNearestVillage(
				MathHelper.floor( entity.posX ),
				MathHelper.floor( entity.posY ),
				MathHelper.floor( entity.posZ ), 16 );
		if( village == null )
			return false;
		
		this.path = village.getDoorInfo(
				MathHelper.floor( this.entity.posX ),
				MathHelper.floor( this.entity.posY ),
				MathHelper.floor( this.entity.posZ ) );

		if( this.path == null )
			return false;
		return ( this.path
				.distanceSqToFarCorner( MathHelper.floor( this.entity.posX ),
						MathHelper.floor( this.entity.posY ),
						MathHelper.floor( this.entity.posZ ) ) < 2.25D);
	}

	public boolean canContinueToUse() {
		if( entity.worldObj.isRainStrong() )
			return false;
		// Ends once the door info is flagged or the entity, by floored x and z, is no longer in
		// front of it.
		return !this.path.flagged
				&& this.path.isInFront( MathHelper.floor( this.entity.posX ),
						MathHelper.floor( this.entity.posZ ) );
	}

	public void start() {
		this.entity.getNavigator().setOpenDoors( false );
		this.entity.getNavigator().setBreakDoors( false );
	}

	public void stop() {
		this.entity.getNavigator().setOpenDoors( true );
		this.entity.getNavigator().setBreakDoors( true );
		this.path = null;
	}

	public void tick() {
		this.path.incrementCounter();
	}
}
