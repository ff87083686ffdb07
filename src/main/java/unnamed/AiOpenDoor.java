/*
 * Opens the door found by DoorInteractGoal on start, and if shouldOpen is set keeps it open for up
 * to 20 ticks before stop closes it.
 */
package unnamed;

public class AiOpenDoor extends DoorInteractGoal {
	boolean shouldOpen;
	int timer;

	public AiOpenDoor( EntityLivingBase mob, boolean shouldOpen) {
		super( mob );
		this.mob = mob;
		this.shouldOpen = shouldOpen;
	}

	@Override
	public boolean canContinueToUse() {
		// With shouldOpen false this is false at once, and stop leaves the door as start set it.
		return this.shouldOpen && this.timer > 0 && super.canContinueToUse();
	}

	@Override
	public void start() {
		this.timer = 20;
		this.doorBlock.setDoorState( this.mob.worldObj, this.doorX, this.doorY, this.doorZ, true );
	}

	@Override
	public void stop() {
		if( this.shouldOpen ) {
			this.doorBlock.setDoorState( this.mob.worldObj, this.doorX, this.doorY, this.doorZ, false );
		}
	}

	@Override
	public void tick() {
		this.timer--;
		super.tick();
	}
}
