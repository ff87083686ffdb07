/*
 * Base for goals that choose an attack target. Subclasses pick a candidate in canUse, filter it
 * through isValidTarget, set it on the mob and then call start here, which resets the path and
 * sight counters. canContinueToUse keeps the goal while the attack target lives, stays within
 * maxDistance and, with checkSight, is not unseen for too long. stop clears the attack target.
 */
package unnamed;

public abstract class TargetGoal extends Goal
{
    /** The entity that this task belongs to. */
    protected EntityLivingBase mob;

    /** Whether the target has to stay visible to the mob. */
    protected boolean checkSight;

    /** Whether the target has to be reachable by a short path. */
    private boolean checkPathable;
    /**
     * 0 means reachability is unknown, 1 reachable and 2 unreachable; only isValidTarget sets it,
     * and only with checkPathable on.
     */
    private int pathState = 0;
    /**
     * Counts down once per isValidTarget call with checkPathable on; at 0 or less, the cached
     * pathState is discarded.
     */
    private int pathCooldown = 0;
    private int unseenTicks = 0;

    /** The maximum distance at which a target is kept. */
    protected float maxDistance;

    public TargetGoal(EntityLivingBase mob, float maxDistance, boolean checkSight)
    {
        this(mob, maxDistance, checkSight, false);
    }

    public TargetGoal(EntityLivingBase mob, float maxDistance, boolean checkSight, boolean checkPathable)
    {
        this.mob = mob;
        this.maxDistance = maxDistance;
        this.checkSight = checkSight;
        this.checkPathable = checkPathable;
    }

    @Override
    public boolean canContinueToUse()
    {
        EntityLivingBase target = this.mob.getAttackTarget();

        if (target == null)
        {
            return false;
        }
        else if (!target.isEntityAlive())
        {
            return false;
        }
        else if (this.mob.getDistanceSqToEntity(target) > (double)(this.maxDistance * this.maxDistance))
        {
            return false;
        }
        else
        {
            // The distance test above compares squares, so a maxDistance of 16 allows up to 256.
            // With checkSight, the goal ends on the 61st consecutive check without sight, and one
            // sighting resets the count.
            if (this.checkSight)
            {
                if (this.mob.getSenses().canSee(target))
                {
                    this.unseenTicks = 0;
                }
                else if (++this.unseenTicks > 60)
                {
                    return false;
                }
            }

            return true;
        }
    }

    /**
     * Execute a one shot task or start executing a continuous task
     */
    @Override
    public void start()
    {
        this.pathState = 0;
        this.pathCooldown = 0;
        this.unseenTicks = 0;
    }

    /**
     * Resets the task
     */
    @Override
    public void stop()
    {
        this.mob.setAttackTarget((EntityLivingBase)null);
    }

    /**
     * A method used to see if an entity is a suitable target through a number of checks. Args: target,
     * allowInvulnerablePlayer
     */
    protected boolean isValidTarget(EntityLivingBase target, boolean allowInvulnerablePlayer)
    {
        if (target == null)
        {
            return false;
        }
        else if (target == this.mob)
        {
            return false;
        }
        else if (!target.isEntityAlive())
        {
            return false;
        }
        else if (target.boundingBox.maxY > this.mob.boundingBox.minY && target.boundingBox.minY < this.mob.boundingBox.maxY)
        {
            // Reached only when the two bounding boxes overlap vertically; a target wholly above
            // or below the mob falls to the final else.
            if (!this.mob.canAttackClass(target.getClass()))
            {
                return false;
            }
            else if (this.mob instanceof Tameable && ((Tameable)this.mob).isAngry())
            {
                // For an angry tameable mob, other angry tameables and its own owner are refused,
                // and the damage-disabled player check in the else branch does not apply.
                if (target instanceof Tameable && ((Tameable)target).isAngry())
                {
                    return false;
                }

                if (target == ((Tameable)this.mob).getOwner())
                {
                    return false;
                }
            }
            else if (target instanceof EntityPlayer && !allowInvulnerablePlayer && ((EntityPlayer)target).capabilities.disableDamage)
            {
                return false;
            }

            if (!this.mob.isValidPosition(MathHelper.floor(target.posX), MathHelper.floor(target.posY), MathHelper.floor(target.posZ)))
            {
                return false;
            }
            else if (this.checkSight && !this.mob.getSenses().canSee(target))
            {
                return false;
            }
            else
            {
                if (this.checkPathable)
                {
                    // For example, if canPathTo sets the cooldown to 12, the next 11 calls reuse
                    // pathState and the 12th, reaching 0, runs a new path search.
                    --this.pathCooldown;

                    if (this.pathCooldown <= 0)
                    {
                        this.pathState = 0;
                    }

                    if (this.pathState == 0)
                    {
                        this.pathState = this.canPathTo(target) ? 1 : 2;
                    }

                    if (this.pathState == 2)
                    {
                        return false;
                    }
                }

                return true;
            }
        }
        else
        {
            return false;
        }
    }

    /**
     * Checks to see if this entity can find a short path to the given target.
     */
    private boolean canPathTo(EntityLivingBase target)
    {
        // The cooldown of 10 to 14 is set whatever the outcome. The path is accepted only if its
        // last point lies within 1.5 blocks of the target's floored column on x and z, ignoring y.
        // For example, a last point of (5,7) against a target at (6.3, 8.9) floors to (6,8),
        // giving 1 + 1 = 2, which is within 2.25.
        this.pathCooldown = 10 + this.mob.getRandom().nextInt(5);
        Path path = this.mob.getNavigator().createPath(target);

        if (path == null)
        {
            return false;
        }
        else
        {
            PathPoint lastPoint = path.getLastPoint();

            if (lastPoint == null)
            {
                return false;
            }
            else
            {
                int dx = lastPoint.x - MathHelper.floor(target.posX);
                int dz = lastPoint.z - MathHelper.floor(target.posZ);
                return (double)(dx * dx + dz * dz) <= 2.25D;
            }
        }
    }
}
