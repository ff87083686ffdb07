/*
 * Picks the nearest valid entity of targetClass around the mob and makes it the attack target.
 * canUse does the search and stores the winner in target. start hands that target to the mob and
 * then lets the base start reset the targeting counters, so it relies on a successful canUse just
 * before it. Players come from the world's closest-player query; any other class is gathered from
 * a box, sorted by the comparator and tried nearest first.
 */
package unnamed;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class NearestTargetGoal extends TargetGoal
{
    Class targetClass;
    int randomInterval;
    private DistanceComparator sorter;
    EntityLivingBase target;

    public NearestTargetGoal(EntityLivingBase mob, Class targetClass, float distance, int randomInterval, boolean checkSight)
    {
        this(mob, targetClass, distance, randomInterval, checkSight, false);
    }

    public NearestTargetGoal(EntityLivingBase mob, Class targetClass, float distance, int randomInterval, boolean checkSight, boolean checkPathable)
    {
        super(mob, distance, checkSight, checkPathable);
        this.targetClass = targetClass;
        this.maxDistance = distance;
        this.randomInterval = randomInterval;
        this.sorter = new DistanceComparator(this, mob);
        this.setFlags(1);
    }

    @Override
    public boolean canUse()
    {
        // With a randomInterval n above 0, the search runs only when nextInt(n) is 0, which is
        // about one call in n. A value of 0 or less searches on every call.
        if (this.randomInterval > 0 && this.mob.getRandom().nextInt(this.randomInterval) != 0)
        {
            return false;
        }
        else
        {
            // Only the exact EntityPlayer class takes this branch; a subclass goes through the box
            // search.
            if (this.targetClass == EntityPlayer.class)
            {
                EntityPlayer player = this.mob.worldObj.getClosestPlayerTo((Entity)mob, (double)this.maxDistance);

                if (this.isValidTarget(player, false))
                {
                    this.target = player;
                    return true;
                }
            }
            else
            {
                // The box is the mob's bounding box grown by maxDistance on x and z and by 4 on y.
                List candidates = this.mob.worldObj.getEntitiesOfClassInAABB(this.targetClass, this.mob.boundingBox.expand((double)this.maxDistance, 4.0D, (double)this.maxDistance));
                Collections.sort(candidates, this.sorter);
                Iterator iterator = candidates.iterator();

                while (iterator.hasNext())
                {
                    Entity entity = (Entity)iterator.next();
                    // The cast assumes targetClass is EntityLivingBase or a subclass of it.
                    EntityLivingBase candidate = (EntityLivingBase)entity;

                    if (this.isValidTarget(candidate, false))
                    {
                        this.target = candidate;
                        return true;
                    }
                }
            }

            return false;
        }
    }

    /**
     * Execute a one shot task or start executing a continuous task
     */
    @Override
    public void start()
    {
        this.mob.setAttackTarget(this.target);
        super.start();
    }
}
