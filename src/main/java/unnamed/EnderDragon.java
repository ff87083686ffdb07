/*
 * Flying boss entity driven by onLivingUpdate. Each live tick it heals from, or is hurt by, a
 * linked EnderCrystal. It then either interpolates toward interpolatedX/Y/Z (when
 * worldObj.processingLightUpdates is set) or steers toward a target point or player. It records
 * yaw and height into a 64-slot ring buffer and places seven DragonPart hitboxes from that
 * history. Hits on parts arrive through damageFromPart, which reduces non-head damage, sends the
 * dragon toward a point just ahead of it, and passes only player or explosion damage to
 * applyDamage. Health is mirrored into data-watcher slot 16. Once health is zero, updateDeath runs
 * a 200-tick sequence that ends in an exit portal.
 */
package unnamed;

import java.util.List;

public class EnderDragon extends DragonBase {
	// The yaw and height history for the trail behind the dragon
	public double[][] trailHistory = new double[64][3];

	// The current trail history offset
	public int historyIndex = -1;

	// The subparts of the dragon
	public DragonPart[] dragonParts;
	public DragonPart head;
	public DragonPart body;
	public DragonPart tailPart1;
	public DragonPart tailPart2;
	public DragonPart tailPart3;
	public DragonPart wingRight;
	public DragonPart wingLeft;

	// The wing progess for the current tick
	public float currentWingProgress = 0.0F;

	// The wing progress for the previous tick
	public float prevWingProgress = 0.0F;

	// Whether the dragon needs to pick a new position
	public boolean needsNewTarget = false;

	// Whether the head or body is touching blocks it cannot destroy
	public boolean headTouchingBlocks = false;

	// The position the dragon flies toward
	public double targetX;
	public double targetY;
	public double targetZ;

	// The entity to target
	private Entity targetEntity;

	// Ticks spent in the death animation
	public int ticksTillDeath = 0;

	// The nearest ender crystal, which heals the dragon
	public EnderCrystal crystal = null;

	public EnderDragon(World world) {
		super(world);
		// The array holds, in order: head, body, three tails, right wing, left wing. getParts
		// returns this same array. These widths and heights are reassigned on every live tick in
		// onLivingUpdate.
		this.dragonParts = new DragonPart[] {
			this.head = new DragonPart(this, "head", 6.0F, 6.0F),
			this.body = new DragonPart(this, "body", 8.0F, 8.0F),
			this.tailPart1 = new DragonPart(this, "tail", 4.0F, 4.0F),
			this.tailPart2 = new DragonPart(this, "tail", 4.0F, 4.0F),
			this.tailPart3 = new DragonPart(this, "tail", 4.0F, 4.0F),
			this.wingRight = new DragonPart(this, "wing", 4.0F, 4.0F),
			this.wingLeft = new DragonPart(this, "wing", 4.0F, 4.0F)
		};
		// maxHealth is raised to 200 before setEntityHealth, so the dragon starts at full health.
		this.maxHealth = 200;
		this.setEntityHealth(this.maxHealth);
		this.texture = "/mob/enderdragon/ender.png";
		this.setSize(16.0F, 8.0F);
		this.noClip = true;
		this.ignoreFrustumCheck = true;
		// The initial target height is used until the first call to pickNewTargetPosition.
		this.targetY = 100.0D;
		this.persistent = true;
	}

	@Override
	protected void entityInit() {
		super.entityInit();
		// Slot 16 starts at max health. onLivingUpdate overwrites it with the current health, and
		// getDragonPhase reads it back.
		this.dataWatcher.addObject(16, new Integer(this.maxHealth));
	}

	/**
	 * Returns yaw, height and the third column of trailHistory, blended between the entry
	 * trailOffset ticks back (i) and the one before it (j).
	 */
	public double[] getTrailPosition(int trailOffset, float fraction) {
		// Forcing 0 here makes the inverted fraction 1, so a dead dragon gets the older entry j.
		if (this.health <= 0) {
			fraction = 0.0F;
		}
		// After inversion, an argument of 1 gives entry i exactly and 0 gives entry j. Every call
		// in this class passes 1.0F.
		fraction = 1.0F - fraction;
		// The & 63 keeps the index in 0..63 because the buffer has 64 slots, and this also works
		// for negative differences. For example, with historyIndex 2 and trailOffset 5, i = -3 &
		// 63 = 61 and j = 60.
		int i = this.historyIndex - trailOffset * 1 & 63;
		int j = this.historyIndex - trailOffset * 1 - 1 & 63;
		double[] positions = new double[3];
		double x = this.trailHistory[i][0];
		// Only the yaw difference goes through wrapDegreesDouble; height and the third column
		// blend linearly.
		double yawDifference = MathHelper.wrapDegreesDouble(this.trailHistory[j][0] - x);
		positions[0] = x + yawDifference * (double)fraction;
		double y = this.trailHistory[i][1];
		double yDifference = this.trailHistory[j][1] - y;
		positions[1] = y + yDifference * (double)fraction;
		positions[2] = this.trailHistory[i][2] + (this.trailHistory[j][2] - this.trailHistory[i][2]) * (double)fraction;
		return positions;
	}

	@Override
	public void onLivingUpdate() {
		// Saved before any change, so the two wing values differ by exactly this tick's increment.
		this.prevWingProgress = this.currentWingProgress;
		if (!this.worldObj.processingLightUpdates) {
			this.dataWatcher.updateObject(16, this.health);
		}

		// A dead dragon only emits particles; movement, part placement and block breaking all
		// stop.
		if (this.health <= 0) {
			// Produce death sequence particles
			float offsetX = (this.rand.nextFloat() - 0.5F) * 8.0F;
			float offsetY = (this.rand.nextFloat() - 0.5F) * 4.0F;
			float offsetZ = (this.rand.nextFloat() - 0.5F) * 8.0F;
			this.worldObj.spawnParticle("largeexplode", this.posX + (double)offsetX, this.posY + 2.0D + (double)offsetY, this.posZ + (double)offsetZ, 0.0D, 0.0D, 0.0D);
		} else {
			// Heal from the linked crystal or react to its destruction
			this.updateTargeting();

			// Wing speed drops with horizontal speed and rises when climbing
			float speedFactor = 0.2F / (MathHelper.sqrtDouble(this.motionX * this.motionX + this.motionZ * this.motionZ) * 10.0F + 1.0F);
			// For example, horizontal speed 0.5 gives 0.2 / 6 ≈ 0.033. A motionY of 1 then doubles
			// that and -1 halves it.
			speedFactor *= (float)Math.pow(2.0D, this.motionY);

			// Flap at half speed while touching blocks
			if (this.headTouchingBlocks) {
				this.currentWingProgress += speedFactor * 0.5F;
			} else {
				this.currentWingProgress += speedFactor;
			}

			// Fill the trail history on the first tick
			this.rotationYaw = MathHelper.wrapDegrees(this.rotationYaw);
			if (this.historyIndex < 0) {
				for (int positionIndex = 0; positionIndex < this.trailHistory.length; ++positionIndex) {
					this.trailHistory[positionIndex][0] = (double)this.rotationYaw;
					this.trailHistory[positionIndex][1] = this.posY;
				}
			}

			// Increment the current trail offset
			if (++this.historyIndex == this.trailHistory.length) {
				this.historyIndex = 0;
			}

			// Record the current yaw and height in the trail
			this.trailHistory[this.historyIndex][0] = (double)this.rotationYaw;
			this.trailHistory[this.historyIndex][1] = this.posY;
			double newX;
			double newY;
			double newZ;
			// Each step moves 1/interpolationSteps of the remaining gap in position, yaw and
			// pitch. For example, 3 steps left and a 6-block gap move the dragon 2 blocks, and the
			// gap closes when the count reaches zero.
			if (this.worldObj.processingLightUpdates) {
				if (this.interpolationSteps > 0) {
					newX = this.posX + (this.interpolatedX - this.posX) / (double)this.interpolationSteps;
					newY = this.posY + (this.interpolatedY - this.posY) / (double)this.interpolationSteps;
					newZ = this.posZ + (this.interpolatedZ - this.posZ) / (double)this.interpolationSteps;
					double newYaw = MathHelper.wrapDegreesDouble(this.interpolatedYaw - (double)this.rotationYaw);
					this.rotationYaw = (float)((double)this.rotationYaw + newYaw / (double)this.interpolationSteps);
					this.rotationPitch = (float)((double)this.rotationPitch + (this.interpolatedPitch - (double)this.rotationPitch) / (double)this.interpolationSteps);
					--this.interpolationSteps;
					this.setPosition(newX, newY, newZ);
					this.setRotation(this.rotationYaw, this.rotationPitch);
				}
			} else {
				// Offset to the target
				newX = this.targetX - this.posX;
				newY = this.targetY - this.posY;
				newZ = this.targetZ - this.posZ;
				double distance = newX * newX + newY * newY + newZ * newZ;
				if (this.targetEntity != null) {
					this.targetX = this.targetEntity.posX;
					this.targetZ = this.targetEntity.posZ;
					double deltaX = this.targetX - this.posX;
					double deltaZ = this.targetZ - this.posZ;
					double threshold = Math.sqrt(deltaX * deltaX + deltaZ * deltaZ);
					// The target height above the entity grows with horizontal distance. At 40
					// blocks it is -0.1, at 80 blocks it is 0.4, and the cap of 10 is reached at
					// 848 blocks.
					double yChange = 0.4000000059604645D + threshold / 80.0D - 1.0D;
					if (yChange > 10.0D) {
						yChange = 10.0D;
					}
					this.targetY = this.targetEntity.boundingBox.minY + yChange;
				} else {
					// With no entity to follow, the target point drifts by Gaussian noise with a
					// standard deviation of 2 blocks on each axis every tick.
					this.targetX += this.rand.nextGaussian() * 2.0D;
					this.targetZ += this.rand.nextGaussian() * 2.0D;
				}

				// Pick a new position if it needs one
				if (this.needsNewTarget || distance < 100.0D || distance > 22500.0D || this.isCollidedHorizontally || this.isCollidedVertically) {
					this.pickNewTargetPosition();
				}

				// Climb or dive toward the target's height
				double downwardness = newY / MathHelper.sqrtDouble(newX * newX + newZ * newZ);
				float maxDownward = 0.6F;
				if (downwardness < (double)(-maxDownward)) {
					downwardness = (double)(-maxDownward);
				}
				if (downwardness > (double)maxDownward) {
					downwardness = (double)maxDownward;
				}
				this.motionY += downwardness * 0.10000000149011612D;

				// Turn toward the target
				this.rotationYaw = MathHelper.wrapDegrees(this.rotationYaw);
				// Yaw that faces the target: a target along +Z gives 180 and one along +X gives
				// 90, which matches the sin/-cos heading built below.
				double rotY = 180.0D - Math.atan2(newX, newZ) * 180.0D / 3.141592653589793D;
				double rYDifference = MathHelper.wrapDegreesDouble(rotY - (double)this.rotationYaw);
				// The turn error is clamped so no single tick adds more than 50 degrees' worth of
				// turning.
				if (rYDifference > 50.0D) {
					rYDifference = 50.0D;
				}
				if (rYDifference < -50.0D) {
					rYDifference = -50.0D;
				}
				Vec32 toTarget = Vec32.create().set(this.targetX - this.posX, this.targetY - this.posY, this.targetZ - this.posZ).normalize();
				Vec32 heading = Vec32.create().set(MathHelper.sin(this.rotationYaw * 3.1415927F / 180.0F), this.motionY, -MathHelper.cos(this.rotationYaw * 3.1415927F / 180.0F)).normalize();
				// Maps the dot product in [-1, 1] to [-0.33, 1] and then clamps it at 0. Facing
				// the target gives 1, and facing 120 degrees or more away gives 0.
				float alignment = (float)(heading.dot(toTarget) + 0.5D) / 1.5F;
				if (alignment < 0.0F) {
					alignment = 0.0F;
				}
				this.yawVelocity *= 0.8F;
				float speedDivisor = MathHelper.sqrtDouble(this.motionX * this.motionX + this.motionZ * this.motionZ) * 1.0F + 1.0F;
				double clampedSpeed = Math.sqrt(this.motionX * this.motionX + this.motionZ * this.motionZ) * 1.0D + 1.0D;
				if (clampedSpeed > 40.0D) {
					clampedSpeed = 40.0D;
				}
				// The turn gain falls with speed. At rest both divisors are 1, so a 50-degree
				// error adds 35 to yawVelocity after the 0.8 damping, and rotationYaw turns by a
				// tenth of the new yawVelocity (3.5 degrees if it started at zero).
				this.yawVelocity = (float)((double)this.yawVelocity + rYDifference * (0.699999988079071D / clampedSpeed / (double)speedDivisor));
				this.rotationYaw += this.yawVelocity * 0.1F;
				// At rest the blend is 1, so thrust is 0.06 times alignment. At speed 1 the blend
				// is 2/3, giving 0.06 × (2/3 × alignment + 1/3). Faster flight thrusts more
				// regardless of heading.
				float thrustBlend = (float)(2.0D / (clampedSpeed + 1.0D));
				this.moveFlying(0.0F, -1.0F, 0.06F * (alignment * thrustBlend + (1.0F - thrustBlend)));

				// Move, more slowly while touching blocks
				if (this.headTouchingBlocks) {
					// While touching protected blocks the dragon moves at 80% of its velocity.
					// This flag comes from the previous tick's block check.
					this.moveEntity(this.motionX * 0.800000011920929D, this.motionY * 0.800000011920929D, this.motionZ * 0.800000011920929D);
				} else {
					this.moveEntity(this.motionX, this.motionY, this.motionZ);
				}

				Vec32 motionDirection = Vec32.create().set(this.motionX, this.motionY, this.motionZ).normalize();
				// Horizontal drag ranges from 0.8, when moving opposite the heading, to 0.95, when
				// moving along it. Vertical motion always keeps 0.91 per tick.
				float flyingFactor = 0.8F + 0.15F * ((float)(motionDirection.dot(heading) + 1.0D) / 2.0F);
				this.motionX *= (double)flyingFactor;
				this.motionZ *= (double)flyingFactor;
				this.motionY *= 0.9100000262260437D;
			}

			// Part sizes are reset every live tick: head 3x3, each tail 2x2, body 5 wide by 3
			// high, right wing 4 wide by 2 high, left wing 4 wide by 3 high.
			this.renderYawOffset = this.rotationYaw;
			DragonPart part = this.head;
			this.head.height = 3.0F;
			part.width = 3.0F;
			part = this.tailPart1;
			this.tailPart1.height = 2.0F;
			part.width = 2.0F;
			part = this.tailPart2;
			this.tailPart2.height = 2.0F;
			part.width = 2.0F;
			part = this.tailPart3;
			this.tailPart3.height = 2.0F;
			part.width = 2.0F;
			this.body.height = 3.0F;
			this.body.width = 5.0F;
			this.wingRight.height = 2.0F;
			this.wingRight.width = 4.0F;
			this.wingLeft.height = 3.0F;
			this.wingLeft.width = 4.0F;
			// Tilt is 10 degrees per block of height change between 10 and 5 ticks ago, in
			// radians. tiltSin holds cos(tilt) and scales horizontal offsets, and tiltCos holds
			// -sin(tilt) and adds vertical offset. At tilt 0 these are 1 and 0.
			float tilt = (float)(this.getTrailPosition(5, 1.0F)[1] - this.getTrailPosition(10, 1.0F)[1]) * 10.0F / 180.0F * 3.1415927F;
			float tiltSin = MathHelper.cos(tilt);
			float tiltCos = -MathHelper.sin(tilt);
			float tmpRotYaw = this.rotationYaw * 3.1415927F / 180.0F;
			// The forward direction is (windX, -windZ). The wings use (windZ, windX), which is
			// perpendicular to it, so they sit 4.5 blocks to each side and 2 blocks up.
			float windX = MathHelper.sin(tmpRotYaw);
			float windZ = MathHelper.cos(tmpRotYaw);
			this.body.onUpdate();
			this.body.setLocationAndAngles(this.posX + (double)(windX * 0.5F), this.posY, this.posZ - (double)(windZ * 0.5F), 0.0F, 0.0F);
			this.wingRight.onUpdate();
			this.wingRight.setLocationAndAngles(this.posX + (double)(windZ * 4.5F), this.posY + 2.0D, this.posZ + (double)(windX * 4.5F), 0.0F, 0.0F);
			this.wingLeft.onUpdate();
			this.wingLeft.setLocationAndAngles(this.posX - (double)(windZ * 4.5F), this.posY + 2.0D, this.posZ - (double)(windX * 4.5F), 0.0F, 0.0F);
			// Pushing and head damage happen only while hurtTime is 0. The wing boxes grow 4
			// blocks horizontally and 2 vertically and shift down 2.
			if (!this.worldObj.processingLightUpdates && this.hurtTime == 0) {
				this.pushNearbyEntities(this.worldObj.getEntitiesWithinAABBExcluding(this, this.wingRight.boundingBox.expand(4.0D, 2.0D, 4.0D).offset(0.0D, -2.0D, 0.0D)));
				this.pushNearbyEntities(this.worldObj.getEntitiesWithinAABBExcluding(this, this.wingLeft.boundingBox.expand(4.0D, 2.0D, 4.0D).offset(0.0D, -2.0D, 0.0D)));
				// Every living entity near the head takes 10 mob damage attributed to the dragon.
				this.setFireToEntities(this.worldObj.getEntitiesWithinAABBExcluding(this, this.head.boundingBox.expand(1.0D, 1.0D, 1.0D)));
			}

			// The entry 5 ticks back is the reference that head and tail heights and tail yaws are
			// measured against.
			double[] trailPositions = this.getTrailPosition(5, 1.0F);
			double[] latestTrailPositions = this.getTrailPosition(0, 1.0F);
			float headSin = MathHelper.sin(this.rotationYaw * 3.1415927F / 180.0F - this.yawVelocity * 0.01F);
			float headCos = MathHelper.cos(this.rotationYaw * 3.1415927F / 180.0F - this.yawVelocity * 0.01F);
			this.head.onUpdate();
			// The head sits 5.5 blocks ahead, turned back by yawVelocity × 0.01 radians. It is
			// raised by the height gained over the last 5 ticks plus the tilt term.
			this.head.setLocationAndAngles(this.posX + (double)(headSin * 5.5F * tiltSin), this.posY + (latestTrailPositions[1] - trailPositions[1]) * 1.0D + (double)(tiltCos * 5.5F), this.posZ - (double)(headCos * 5.5F * tiltSin), 0.0F, 0.0F);

			// The three tails use history from 12, 14 and 16 ticks back. They sit 2, 4 and 6
			// blocks behind a point 1.5 blocks behind the center, and each is swung by the yaw
			// change between its history entry and 5 ticks back.
			for(int j = 0; j < 3; ++j) {
				DragonPart tailPart = null;
				if(j == 0) {
					tailPart = this.tailPart1;
				}

				if(j == 1) {
					tailPart = this.tailPart2;
				}

				if(j == 2) {
					tailPart = this.tailPart3;
				}

				double[] tailTrail = this.getTrailPosition(12 + j * 2, 1.0F);
				float tailYaw = this.rotationYaw * 3.1415927F / 180.0F + this.wrapDegreesF(tailTrail[0] - trailPositions[0]) * 3.1415927F / 180.0F * 1.0F;
				float tailSin = MathHelper.sin(tailYaw);
				float tailCos = MathHelper.cos(tailYaw);
				float bodyOffset = 1.5F;
				float tailOffset = (float) (j + 1) * 2.0F;
				tailPart.onUpdate();
				tailPart.setLocationAndAngles(this.posX - (double) ((windX * bodyOffset + tailSin * tailOffset) * tiltSin), this.posY + (tailTrail[1] - trailPositions[1]) * 1.0D - (double) ((tailOffset + bodyOffset) * tiltCos) + 1.5D, this.posZ + (double) ((windZ * bodyOffset + tailCos * tailOffset) * tiltSin), 0.0F, 0.0F);
			}

			if (!this.worldObj.processingLightUpdates) {
				// The non-short-circuit | makes the body box get cleared even when the head box
				// already hit a protected block. The result slows the next tick's flapping and
				// movement.
				this.headTouchingBlocks = this.destroyBlocksInBox(this.head.boundingBox) | this.destroyBlocksInBox(this.body.boundingBox);
			}

		}
	}

	/**
	 * Runs before movement on every live tick. It handles crystal damage or healing and may relink
	 * the dragon to another crystal.
	 */
	private void updateTargeting() {
		// Take damage when the linked crystal is destroyed, else heal from it
		if (this.crystal != null) {
			if (this.crystal.dead) {
				if (!this.worldObj.processingLightUpdates) {
					// Routed through the head part, so the full 10 damage applies, and
					// EXPLOSION_SOURCE passes the check in damageFromPart.
					this.damageFromPart(this.head, DamageSource.EXPLOSION_SOURCE, 10);
				}

				this.crystal = null;
			} else if (this.ticksExisted % 10 == 0 && this.health < this.maxHealth) {
				++this.health;
			}
		}

		// Now and then link to the nearest crystal
		if (this.rand.nextInt(10) == 0) {
			float searchRadius = 32.0F;
			List crystalsInRange = this.worldObj.getEntitiesOfClassInAABB(EnderCrystal.class, this.boundingBox.expand(searchRadius, searchRadius, searchRadius));
			EnderCrystal enderCrystal = null;
			double minDist = Double.MAX_VALUE;

			for (Object crystalObject : crystalsInRange) {
				EnderCrystal crystal = (EnderCrystal)crystalObject;
				double dist = crystal.getDistanceSqToEntity(this);
				if (dist < minDist) {
					minDist = dist;
					enderCrystal = crystal;
				}
			}

			this.crystal = enderCrystal;
		}
	}

	private void pushNearbyEntities(List nearbyEntities) {
		// The push is centered on the horizontal middle of the body's box.
		double midWingX = (this.body.boundingBox.minX + this.body.boundingBox.maxX) / 2.0D;
		double midWingZ = (this.body.boundingBox.minZ + this.body.boundingBox.maxZ) / 2.0D;

		for (Object nearbyEntity : nearbyEntities) {
			Entity entity = (Entity) nearbyEntity;
			if (entity instanceof EntityLivingBase) {
				double xDifference = entity.posX - midWingX;
				double zDifference = entity.posZ - midWingZ;
				double distance = xDifference * xDifference + zDifference * zDifference;
				// The push is 4 / horizontal distance: 2 at 2 blocks, 0.5 at 8 blocks, plus 0.2
				// upward. It is given only to living entities.
				entity.addVelocity(xDifference / distance * 4.0D, 0.20000000298023224D, zDifference / distance * 4.0D);
			}
		}
	}

	private void setFireToEntities(List nearbyEntities) {
		for (Object nearbyEntity : nearbyEntities) {
			Entity entity = (Entity) nearbyEntity;
			if (entity instanceof EntityLivingBase) {
				entity.attackEntityFrom(DamageSource.causeMobDamage(this), 10);
			}
		}
	}

	/**
	 * Half the time, when any players exist, a random player becomes targetEntity, and
	 * onLivingUpdate then follows its position. Otherwise a random point is chosen: x and z in
	 * [-60, 60) and y in [70, 120). Points within 10 blocks of the dragon are rejected and
	 * redrawn.
	 */
	private void pickNewTargetPosition() {
		this.needsNewTarget = false;
		if (this.rand.nextInt(2) == 0 && !this.worldObj.playerEntities.isEmpty()) {
			this.targetEntity = (Entity)this.worldObj.playerEntities.get(this.rand.nextInt(this.worldObj.playerEntities.size()));
		} else {
			boolean foundValidTarget = false;

			double deltaX;
			double deltaY;
			double deltaZ;
			do {
				this.targetX = 0.0D;
				this.targetY = (double)(70.0F + this.rand.nextFloat() * 50.0F);
				this.targetZ = 0.0D;
				this.targetX += (double)(this.rand.nextFloat() * 120.0F - 60.0F);
				this.targetZ += (double)(this.rand.nextFloat() * 120.0F - 60.0F);
				deltaX = this.posX - this.targetX;
				deltaY = this.posY - this.targetY;
				deltaZ = this.posZ - this.targetZ;
				foundValidTarget = deltaX * deltaX + deltaY * deltaY + deltaZ * deltaZ > 100.0D;
			} while (!foundValidTarget);

			this.targetEntity = null;
		}
	}

	/**
	 * Wraps an angle in degrees and narrows it to a float
	 */
	private float wrapDegreesF(double in) {
		double wrapped = MathHelper.wrapDegreesDouble(in);
		return (float) wrapped;
	}

	/**
	 * Both floored bounds are inclusive, so a box from 0.2 to 3.1 covers cells 0 to 3. Any non-air
	 * block other than obsidian, whiteStone or bedrock is set to air. The return value is true
	 * only when one of those three kinds of block was touched, not when something was destroyed.
	 */
	private boolean destroyBlocksInBox(AxisAlignedBB box) {
		int minX = MathHelper.floor(box.minX);
		int minY = MathHelper.floor(box.minY);
		int minZ = MathHelper.floor(box.minZ);
		int maxX = MathHelper.floor(box.maxX);
		int maxY = MathHelper.floor(box.maxY);
		int maxZ = MathHelper.floor(box.maxZ);
		boolean hitSolidBlock = false;
		boolean destroyedBlock = false;

		for (int x = minX; x <= maxX; ++x) {
			for (int y = minY; y <= maxY; ++y) {
				for (int z = minZ; z <= maxZ; ++z) {
					int blockID = this.worldObj.getBlockId(x, y, z);
					if (blockID != 0) {
						if (blockID != Block.obsidian.blockID && blockID != Block.whiteStone.blockID && blockID != Block.bedrock.blockID) {
							destroyedBlock = true;
							this.worldObj.setBlockAndNotify(x, y, z, 0);
						} else {
							hitSolidBlock = true;
						}
					}
				}
			}
		}

		// One particle is spawned at a random point in the box, no matter how many blocks were
		// removed.
		if (destroyedBlock) {
			double particleX = box.minX + (box.maxX - box.minX) * (double)this.rand.nextFloat();
			double particleY = box.minY + (box.maxY - box.minY) * (double)this.rand.nextFloat();
			double particleZ = box.minZ + (box.maxZ - box.minZ) * (double)this.rand.nextFloat();
			this.worldObj.spawnParticle("largeexplode", particleX, particleY, particleZ, 0.0D, 0.0D, 0.0D);
		}

		return hitSolidBlock;
	}

	@Override
	public boolean damageFromPart(DragonPart part, DamageSource source, int damage) {
		// Hits on any part but the head become damage / 4 + 1: 10 becomes 3, and 0 or 1 become 1.
		if (part != this.head) {
			damage = damage / 4 + 1;
		}

		float theta = this.rotationYaw * 3.1415927F / 180.0F;
		float sinTheta = MathHelper.sin(theta);
		float cosTheta = MathHelper.cos(theta);
		// The dragon is sent toward a point about 5 blocks ahead, with ±1 horizontal jitter and 1
		// to 4 blocks up, and stops following any entity. This happens even when the damage is not
		// applied.
		this.targetX = this.posX + (double)(sinTheta * 5.0F) + (double)((this.rand.nextFloat() - 0.5F) * 2.0F);
		this.targetY = this.posY + (double)(this.rand.nextFloat() * 3.0F) + 1.0D;
		this.targetZ = this.posZ - (double)(cosTheta * 5.0F) + (double)((this.rand.nextFloat() - 0.5F) * 2.0F);
		this.targetEntity = null;
		// Only damage whose direct entity is a player, or the shared explosion source, reduces
		// health. The method returns true either way.
		if (source.getDirectEntity() instanceof EntityPlayer || source == DamageSource.EXPLOSION_SOURCE) {
			this.applyDamage(source, damage);
		}

		return true;
	}

	@Override
	protected void updateDeath() {
		++this.ticksTillDeath;
		// Huge explosion particles appear on death ticks 180 to 200 inclusive.
		if (this.ticksTillDeath >= 180 && this.ticksTillDeath <= 200) {
			// Generate death particles
			float offsetX = (this.rand.nextFloat() - 0.5F) * 8.0F;
			float offsetY = (this.rand.nextFloat() - 0.5F) * 4.0F;
			float offsetZ = (this.rand.nextFloat() - 0.5F) * 8.0F;
			this.worldObj.spawnParticle("hugeexplosion", this.posX + (double)offsetX, this.posY + 2.0D + (double)offsetY, this.posZ + (double)offsetZ, 0.0D, 0.0D, 0.0D);
		}

		// Experience drops on ticks 155, 160 and so on up to 200, ten bursts of 1000. Each burst
		// is split into orbs by EntityXPOrb.getXPSplit until nothing is left.
		if (!this.worldObj.processingLightUpdates && this.ticksTillDeath > 150 && this.ticksTillDeath % 5 == 0) {
			int xp = 1000;

			// Spawn the xp
			while (xp > 0) {
				int subXp = EntityXPOrb.getXPSplit(xp);
				xp -= subXp;
				this.worldObj.spawnEntity(new EntityXPOrb(this.worldObj, this.posX, this.posY, this.posZ, subXp));
			}
		}

		// While dying, the dragon rises 0.1 per tick and spins 20 degrees per tick.
		this.moveEntity(0.0D, 0.10000000149011612D, 0.0D);
		this.renderYawOffset = this.rotationYaw += 20.0F;
		// The last tick adds 2000 more experience, builds the portal under the floored position
		// and removes the dragon.
		if (this.ticksTillDeath == 200 && !this.worldObj.processingLightUpdates) {
			int xp = 2000;
			while (xp > 0) {
				int subXp = EntityXPOrb.getXPSplit(xp);
				xp -= subXp;
				this.worldObj.spawnEntity(new EntityXPOrb(this.worldObj, this.posX, this.posY, this.posZ, subXp));
			}

			this.generateExitPortal(MathHelper.floor(this.posX), MathHelper.floor(this.posZ));
			this.setDead();
		}

	}

	/**
	 * Builds the portal in a circle of radius 3.5 around the given column. Layer 63 gets a bedrock
	 * floor within radius 2.5. Layer 64 gets a bedrock rim between 2.5 and 3.5, with end portal
	 * inside it. Layers 65 to 96 are cleared to air. For example, cell (2, 2) from the center, at
	 * squared distance 8, becomes rim bedrock at 64 and is left unchanged at 63.
	 */
	private void generateExitPortal(int xPextnded, int zPextended) {
		byte startY = 64;
		// PlateBlock.disabled stays true for every block write in this method and is set back to
		// false at the end.
		PlateBlock.disabled = true;
		byte distance = 4;

		for (int y = startY - 1; y <= startY + 32; ++y) {
			for (int x = xPextnded - distance; x <= xPextnded + distance; ++x) {
				for (int z = zPextended - distance; z <= zPextended + distance; ++z) {
					double xDif = (double)(x - xPextnded);
					double zDif = (double)(z - zPextended);
					double dist = xDif * xDif + zDif * zDif;
					if (dist <= ((double)distance - 0.5D) * ((double)distance - 0.5D)) {
						if (y < startY) {
							if (dist <= ((double)(distance - 1) - 0.5D) * ((double)(distance - 1) - 0.5D)) {
								this.worldObj.setBlockAndNotify(x, y, z, Block.bedrock.blockID);
							}
						} else if (y > startY) {
							this.worldObj.setBlockAndNotify(x, y, z, 0);
						} else if (dist > ((double)(distance - 1) - 0.5D) * ((double)(distance - 1) - 0.5D)) {
							this.worldObj.setBlockAndNotify(x, y, z, Block.bedrock.blockID);
						} else {
							this.worldObj.setBlockAndNotify(x, y, z, Block.endPortal.blockID);
						}
					}
				}
			}
		}

		// The central pillar replaces the middle portal block at 64. It runs up to 67, with four
		// torches around it at 66 and the dragon egg on top at 68.
		this.worldObj.setBlockAndNotify(xPextnded, startY + 0, zPextended, Block.bedrock.blockID);
		this.worldObj.setBlockAndNotify(xPextnded, startY + 1, zPextended, Block.bedrock.blockID);
		this.worldObj.setBlockAndNotify(xPextnded, startY + 2, zPextended, Block.bedrock.blockID);
		this.worldObj.setBlockAndNotify(xPextnded - 1, startY + 2, zPextended, Block.torch.blockID);
		this.worldObj.setBlockAndNotify(xPextnded + 1, startY + 2, zPextended, Block.torch.blockID);
		this.worldObj.setBlockAndNotify(xPextnded, startY + 2, zPextended - 1, Block.torch.blockID);
		this.worldObj.setBlockAndNotify(xPextnded, startY + 2, zPextended + 1, Block.torch.blockID);
		this.worldObj.setBlockAndNotify(xPextnded, startY + 3, zPextended, Block.bedrock.blockID);
		this.worldObj.setBlockAndNotify(xPextnded, startY + 4, zPextended, Block.dragonEgg.blockID);
		PlateBlock.disabled = false;
	}

	/**
	 * Empty body; all movement decisions for this entity are made in onLivingUpdate.
	 */
	@Override
	protected void updateEntityActionState() {
	}

	/**
	 * Gets all of the dragon's part entities
	 * @return The dragon's part entities
	 */
	@Override
	public Entity[] getParts() {
		// Returns the array itself, not a copy.
		return this.dragonParts;
	}

	@Override
	public boolean canBeCollidedWith() {
		// The dragon's own box takes no hits; its DragonPart entities, which return true, do.
		return false;
	}

	/**
	 * Returns the health value synced through the data watcher
	 * @return The synced health
	 */
	public int getDragonPhase() {
		return this.dataWatcher.getInt(16);
	}
}
