/*
 * Needs isAngry to be true and a non-null owner, and takes the owner's last attacker as the
 * candidate. canUse validates that candidate and stores it in target; start applies it before the
 * base counters are reset.
 */
package unnamed;

public class OwnerHurtGoal extends TargetGoal
{
    Tameable owner;
    EntityLivingBase target;

    public OwnerHurtGoal(Tameable tameable)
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

                this.target = realOwner.getLastAttacker();
                return this.isValidTarget(this.target, false);
            }
        }
    }

    @Override
    public void start()
    {
        this.mob.setAttackTarget(this.target);
        super.start();
    }
}
