/*
 * Runs only while the tamed mob's isAngry is true and it has an owner. It then targets the owner's
 * revenge target if that passes isValidTarget, which here also refuses the owner itself and other
 * angry tameables.
 */
package unnamed;

public class OwnerHurtByGoal extends TargetGoal
{
    Tameable owner;
    EntityLivingBase attacker;

    public OwnerHurtByGoal(Tameable tameable)
    {
        super(tameable, 32.0F, false);
        this.owner = tameable;
        this.setFlags(1);
    }

    @Override
    public boolean canUse()
    {
        if (!this.owner.isAngry())
        {
            return false;
        }
        else
        {
            EntityLivingBase realOwner = this.owner.getOwner();

            if (realOwner == null)
            {
                return false;
            }
            else
            {
                this.attacker = realOwner.getRevengeTarget();
                return this.isValidTarget(this.attacker, false);
            }
        }
    }

    /**
     * Execute a one shot task or start executing a continuous task
     */
    @Override
    public void start()
    {
        // attacker holds the value set by the preceding canUse.
        this.mob.setAttackTarget(this.attacker);
        super.start();
    }
}
