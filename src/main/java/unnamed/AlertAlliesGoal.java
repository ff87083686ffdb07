/*
 * Targets whatever last attacked the mob, accepting it even if it is a player that takes no
 * damage. When alertAllies is set, start also hands that attacker to nearby entities of the mob's
 * own class that have no target yet. It records the attacker in lastTarget and calls the base
 * start last, which resets the shared targeting counters.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

public class AlertAlliesGoal extends TargetGoal
{
    boolean alertAllies;
    EntityLivingBase lastTarget;

    public AlertAlliesGoal(EntityLivingBase mob, boolean alertAllies)
    {
        super(mob, 16.0F, false);
        this.alertAllies = alertAllies;
        this.setFlags(1);
    }

    @Override
    public boolean canUse()
    {
        return this.isValidTarget(this.mob.getLastAttacker(), true);
    }

    /**
     * Returns whether an in-progress goal should continue executing
     */
    @Override
    public boolean canContinueToUse()
    {
        return this.mob.getLastAttacker() != null && this.mob.getLastAttacker() != this.lastTarget;
    }

    /**
     * Execute a one shot task or start executing a continuous task
     */
    @Override
    public void start()
    {
        this.mob.setAttackTarget(this.mob.getLastAttacker());
        this.lastTarget = this.mob.getLastAttacker();

        if (this.alertAllies)
        {
            double range = this.maxDistance;
            // The box starts as one block at the mob's position and grows by maxDistance on x and
            // z and by 4 on y. With the 16 passed in, it spans 33 by 9 by 33 blocks.
            AxisAlignedBB area = AxisAlignedBB.getPool().next(this.mob.posX, this.mob.posY, this.mob.posZ, this.mob.posX + 1.0D, this.mob.posY + 1.0D, this.mob.posZ + 1.0D).expand(range, 4.0D, range);
            List allies = this.mob.worldObj.getEntitiesOfClassInAABB(this.mob.getClass(), area);
            Iterator iterator = allies.iterator();

            while (iterator.hasNext())
            {
                EntityLivingBase ally = (EntityLivingBase)iterator.next();

                // Skips the mob itself and any ally that already has a target, so existing targets
                // are never overwritten.
                if (this.mob != ally && ally.getAttackTarget() == null)
                {
                    ally.setAttackTarget(this.mob.getLastAttacker());
                }
            }
        }

        super.start();
    }
}
