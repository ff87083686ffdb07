/*
 * Moves the livestock to a random nearby position while it has a revenge target. canUse picks and
 * stores the spot with RandomPosGenerator using arguments 5 and 4, start sends the navigator
 * there, and the goal ends once the navigator is done.
 */
package unnamed;

public class AiMoveToRandomPos extends Goal {
	private Livestock entity;
	private float speed;
	private double targetX;
	private double targetY;
	private double targetZ;

	public AiMoveToRandomPos( Livestock entity0, float speed0 ) {
		this.entity = entity0;
		this.speed = speed0;
		this.setFlags( 1 );
	}

	public boolean canUse() {
		if( entity.getRevengeTarget() == null ) {
			return false;
		} else {
			Vec32 vec3 = RandomPosGenerator.findRandomPos( this.entity, 5, 4 );

			if( vec3 == null ) {
				return false;
			} else {
				this.targetX = vec3.x;
				this.targetY = vec3.y;
				this.targetZ = vec3.z;
				return true;
			}
		}
	}

	public void start() {
		entity.getNavigator().moveTo( this.targetX, this.targetY,
				this.targetZ, this.speed );
	}
	
	public boolean canContinueToUse() {
		return !entity.getNavigator().isDone();
	}
}
