/*
 * Lets a Breedable whose age is negative find a mate, on a 1-in-400 roll per check. The mate is
 * the nearest other negative-age Breedable within 6 blocks across and 3 up or down that is not in
 * love. start marks the owner as mating if a mate was found and sets a 1000-tick timer that keeps
 * the goal running. tick either walks toward the mate or wanders to random positions.
 */
package unnamed;

import java.util.List;

public class AiBreedWithMate extends Goal {
	private Breedable owner;
	private EntityLivingBase mate;
	private float speed;
	private int breedTimer;

	public AiBreedWithMate( Breedable entity, float speed0 ) {
		this.owner = entity;
		this.speed = speed0;
		setFlags( 1 );
	}

	public boolean canUse() {
		if( owner.getAge() >= 0 ) {
			return false;
		} else if( owner.getRandom().nextInt( 400 ) != 0 ) {
			return false;
		} else {
			List list = owner.worldObj.getEntitiesOfClassInAABB(
					Breedable.class, owner.boundingBox.expand( 6D, 3D, 6D ) );
			double minDist = Double.MAX_VALUE;

			for( Object object : list ) {
				Breedable brObject = (Breedable) object;

				if( brObject != owner && !brObject.isInLove()
						&& brObject.getAge() < 0 ) {
					double distSq = brObject.getDistanceSqToEntity( owner);

					// With <= the last of several equally near candidates wins.
					if( distSq <= minDist ) {
						minDist = distSq;
						mate = brObject;
					}
				}
			}

			// Even without a mate the goal may start, as long as a random position can be found to
			// wander to.
			if( mate == null && RandomPosGenerator.findRandomPos( owner, 16, 3 ) == null ) {
				return false;
			} else {
				return true;
			}
		}
	}

	public boolean canContinueToUse() {
		return breedTimer > 0;
	}

	public void start() {
		if( mate != null )
			owner.setMating( true );
		breedTimer = 1000;
	}

	public void stop() {
		owner.setMating( false );
		mate = null;
	}

	public void tick() {
		--breedTimer;
		if (mate != null) {
			// Closes in only while more than 2 blocks away, which is 4 squared.
			if( owner.getDistanceSqToEntity( mate) > 4 ) {
				owner.getNavigator().moveTo( mate, speed);
			}
		} else {
			if( owner.getNavigator().isDone()) {
				Vec32 vec = RandomPosGenerator.findRandomPos( owner, 16, 3 );

				if( vec == null )
					return;
				owner.getNavigator().moveTo( vec.x, vec.y, vec.z,
						speed);
			}
		}
	}
}
