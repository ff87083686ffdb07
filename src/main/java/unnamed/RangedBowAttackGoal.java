/*
 * Makes a mob follow and face the closest player within 10 blocks while that player holds the item
 * whose id is itemId. With checkMovement set, once the mob is within 6 blocks, the goal ends when
 * the player moves or turns beyond small limits. start turns the navigator's break-doors setting
 * off and stop restores the saved value. stop then sets a cooldown that canUse counts down before
 * it searches again.
 */
package unnamed;

public class RangedBowAttackGoal extends Goal
{
    private Livestock mob;
    private float attackRadius;
    private double targetX;
    private double targetY;
    private double targetZ;
    private double lastYaw;
    private double lastPitch;
    private EntityPlayer target;
    private int cooldown = 0;
    private boolean aiming;
    private int itemId;
    private boolean checkMovement;
    private boolean wasNavigating;

    public RangedBowAttackGoal(Livestock mob, float attackRadius, int itemId, boolean checkMovement)
    {
        this.mob = mob;
        this.attackRadius = attackRadius;
        this.itemId = itemId;
        this.checkMovement = checkMovement;
        this.setFlags(3);
    }

    @Override
    public boolean canUse()
    {
        // Each call decrements the cooldown, so after stop the next 100 calls fail and the 101st
        // searches.
        if (this.cooldown > 0)
        {
            --this.cooldown;
            return false;
        }
        else
        {
            this.target = this.mob.worldObj.getClosestPlayerToEntity(mob, 10.0D);

            if (this.target == null)
            {
                return false;
            }
            else
            {
                ItemStack2 heldItem = this.target.getHeldItem();
                return heldItem == null ? false : heldItem.itemId == this.itemId;
            }
        }
    }

    @Override
    public boolean canContinueToUse()
    {
        if (this.checkMovement)
        {
            // 36 is 6 squared. Inside 6 blocks, the goal ends if the player has moved more than
            // 0.1 blocks from the stored spot (0.01 is 0.1 squared). It also ends if the player
            // has turned more than 5 degrees in yaw or pitch since the previous check. Farther
            // out, the stored spot follows the player.
            if (this.mob.getDistanceSqToEntity(this.target) < 36.0D)
            {
                if (this.target.getDistanceSq(this.targetX, this.targetY, this.targetZ) > 0.010000000000000002D)
                {
                    return false;
                }

                if (Math.abs((double)this.target.rotationYaw - this.lastYaw) > 5.0D || Math.abs((double)this.target.rotationPitch - this.lastPitch) > 5.0D)
                {
                    return false;
                }
            }
            else
            {
                this.targetX = this.target.posX;
                this.targetY = this.target.posY;
                this.targetZ = this.target.posZ;
            }

            this.lastYaw = (double)this.target.rotationYaw;
            this.lastPitch = (double)this.target.rotationPitch;
        }

        // Reruns canUse, which picks the closest player again and may replace target.
        return this.canUse();
    }

    /**
     * Execute a one shot task or start executing a continuous task
     */
    @Override
    public void start()
    {
        this.targetX = this.target.posX;
        this.targetY = this.target.posY;
        this.targetZ = this.target.posZ;
        this.aiming = true;
        this.wasNavigating = this.mob.getNavigator().isBreakDoors();
        this.mob.getNavigator().setBreakDoors(false);
    }

    /**
     * Resets the task
     */
    @Override
    public void stop()
    {
        this.target = null;
        this.mob.getNavigator().clearPath();
        this.cooldown = 100;
        this.aiming = false;
        this.mob.getNavigator().setBreakDoors(this.wasNavigating);
    }

    /**
     * Updates the task
     */
    @Override
    public void tick()
    {
        this.mob.getLookHelper().setLookAt(this.target, 30.0F, this.mob.getVerticalFaceSpeed());

        // 6.25 is 2.5 squared. Closer than 2.5 blocks the mob stops; otherwise it paths to the
        // player with attackRadius as the speed argument.
        if (this.mob.getDistanceSqToEntity(this.target) < 6.25D)
        {
            this.mob.getNavigator().clearPath();
        }
        else
        {
            this.mob.getNavigator().moveTo(this.target, this.attackRadius);
        }
    }

    public boolean isAiming()
    {
        return this.aiming;
    }
}
