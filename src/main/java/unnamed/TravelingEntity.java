/*
 * Base living entity with its own movement physics that cannot be pushed. moveWithHeading applies
 * the input, moves, and damps motion according to the medium, then updates limb swing from
 * horizontal travel.
 */
package unnamed;

public abstract class TravelingEntity extends EntityLivingBase {

	public TravelingEntity( World world1 ) {
		super( world1 );
	}
	
	/**
	 * Empty, so no fall damage is applied through this method.
	 */
	protected void handleFallDamage(float f) {
	}

	@Override
	public void moveWithHeading(float strafe, float forward) {
		float f2;

		// In water the input adds 0.02 and motion keeps 80% per tick; in lava it keeps 50%.
		if (isInWater()) {
			moveFlying(strafe, forward, 0.02F);
	         moveEntity( motionX, motionY, motionZ );
	         motionX *= 0.800000011920929D;
	         motionY *= 0.800000011920929D;
	         motionZ *= 0.800000011920929D;
		} else if ( isInLava()) {
			moveFlying(strafe, forward, 0.02F);
	         moveEntity( motionX, motionY, motionZ );
	         motionX *= 0.5D;
	         motionY *= 0.5D;
	         motionZ *= 0.5D;
	      } else {
	    	 f2 = 0.91F;

	         // Friction is 0.91 in the air. On ground it is the slipperiness of the block below
	         // times 0.91, or 0.546 when that block id is not positive.
	         if( onGround) {
	            f2 = 0.54600006F;
	            int i = worldObj.getBlockId( MathHelper.floor( posX ), MathHelper.floor( boundingBox.minY)  - 1, MathHelper.floor( posZ ) );

	            if( i > 0) {
	               f2 = Block.blocksList[i].slipperiness * 0.91F;
	            }
	         }
	         // Ground acceleration is scaled by 0.16277136 over friction cubed. Slipperiness 0.6
	         // gives 0.546, whose cube is about 0.16277, so acceleration stays 0.1. Slipperiness
	         // 0.98 gives 0.8918 and about 0.023.
	         float f3 = 0.16277136F / (f2 * f2 * f2);
	         moveFlying(strafe, forward, onGround ? 0.1F * f3 : 0.02F );
	         f2 = 0.91F;

	         if( onGround) {
	            f2 = 0.54600006F;
	            int j = worldObj.getBlockId( MathHelper.floor( posX ), MathHelper.floor( boundingBox.minY)  - 1, MathHelper.floor( posZ ) );

	            if( j > 0) {
	               f2 = Block.blocksList[j].slipperiness * 0.91F;
	            }
	         }
	         moveEntity( motionX, motionY, motionZ );
	         motionX *= f2;
	         motionY *= f2;
	         motionZ *= f2;
      }

      prevLimbSwingAmount = limbSwingAmount;
      double d = posX - prevPosX;
      double d1 = posZ - prevPosZ;
      // Horizontal step times 4, capped at 1: a 0.1 step gives 0.4, and limbSwingAmount moves 40%
      // of the way there, from 0 to 0.16.
      f2 = MathHelper.sqrtDouble( d * d + d1 * d1 ) * 4F;

      if( f2 > 1.0F) {
         f2 = 1.0F;
      }

      limbSwingAmount += (f2 - limbSwingAmount) * 0.4F;
      limbSwing += limbSwingAmount;
	}

	@Override
	public boolean canBePushed() {
		return false;
	}
}
