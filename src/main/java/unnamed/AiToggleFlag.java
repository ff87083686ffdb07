/*
 * Lets the livestock's navigator swim while the world's rain is strong, turning it off again in
 * stop.
 */
package unnamed;

public class AiToggleFlag extends Goal {
	private Livestock entity;
	
	public AiToggleFlag( Livestock entity ) {
		this.entity = entity;
	}
	
	public boolean canUse() {
		return entity.worldObj.isRainStrong();
	}
	
	public void start() {
		entity.getNavigator().setCanSwim( true );
	}
	
	public void stop() {
		entity.getNavigator().setCanSwim( false );
	}
}
