/*
 * Lets livestock wander while its idle time is under 100. A 1-in-120 roll picks a random position
 * with RandomPosGenerator arguments 10 and 7, start sends the navigator there, and the goal runs
 * until the navigator is done.
 */
package unnamed;

public class AiRandomStroll extends Goal {
	private Livestock creature;
	private double targetX;
	private double targetY;
	private double targetZ;
	private float speed;
	
	public AiRandomStroll( Livestock entity, float speed0 ) {
		this.creature = entity;
		this.speed = speed0;
		this.setFlags( 1 );
	}
	
	public boolean canUse() {
		if( this.creature.getIdleTime() >= 100) {
			return false;
		} else if( this.creature.getRandom().nextInt( 120) != 0) {
			return false;
		} else {
			Vec32 vec3 = RandomPosGenerator.findRandomPos( this.creature, 10, 7 );
			// A null result skips this attempt; otherwise the coordinates are kept for start.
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
	
	public boolean canContinueToUse() {
		return !this.creature.getNavigator().isDone();
	}
	
	public void start() {
		this.creature.getNavigator().moveTo( this.targetX, this.targetY,
				this.targetZ, this.speed );
	}
}
