/*
 * While strong rain falls, a mob whose age is below zero picks a nearby EntityEnderman whose
 * getCarried value is above zero, watches it, and walks to it at a random moment. The goal lasts
 * while that value stays above zero. Once the mob is approaching and within 2 blocks, it calls
 * setScreaming(false) on the carrier and stops moving.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

public class RangedSpecialAttackGoal extends Goal
{
    private Breedable mob;
    private EntityEnderman carrier;
    private int approachTick;
    private boolean approaching = false;

    public RangedSpecialAttackGoal(Breedable mob)
    {
        this.mob = mob;
        this.setFlags(3);
    }

    /**
     * Returns whether the goal should begin execution.
     */
    @Override
    public boolean canUse()
    {
        if (this.mob.getAge() >= 0)
        {
            return false;
        }
        else if (!this.mob.worldObj.isRainStrong())
        {
            return false;
        }
        else
        {
            // The box is the mob's bounding box grown by 6 on x and z and by 2 on y. The first
            // candidate in list order with a positive getCarried wins.
            List nearby = this.mob.worldObj.getEntitiesOfClassInAABB(EntityEnderman.class, this.mob.boundingBox.expand(6.0D, 2.0D, 6.0D));

            if (nearby.size() == 0)
            {
                return false;
            }
            else
            {
                Iterator iterator = nearby.iterator();

                while (iterator.hasNext())
                {
                    Entity entity = (Entity)iterator.next();
                    EntityEnderman candidate = (EntityEnderman)entity;

                    if (candidate.getCarried() > 0)
                    {
                        this.carrier = candidate;
                        break;
                    }
                }

                return this.carrier != null;
            }
        }
    }

    /**
     * Returns whether an in-progress goal should continue executing
     */
    @Override
    public boolean canContinueToUse()
    {
        return this.carrier.getCarried() > 0;
    }

    /**
     * Execute a one shot task or start executing a continuous task
     */
    @Override
    public void start()
    {
        // approachTick is 0 to 319, and tick starts the approach on the call where getCarried
        // equals it. The carrier's own path is also cleared here.
        this.approachTick = this.mob.getRandom().nextInt(320);
        this.approaching = false;
        this.carrier.getNavigator().clearPath();
    }

    /**
     * Resets the task
     */
    @Override
    public void stop()
    {
        this.carrier = null;
        this.mob.getNavigator().clearPath();
    }

    /**
     * Updates the task
     */
    @Override
    public void tick()
    {
        this.mob.getLookHelper().setLookAt(this.carrier, 30.0F, 30.0F);

        if (this.carrier.getCarried() == this.approachTick)
        {
            this.mob.getNavigator().moveTo(this.carrier, 0.15F);
            this.approaching = true;
        }

        // Since 4 is 2 squared, this repeats on every tick that the approaching mob stays within 2
        // blocks.
        if (this.approaching && this.mob.getDistanceSqToEntity(this.carrier) < 4.0D)
        {
            this.carrier.setScreaming(false);
            this.mob.getNavigator().clearPath();
        }
    }
}
