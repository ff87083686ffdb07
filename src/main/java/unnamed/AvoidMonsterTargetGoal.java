package unnamed;

public class AvoidMonsterTargetGoal extends Goal
{
    /** The entity this goal belongs to. */
    private Breedable wolf;

    public AvoidMonsterTargetGoal(Breedable mob)
    {
        this.wolf = mob;
        this.setFlags(5);
    }

    /**
     * Returns whether the goal should begin execution.
     */
    @Override
    public boolean canUse()
    {
        // Requires the mob to be alive, out of water, on the ground and not sitting.
        if (!this.wolf.isEntityAlive())
        {
            return false;
        }
        else if (this.wolf.isInWater())
        {
            return false;
        }
        else if (!this.wolf.onGround)
        {
            return false;
        }
        else if (this.wolf.sitting)
        {
            return false;
        }
        else
        {
            EntityPlayer player = this.wolf.getNearestPlayer();
            // Starts only when the nearest player is within 4 blocks (16 squared) and has a
            // Container open.
            return player == null ? false : (this.wolf.getDistanceSqToEntity(player) > 16.0D ? false : player.openContainer instanceof Container);
        }
    }

    /**
     * Execute a one shot task or start executing a continuous task
     */
    @Override
    public void start()
    {
        this.wolf.getNavigator().clearPath();
    }

    /**
     * Resets the task
     */
    @Override
    public void stop()
    {
        // Clears the stored nearest player when the goal ends.
        this.wolf.setNearestPlayer((EntityPlayer)null);
    }
}
